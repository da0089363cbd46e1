/*
 * Lists one day's time slots under data; each slot has a title and an integer status.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=index&a=obtain: a day's time slots; status 1 is free. */
public class ReseverTimeEntity {
    public Data data;

    public Data getData() { return data; }

    public static class Data {
        public List<Slot> list;

        public List<Slot> getList() { return list; }
    }

    public static class Slot {
        /**
         * An int defaults to 0, so a slot sent without a status reads as not free.
         */
        public int status;
        public String title;

        public int getStatus() { return status; }
        public String getTitle() { return title; }
    }
}

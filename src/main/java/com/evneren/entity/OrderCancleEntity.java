/*
 * Unlike most replies here, data is the list itself, with no inner object around it.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=index&a=getcancel: data is an array of cancel reasons. */
public class OrderCancleEntity {
    public List<Reason> data;

    public List<Reason> getData() { return data; }

    public static class Reason {
        public String id, reason;

        public String getId() { return id; }
        public String getReason() { return reason; }

        /**
         * Joins the two fields with one space: id "3" and reason "x" give "3 x", and a missing
         * field prints as "null".
         */
        @Override
        public String toString() { return id + " " + reason; }
    }
}

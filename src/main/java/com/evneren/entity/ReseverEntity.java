/*
 * data carries the header's month, day and motto as Strings, plus the list of categories. Item
 * sits directly in ReseverEntity, not under Data. An absent key leaves its field null.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=appointment: the booking tab's header and categories. */
public class ReseverEntity {
    public Data data;

    public Data getData() { return data; }

    public static class Data {
        public String month, day, motto;
        public List<Item> list;

        public String getMonth() { return month; }
        public String getDay() { return day; }
        public String getMotto() { return motto; }
        public List<Item> getList() { return list; }
    }

    public static class Item {
        public String id, title, category_picture;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getCategory_picture() { return category_picture; }
    }
}

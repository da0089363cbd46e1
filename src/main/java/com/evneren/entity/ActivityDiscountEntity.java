/*
 * Two wrapper levels, data and then list, follow the reply's JSON nesting. Each list entry uses
 * the JSON key names as its field names. Every value, prices and counts included, stays a String
 * that callers must parse, and an absent key leaves its field null.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=index&a=discounts, parsed by fastjson (public fields are filled directly). */
public class ActivityDiscountEntity {
    public DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        public List<ListEntity> list;

        public List<ListEntity> getList() { return list; }

        public static class ListEntity {
            public String id, title, image, price, collect_count, discounts;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getImage() { return image; }
            public String getPrice() { return price; }
            public String getCollect_count() { return collect_count; }
            public String getDiscounts() { return discounts; }
        }
    }
}

/*
 * Holds search hits under data and then list, with the same fields as HotEntity: id, title, image,
 * price and collect_count. activity_id is kept as a String here, not as the int bit set of
 * ServiceDetailsEntity. Absent keys leave their fields null.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=service&a=index: services found by a search. */
public class ServiceListEntity {
    public DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        public List<ListEntity> list;

        public List<ListEntity> getList() { return list; }

        public static class ListEntity {
            public String id, title, image, activity_id, price, collect_count;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getImage() { return image; }
            public String getActivity_id() { return activity_id; }
            public String getPrice() { return price; }
            public String getCollect_count() { return collect_count; }
        }
    }
}

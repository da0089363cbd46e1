/*
 * Has the same shape as ServiceListEntity: data, then a list of services with id, title, image,
 * price and collect_count. activity_id is a String here, not the int used in ServiceDetailsEntity.
 * Absent keys leave their fields null.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=service&a=index: the home page's hot services. */
public class HotEntity {
    public DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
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

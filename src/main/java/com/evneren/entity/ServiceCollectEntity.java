/*
 * Holds the collected services under data and then list. Each entry carries its id, cid, title,
 * the name shown with it, a cover image, and both sale_price and market_price as Strings. A
 * discount therefore has to be parsed before it can be computed. Absent keys leave their fields
 * null.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=user&a=master_collect with type 1: the collected services. */
public class ServiceCollectEntity {
    public DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        public List<ListEntity> list;

        public List<ListEntity> getList() { return list; }

        public static class ListEntity {
            public String id, title, cid, name, sale_price, market_price, cover_img;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getCid() { return cid; }
            public String getName() { return name; }
            public String getSale_price() { return sale_price; }
            public String getMarket_price() { return market_price; }
            public String getCover_img() { return cover_img; }
        }
    }
}

/*
 * The data is three levels deep: data holds a list of categories, and each category carries its
 * own list of services. A screen therefore walks the categories first and then each category's
 * services. All values are Strings, both prices included.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=index&a=newpeople: categories, each with its services. */
public class ActivityNewsEntity {
    public DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        public List<ListEntity> list;

        public List<ListEntity> getList() { return list; }

        public static class ListEntity {
            public String title, category_picture;
            /**
             * This field has the same name, list, as the outer level, but it holds ListsEntity
             * services, not categories.
             */
            public List<ListsEntity> list;

            public String getTitle() { return title; }
            public String getCategory_picture() { return category_picture; }
            public List<ListsEntity> getList() { return list; }

            public static class ListsEntity {
                /**
                 * market_price and new_price arrive as text; parse them before comparing them or
                 * computing a saving.
                 */
                public String id, title, cover_img, name, market_price, new_price;

                public String getId() { return id; }
                public String getTitle() { return title; }
                public String getCover_img() { return cover_img; }
                public String getName() { return name; }
                public String getMarket_price() { return market_price; }
                public String getNew_price() { return new_price; }
            }
        }
    }
}

/*
 * Lists the collected masters. Each has an id, a cid, a name, an avatar and figures such as
 * average_price, order_taking_num and evaluate, all as Strings. data and list are plain wrappers
 * that follow the JSON nesting, and an absent key leaves its field null.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=user&a=master_collect with type 0: the collected masters. */
public class GreatCollectEntity {
    public DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        public List<ListEntity> list;

        public List<ListEntity> getList() { return list; }

        public static class ListEntity {
            public String id, name, cid, average_price, order_taking_num, evaluate, head_img;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getCid() { return cid; }
            public String getAverage_price() { return average_price; }
            public String getOrder_taking_num() { return order_taking_num; }
            public String getEvaluate() { return evaluate; }
            public String getHead_img() { return head_img; }
        }
    }
}

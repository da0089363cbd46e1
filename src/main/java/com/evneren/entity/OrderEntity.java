/*
 * Holds a page of orders under data and then list. Each entry has the order's id, images, names,
 * price and times, and both a status and a state, all as Strings.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=order&a=index: one page of the user's orders. */
public class OrderEntity {
    public DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            public String order_id, cover_img, name, title, status, appointment_time, pay_price,
                    time, state, head_img;
            /**
             * Defaults to "", so an order without a reason reads as empty text rather than null;
             * every other field is null when its key is absent.
             */
            public String reason = "";

            public String getOrder_id() { return order_id; }
            public String getCover_img() { return cover_img; }
            public String getName() { return name; }
            public String getTitle() { return title; }
            public String getStatus() { return status; }
            public String getAppointment_time() { return appointment_time; }
            public String getPay_price() { return pay_price; }
            public String getReason() { return reason; }
            public String getTime() { return time; }
            public String getState() { return state; }
            public String getHead_img() { return head_img; }
        }
    }
}

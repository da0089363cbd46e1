/*
 * Wraps the user's coupons as data and then list. money and both time bounds stay Strings exactly
 * as sent, so any check of validity or amount must parse them first.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=user&a=usercoupon. */
public class CouponEntity {
    public DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            /**
             * An absent key leaves its field null.
             */
            public String id, money, title, start_time, end_time;

            public String getId() { return id; }
            public String getMoney() { return money; }
            public String getTitle() { return title; }
            public String getStart_time() { return start_time; }
            public String getEnd_time() { return end_time; }
        }
    }
}

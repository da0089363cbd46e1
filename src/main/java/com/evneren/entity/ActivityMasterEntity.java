/*
 * Holds one master's profile, with figures such as evaluate, ave_price and order_taking_num kept
 * as Strings, plus the list of services that master offers. Only collect is numeric, so it can be
 * tested against zero directly.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=master&a=detail. collect is 0 when not collected, else the collect id. */
public class ActivityMasterEntity {
    public DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        public String head_img, master_name, evaluate, ave_price, order_taking_num, range, comment;
        /**
         * An int defaults to 0, so a reply that has no collect key reads as not collected.
         */
        public int collect;
        public List<ServiceEntity> service;

        public String getHead_img() { return head_img; }
        public String getMaster_name() { return master_name; }
        public String getEvaluate() { return evaluate; }
        public String getAve_price() { return ave_price; }
        public String getOrder_taking_num() { return order_taking_num; }
        public String getRange() { return range; }
        public String getComment() { return comment; }
        public int getCollect() { return collect; }
        public List<ServiceEntity> getService() { return service; }

        public static class ServiceEntity {
            /**
             * Here activity_id is a String, unlike the int bit set in ServiceDetailsEntity, so it
             * has to be compared as text.
             */
            public String id, title, cover_img, activity_id, sale_price, collect_count;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getCover_img() { return cover_img; }
            public String getActivity_id() { return activity_id; }
            public String getSale_price() { return sale_price; }
            public String getCollect_count() { return collect_count; }
        }
    }
}

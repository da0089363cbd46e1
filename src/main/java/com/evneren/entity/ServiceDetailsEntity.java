/*
 * One flat object under data holds everything the service page shows: the service's texts, prices
 * and images, the master's name, avatar and figures, the introduction as a list of lines, and a
 * carousel of images. Only activity_id and collect are ints; everything else, counts and prices
 * included, stays a String.
 */
package com.evneren.entity;

import java.util.List;

/**
 * Reply of g=api&m=service&a=detail. activity_id is a bit set (1 new-customer, 2 special price);
 * collect is 0 when not collected, else the collect id.
 */
public class ServiceDetailsEntity {
    public Data data;

    public Data getData() { return data; }

    public static class Data {
        public String title, tid, master_name, head_img, cover_img, sale_price, market_price,
                service_instruction, time_consuming, sale_num, evaluate, average_price,
                order_taking_num, range, comment, pid;
        /**
         * Test each bit of activity_id with a mask: 3 & 1 and 3 & 2 are both non-zero, so 3 is
         * both kinds, and 0 is neither. An absent collect defaults to 0, which reads as not
         * collected.
         */
        public int activity_id, collect;
        /**
         * Each String is one entry of the introduction, kept in the order of the reply.
         */
        public List<String> service_introduction;
        public List<Carousel> carousel;

        public String getTitle() { return title; }
        public String getTid() { return tid; }
        public String getMaster_name() { return master_name; }
        public String getHead_img() { return head_img; }
        public String getCover_img() { return cover_img; }
        public String getSale_price() { return sale_price; }
        public String getMarket_price() { return market_price; }
        public int getActivity_id() { return activity_id; }
        public String getService_instruction() { return service_instruction; }
        public String getTime_consuming() { return time_consuming; }
        public String getSale_num() { return sale_num; }
        public String getEvaluate() { return evaluate; }
        public String getAverage_price() { return average_price; }
        public String getOrder_taking_num() { return order_taking_num; }
        public String getRange() { return range; }
        public String getComment() { return comment; }
        public int getCollect() { return collect; }
        public String getPid() { return pid; }
        public List<String> getService_introduction() { return service_introduction; }
        public List<Carousel> getCarousel() { return carousel; }
    }

    public static class Carousel {
        public String id, pid, image;

        public String getId() { return id; }
        public String getPid() { return pid; }
        public String getImage() { return image; }
    }
}

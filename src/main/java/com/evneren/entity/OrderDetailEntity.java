/*
 * One flat object under data holds a single order: its names, phone numbers, appointment_time,
 * address, images, the three prices total_price, coupon_price and pay_price, and status. All of
 * them are Strings, so callers must parse the prices and compare status as text. An absent key
 * leaves its field null.
 */
package com.evneren.entity;

/** Reply of g=api&m=order&a=detail. */
public class OrderDetailEntity {
    public Data data;

    public Data getData() { return data; }

    public static class Data {
        public String oname, phone, appointment_time, address, name, title, head_img, cover_img,
                total_price, coupon_price, pay_price, mobile, status;

        public String getOname() { return oname; }
        public String getPhone() { return phone; }
        public String getAppointment_time() { return appointment_time; }
        public String getAddress() { return address; }
        public String getName() { return name; }
        public String getTitle() { return title; }
        public String getHead_img() { return head_img; }
        public String getCover_img() { return cover_img; }
        public String getTotal_price() { return total_price; }
        public String getCoupon_price() { return coupon_price; }
        public String getPay_price() { return pay_price; }
        public String getMobile() { return mobile; }
        public String getStatus() { return status; }
    }
}

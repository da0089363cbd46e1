/*
 * Carries what the payment step needs: the order's title, its price as a String, and the orderid
 * the server assigned.
 */
package com.evneren.entity;

/** Reply of g=api&m=order&a=confirm: the new order to pay. */
public class OrderConfirmReback {
    public Data data;

    public Data getData() { return data; }

    public static class Data {
        public String title, price, orderid;

        public String getTitle() { return title; }
        public String getPrice() { return price; }
        public String getOrderid() { return orderid; }
    }
}

/*
 * A single contact object sits under data, and its toString joins the three fields.
 */
package com.evneren.entity;

/** Reply of g=api&m=order&a=get_address: the user's default contact and address. */
public class RequestDefaultAddressEntity {
    public Data data;

    public Data getData() { return data; }

    public static class Data {
        public String name, phone, address;

        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getAddress() { return address; }

        /**
         * Separates the fields with spaces: name "A", phone "1" and address "B" give "A 1 B", and
         * missing parts print as "null".
         */
        @Override
        public String toString() { return name + " " + phone + " " + address; }
    }
}

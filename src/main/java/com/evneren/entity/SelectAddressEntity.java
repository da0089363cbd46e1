/*
 * Holds the user's saved addresses under data and then list. Each entry keeps city and city_id
 * next to the street address and addr_detail, all as Strings.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=user&a=address; type "1" marks the default address. */
public class SelectAddressEntity {
    public DataEntity data;

    public DataEntity getData() { return data; }

    public static class DataEntity {
        public List<ListEntity> list;

        public List<ListEntity> getList() { return list; }

        public static class ListEntity {
            /**
             * type is text, so test it with "1".equals(type); a missing type is null.
             */
            public String id, city_id, city, address, addr_detail, type;

            public String getId() { return id; }
            public String getCity_id() { return city_id; }
            public String getCity() { return city; }
            public String getAddress() { return address; }
            public String getAddr_detail() { return addr_detail; }
            public String getType() { return type; }
        }
    }
}

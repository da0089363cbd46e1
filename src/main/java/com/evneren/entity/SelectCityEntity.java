/*
 * Holds the served cities under data and then list. Each City pairs a display name with its code,
 * both Strings, and City sits directly in SelectCityEntity.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=index&a=city: the served cities; code is the city id. */
public class SelectCityEntity {
    public Data data;

    public Data getData() { return data; }

    public static class Data {
        public List<City> list;

        public List<City> getList() { return list; }
    }

    public static class City {
        public String name, code;

        public String getName() { return name; }
        public String getCode() { return code; }
    }
}

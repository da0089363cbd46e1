/*
 * The reply holds three lists under data, but their item classes sit directly in MainEntity, not
 * under Data. Each carousel entry carries an image, a url and a sort key. Each category carries a
 * title and a picture, and each activity carries a title, explain text and an image.
 */
package com.evneren.entity;

import java.util.List;

/** Reply of g=api&m=index: carousel, categories and the two promotions of the home page. */
public class MainEntity {
    public Data data;

    public Data getData() { return data; }

    public static class Data {
        public List<Carousel> carousel;
        public List<Category> category;
        public List<Activity> activity;

        public List<Carousel> getCarousel() { return carousel; }
        public List<Category> getCategory() { return category; }
        public List<Activity> getActivity() { return activity; }
    }

    public static class Carousel {
        /**
         * sort arrives as text, and as text "10" orders before "9", so parse it before sorting by
         * it.
         */
        public String id, image, url, sort, pid;

        public String getId() { return id; }
        public String getImage() { return image; }
        public String getUrl() { return url; }
        public String getSort() { return sort; }
        public String getPid() { return pid; }
    }

    public static class Category {
        public String id, title, category_picture;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getCategory_picture() { return category_picture; }
    }

    public static class Activity {
        public String id, title, explain, img;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getExplain() { return explain; }
        public String getImg() { return img; }
    }
}

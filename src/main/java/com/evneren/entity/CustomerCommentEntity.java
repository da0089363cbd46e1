/*
 * Holds one page of comments; each has the commenter's name and avatar, the text, a total and a
 * time, all kept as Strings.
 */
package com.evneren.entity;

import java.util.ArrayList;
import java.util.List;

/** Reply of g=api&m=master&a=comment: one page of a master's comments. */
public class CustomerCommentEntity {
    public Data data;

    /**
     * Only list has a default; data itself does not, so a reply without data still yields null
     * here.
     */
    public Data getData() { return data; }

    public static class Data {
        // The caller reads size() without a check, so a missing list stays empty.
        public List<Item> list = new ArrayList<>();

        public List<Item> getList() { return list; }

        public static class Item {
            public String name, head_img, content, total, time;

            public String getName() { return name; }
            public String getHead_img() { return head_img; }
            public String getContent() { return content; }
            public String getTotal() { return total; }
            public String getTime() { return time; }
        }
    }
}

/*
 * Holds one chat user's id, display name and portrait address, set only by the constructor and
 * read through getters.
 */
package com.evneren.rongyun;

/**
 * A chat user known to the user-info provider: "t_"+tid for a master, "u_"+uid for a customer.
 */
public class Friend {
    private String userId;
    private String userName;
    private String portraitUri;

    public Friend(String userId, String userName, String portraitUri) {
        this.userId = userId;
        this.userName = userName;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}

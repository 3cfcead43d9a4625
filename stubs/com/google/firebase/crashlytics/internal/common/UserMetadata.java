// Stand-in for Crashlytics' internal UserMetadata (the served releases moved it and changed its
// constructor): the user id that crash reports carry.
package com.google.firebase.crashlytics.internal.common;

public class UserMetadata {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

// Stand-in for the QuickBlox user.
package com.quickblox.users.model;

public class QBUser {
    private Integer id;
    private final String fullName;

    public QBUser(String fullName) {
        this.fullName = fullName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }
}

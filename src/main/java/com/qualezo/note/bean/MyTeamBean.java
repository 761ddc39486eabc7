/*
 * Wraps a list of UserGroupBean; getData returns the stored list itself, or null before setData is
 * called.
 */
package com.qualezo.note.bean;

import java.util.List;

public class MyTeamBean {
    private List<UserGroupBean> data;

    public List<UserGroupBean> getData() {
        return data;
    }

    public void setData(List<UserGroupBean> data) {
        this.data = data;
    }
}

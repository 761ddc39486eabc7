/*
 * Holds a list of entries that each carry only a group name; the list stays null until setData is
 * called, and getData returns that same reference.
 */
package com.qualezo.note.bean;

import java.util.List;

public class FriendJoinTeamBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String groupName;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}

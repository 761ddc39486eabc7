/*
 * Request holder naming a group and the list of member ids to add to it.
 */
package com.qualezo.note.bean;

import java.util.List;

import java.util.ArrayList;

public class AddGroupPeopleBean {
    private String groupId;
    private List<String> ids;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}

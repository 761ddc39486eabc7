/*
 * Lets the sectioned list adapter mix group header rows and member rows built from
 * PublishTeacherBean.GroupUserBean records.
 */
package com.qualezo.note.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the publish target list: a group header or one member of that group.
 */
public class SectionGroupUser extends SectionEntity<PublishTeacherBean.GroupUserBean> {

    /**
     * Header row that carries only the header text and no GroupUserBean.
     */
    public SectionGroupUser(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionGroupUser(PublishTeacherBean.GroupUserBean user) {
        super(user);
    }
}

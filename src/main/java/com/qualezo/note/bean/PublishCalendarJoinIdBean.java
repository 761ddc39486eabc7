/*
 * Adds an id to the participant body.
 */
package com.qualezo.note.bean;

/** The body of an edited schedule with participants. */
public class PublishCalendarJoinIdBean extends PublishCalendarJoinBean {
    /**
     * Declared apart from PublishCalendarIdBean's id, because this class extends the join body
     * instead.
     */
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}

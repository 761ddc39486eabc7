/*
 * Adds one string id to the shared schedule fields.
 */
package com.qualezo.note.bean;

/** The body of an edited schedule: the new schedule's fields plus the id it replaces. */
public class PublishCalendarIdBean extends PublishCalendarBaseBean {
    /**
     * Has a setter only and is sent along with the inherited schedule fields.
     */
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}

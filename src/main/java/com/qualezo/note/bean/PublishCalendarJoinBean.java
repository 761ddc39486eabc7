/*
 * Adds a participant list to the shared schedule fields.
 */
package com.qualezo.note.bean;

import java.util.List;

/** The body of a new schedule with participants. */
public class PublishCalendarJoinBean extends PublishCalendarBaseBean {
    /**
     * Holds the caller's own list, not a copy, so later changes to that list show up here.
     */
    private List<String> participantsList;

    public void setParticipantsList(List<String> participantsList) {
        this.participantsList = participantsList;
    }
}

/*
 * Carries the full detail of one calendar item: title, content, details, start, end and remind
 * times as strings, plus a position, a sponsor name and icon, two booleans, two int levels and a
 * list of participants. The outer class, DataBean and ParticipantBean all implement Serializable.
 * The whole tree can go through Java object serialization as long as the runtime list held in
 * participantsList is itself serializable. Accessors are plain and copy nothing, so a list read
 * through getParticipantsList is the same object the bean keeps.
 */
package com.qualezo.note.bean;

import java.io.Serializable;
import java.util.List;

public class CalendarDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String content;
        private String details;
        private String endTime;
        private String id;
        private String position;
        private String remindTime;
        private String sponsorIcon;
        private String sponsorName;
        private String startTime;
        private String title;
        /**
         * founder and reject default to false, so a reply that leaves them out reads as false for
         * both.
         */
        private boolean founder;
        private boolean reject;
        /**
         * Stored by reference; serializing the bean throws NotSerializableException if this list's
         * runtime class is not serializable.
         */
        private List<ParticipantBean> participantsList;
        /**
         * repeatLevel and urgentLevel are ints with no range check and default to 0 when missing.
         * CalendarMessageBean keeps repeatLevel as a string instead, so moving a value between the
         * two needs a parse.
         */
        private int repeatLevel;
        private int urgentLevel;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public String getSponsorIcon() {
            return sponsorIcon;
        }

        public void setSponsorIcon(String sponsorIcon) {
            this.sponsorIcon = sponsorIcon;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public void setSponsorName(String sponsorName) {
            this.sponsorName = sponsorName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isFounder() {
            return founder;
        }

        public void setFounder(boolean founder) {
            this.founder = founder;
        }

        public boolean isReject() {
            return reject;
        }

        public void setReject(boolean reject) {
            this.reject = reject;
        }

        public List<ParticipantBean> getParticipantsList() {
            return participantsList;
        }

        public void setParticipantsList(List<ParticipantBean> participantsList) {
            this.participantsList = participantsList;
        }

        public int getRepeatLevel() {
            return repeatLevel;
        }

        public void setRepeatLevel(int repeatLevel) {
            this.repeatLevel = repeatLevel;
        }

        public int getUrgentLevel() {
            return urgentLevel;
        }

        public void setUrgentLevel(int urgentLevel) {
            this.urgentLevel = urgentLevel;
        }
    }

    public static class ParticipantBean implements Serializable {
        private String friendIcon;
        private String name;
        private String friendId;

        /**
         * Leaves all three fields null for a later fill through setters.
         */
        public ParticipantBean() {
        }

        /**
         * Parameters come in the order friendId, name, friendIcon, which differs from the field
         * order. For example, new ParticipantBean("7", "n", "u.png") sets friendId "7", name "n"
         * and friendIcon "u.png".
         */
        public ParticipantBean(String friendId, String name, String friendIcon) {
            this.friendId = friendId;
            this.name = name;
            this.friendIcon = friendIcon;
        }

        public String getFriendIcon() {
            return friendIcon;
        }

        public void setFriendIcon(String friendIcon) {
            this.friendIcon = friendIcon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }
    }
}

package com.qualezo.note.bean;

import java.util.List;

public class PublishCalendarJoinBean {
    private String content;
    private String details;
    private int isAllDay;
    private List<String> participantsList;
    private String position;
    private String title;
    private String startTime;
    private String endTime;
    private String remindTime;
    private int repeatLevel;
    private int urgentLevel;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIsAllDay(int isAllDay) {
        this.isAllDay = isAllDay;
    }

    public void setParticipantsList(List<String> participantsList) {
        this.participantsList = participantsList;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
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

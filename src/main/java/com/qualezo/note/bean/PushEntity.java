/*
 * Carries the ids and codes of one push message: the schedule, task, teacher or team it points to,
 * plus type and subType to tell its kinds apart. All ids are strings and the two codes are ints
 * left at 0 when absent. A missing type therefore reads the same as type 0.
 */
package com.qualezo.note.bean;

public class PushEntity {
    private String msgId;
    private String scheduleId;
    private String taskId;
    private String teacherId;
    private String teamId;
    /**
     * Read together with subType, and neither is checked against a range here.
     */
    private int type;
    private int subType;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}

/*
 * Holds one calendar message as nine string fields: id, theme, type, start and end times, a
 * position, a description with an image, and a repeat level. Nothing is parsed or checked, so
 * times and repeatLevel arrive exactly as given and a missing value stays null.
 */
package com.qualezo.note.bean;

public class CalendarMessageBean {
    private String describe;
    private String describeImg;
    private String endTime;
    private String id;
    private String position;
    private String startTime;
    private String theme;
    private String type;
    /**
     * Held as text here, while CalendarDetailBean.DataBean keeps repeatLevel as an int. Copying
     * between them needs Integer.parseInt, which throws on null or non-numeric text.
     */
    private String repeatLevel;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribeImg() {
        return describeImg;
    }

    public void setDescribeImg(String describeImg) {
        this.describeImg = describeImg;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRepeatLevel() {
        return repeatLevel;
    }

    public void setRepeatLevel(String repeatLevel) {
        this.repeatLevel = repeatLevel;
    }
}

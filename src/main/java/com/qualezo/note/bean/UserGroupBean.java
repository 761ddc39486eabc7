/*
 * Describes one team or chat group: a numeric id, name, type, icon, content id, unread count and
 * token string, plus active and temp flags. The id is a long, unlike the string ids in most other
 * beans here. It has to be converted, for example with Long.toString, before it is compared with a
 * string id.
 */
package com.qualezo.note.bean;

public class UserGroupBean {
    private String contentId;
    private String icon;
    private long id;
    private String rongToken;
    private String teamName;
    private int teamType;
    /**
     * An int count that is 0 when unset. Nothing here keeps it from going negative.
     */
    private int unRead;
    private boolean active;
    private boolean temp;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isTemp() {
        return temp;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }
}

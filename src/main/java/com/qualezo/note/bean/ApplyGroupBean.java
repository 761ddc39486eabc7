/*
 * A reply listing group applications, with one DataBean per entry carrying an apply id, icon, id
 * and team name.
 */
package com.qualezo.note.bean;

import java.util.List;

public class ApplyGroupBean {
    /**
     * Null when the reply has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One application entry; applyId and id are separate strings and are filled separately from
     * the reply.
     */
    public static class DataBean {
        private String applyId;
        private String icon;
        private String id;
        private String teamName;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}

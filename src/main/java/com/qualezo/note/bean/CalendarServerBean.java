/*
 * Maps string keys to Bean entries; each Bean holds two lists of ScheduleListBean items and two
 * int task counters. Lookups go through the map returned by getData. Map.get yields null for a key
 * with no entry, and getData itself returns null when the reply had no map. Only ScheduleListBean
 * implements Serializable, so one schedule item can go through Java object serialization on its
 * own while Bean and the outer class cannot.
 */
package com.qualezo.note.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CalendarServerBean {
    private Map<String, Bean> data;

    public Map<String, Bean> getData() {
        return data;
    }

    public void setData(Map<String, Bean> data) {
        this.data = data;
    }

    public static class Bean {
        private List<ScheduleListBean> scheduleList;
        /**
         * taskCount and taskTotalCount are independent ints that both default to 0. Nothing here
         * ties one to the other or to the list sizes.
         */
        private int taskCount;
        private int taskTotalCount;
        /**
         * A second list of the same item type, kept apart from scheduleList; neither is derived
         * from the other.
         */
        private List<ScheduleListBean> newScheduleList;

        public List<ScheduleListBean> getScheduleList() {
            return scheduleList;
        }

        public void setScheduleList(List<ScheduleListBean> scheduleList) {
            this.scheduleList = scheduleList;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(int taskCount) {
            this.taskCount = taskCount;
        }

        public int getTaskTotalCount() {
            return taskTotalCount;
        }

        public void setTaskTotalCount(int taskTotalCount) {
            this.taskTotalCount = taskTotalCount;
        }

        public List<ScheduleListBean> getNewScheduleList() {
            return newScheduleList;
        }

        public void setNewScheduleList(List<ScheduleListBean> newScheduleList) {
            this.newScheduleList = newScheduleList;
        }
    }

    public static class ScheduleListBean implements Serializable {
        private String content;
        private String details;
        private String endTime;
        private String startTime;
        private String time;
        private String title;
        private String type;
        /**
         * Defaults to 0 when missing; no range is enforced.
         */
        private int urgentLevel;
        /**
         * An int here, while CalendarDetailBean.DataBean keeps id as a string. Matching the two
         * needs a conversion such as String.valueOf(id).
         */
        private int id;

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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getUrgentLevel() {
            return urgentLevel;
        }

        public void setUrgentLevel(int urgentLevel) {
            this.urgentLevel = urgentLevel;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

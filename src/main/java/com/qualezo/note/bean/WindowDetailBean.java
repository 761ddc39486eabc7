/*
 * Holds one window-detail answer as parsed data: the outer object wraps a single DataBean, which
 * carries a page, its author, its counters and the voice notes placed on it. Voice notes arrive
 * two ways, all made of VoiceCorrectionBean: as a VoiceBean that splits them into manager and
 * member lists, and as a flat voiceMapList. The nested classes implement Serializable, so a
 * DataBean can go through Java serialization together with its voice notes; the outer wrapper does
 * not. Nothing here checks or converts values, and absent fields stay null or 0.
 */
package com.qualezo.note.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper itself is not Serializable; only its DataBean is, so code that must serialize the
 * detail has to pass getData() rather than this object.
 */
public class WindowDetailBean {
    /**
     * Null until set or filled by a parser, so callers must check it before reading any member of
     * getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counters and flags are ints, so a missing value reads as 0. Page numbers, ids and times are
     * Strings and must be parsed before any arithmetic or numeric comparison.
     */
    public static class DataBean implements Serializable {
        private String bookId;
        private String cloudBookId;
        private int commentsNum;
        /**
         * Kept as text, so comparing currentPage with totalPage as Strings is lexical and "10"
         * sorts before "9"; a numeric comparison needs both parsed first.
         */
        private String currentPage;
        private String groupName;
        /**
         * width and height are plain ints with no unit or range enforced here, so 0 can mean
         * either unset or a real zero.
         */
        private int height;
        private String ip;
        /**
         * The is* fields are ints, not booleans, so callers compare them against the values the
         * data uses; this class does no mapping to boolean.
         */
        private int isCollection;
        private int isLike;
        private int isPublic;
        private int isTopping;
        private int likesNum;
        private String msgIcon;
        private String pageId;
        private String sendTime;
        private String studentId;
        private String submitTime;
        private String totalPage;
        private String userIcon;
        private String userName;
        /**
         * Serializing this DataBean also serializes voiceMap and every element of voiceMapList,
         * which is why VoiceBean and VoiceCorrectionBean implement Serializable too; a
         * non-serializable element type here would make writeObject throw
         * NotSerializableException.
         */
        private VoiceBean voiceMap;
        /**
         * A list of its own, separate from the two lists inside voiceMap; nothing here keeps them
         * in step or removes duplicates between them.
         */
        private List<VoiceCorrectionBean> voiceMapList;
        private int width;
        private String writeIcon;
        private int taskId;
        private int type;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getCloudBookId() {
            return cloudBookId;
        }

        public void setCloudBookId(String cloudBookId) {
            this.cloudBookId = cloudBookId;
        }

        public int getCommentsNum() {
            return commentsNum;
        }

        public void setCommentsNum(int commentsNum) {
            this.commentsNum = commentsNum;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public int getIsTopping() {
            return isTopping;
        }

        public void setIsTopping(int isTopping) {
            this.isTopping = isTopping;
        }

        public int getLikesNum() {
            return likesNum;
        }

        public void setLikesNum(int likesNum) {
            this.likesNum = likesNum;
        }

        public String getMsgIcon() {
            return msgIcon;
        }

        public void setMsgIcon(String msgIcon) {
            this.msgIcon = msgIcon;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public VoiceBean getVoiceMap() {
            return voiceMap;
        }

        public void setVoiceMap(VoiceBean voiceMap) {
            this.voiceMap = voiceMap;
        }

        public List<VoiceCorrectionBean> getVoiceMapList() {
            return voiceMapList;
        }

        public void setVoiceMapList(List<VoiceCorrectionBean> voiceMapList) {
            this.voiceMapList = voiceMapList;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getWriteIcon() {
            return writeIcon;
        }

        public void setWriteIcon(String writeIcon) {
            this.writeIcon = writeIcon;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Either list may be null if never set. The getters return the stored list itself, so changes
     * made through a returned list show up here.
     */
    public static class VoiceBean implements Serializable {
        private List<VoiceCorrectionBean> managerVoiceList;
        private List<VoiceCorrectionBean> memberVoiceList;

        public List<VoiceCorrectionBean> getManagerVoiceList() {
            return managerVoiceList;
        }

        public void setManagerVoiceList(List<VoiceCorrectionBean> managerVoiceList) {
            this.managerVoiceList = managerVoiceList;
        }

        public List<VoiceCorrectionBean> getMemberVoiceList() {
            return memberVoiceList;
        }

        public void setMemberVoiceList(List<VoiceCorrectionBean> memberVoiceList) {
            this.memberVoiceList = memberVoiceList;
        }
    }

    /**
     * One voice note on a page: where it sits, who recorded it and where its audio is.
     */
    public static class VoiceCorrectionBean implements Serializable {
        /**
         * Coordinates are Strings, so placing a note on screen needs them parsed to numbers first;
         * a null or non-numeric value makes that parse throw.
         */
        private String coordinateX;
        private String coordinateY;
        private String fileUrl;
        /**
         * The only int field here and the only one the full constructor leaves out, so a bean
         * built that way keeps post at 0 until setPost is called.
         */
        private int post;
        private String userIcon;
        private String userId;
        private String userName;
        private String voice;
        private String voiceId;
        private String voiceTime;

        /**
         * Declaring the full constructor removes Java's implicit no-argument one, so this lets
         * code create an empty bean and fill it through setters.
         */
        public VoiceCorrectionBean() {
        }

        public VoiceCorrectionBean(String voiceId, String coordinateX, String coordinateY, String voice, String voiceTime,
                                   String userId, String userIcon, String userName, String fileUrl) {
            // The arguments come in a different order from the field declarations (voiceId first,
            // fileUrl last). A caller passing them by position must follow this order, because
            // swapping two of the String arguments still compiles.
            this.voiceId = voiceId;
            this.coordinateX = coordinateX;
            this.coordinateY = coordinateY;
            this.voice = voice;
            this.voiceTime = voiceTime;
            this.userId = userId;
            this.userIcon = userIcon;
            this.userName = userName;
            this.fileUrl = fileUrl;
        }

        public String getCoordinateX() {
            return coordinateX;
        }

        public void setCoordinateX(String coordinateX) {
            this.coordinateX = coordinateX;
        }

        public String getCoordinateY() {
            return coordinateY;
        }

        public void setCoordinateY(String coordinateY) {
            this.coordinateY = coordinateY;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getPost() {
            return post;
        }

        public void setPost(int post) {
            this.post = post;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getVoiceId() {
            return voiceId;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public String getVoiceTime() {
            return voiceTime;
        }

        public void setVoiceTime(String voiceTime) {
            this.voiceTime = voiceTime;
        }
    }
}

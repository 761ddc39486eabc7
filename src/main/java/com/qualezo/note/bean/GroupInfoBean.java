/*
 * Describes one group: the wrapper holds a single DataBean with the group's icon, names, notice,
 * int flags and two lists of TeamUserBean members. TeamUserBean implements both Serializable and
 * Parcelable. Its Parcelable side is written by hand: writeToParcel and CREATOR move its three
 * string fields through a Parcel in one fixed order. DataBean implements neither interface, so
 * only members, not the whole group record, can go through a Parcel or Java serialization.
 */
package com.qualezo.note.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class GroupInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * administratorList and groupUserList share the TeamUserBean element type. Both are null
         * until set, and nothing here keeps them disjoint or in step with each other.
         */
        private List<TeamUserBean> administratorList;
        private String groupIcon;
        private String groupName;
        private String groupNick;
        private List<TeamUserBean> groupUserList;
        /**
         * isAlert, isMemberSharing, isTopping, onlyLeaderOperation and post are ints that read 0
         * when never set, and any int value is stored as passed.
         */
        private int isAlert;
        private int isMemberSharing;
        private int isTopping;
        private String noticeContent;
        private String noticeId;
        private int onlyLeaderOperation;
        private int post;
        /**
         * admin and team are booleans that default to false and are exposed as isAdmin and isTeam.
         */
        private boolean admin;
        private boolean team;

        public List<TeamUserBean> getAdministratorList() {
            return administratorList;
        }

        public void setAdministratorList(List<TeamUserBean> administratorList) {
            this.administratorList = administratorList;
        }

        public String getGroupIcon() {
            return groupIcon;
        }

        public void setGroupIcon(String groupIcon) {
            this.groupIcon = groupIcon;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupNick() {
            return groupNick;
        }

        public void setGroupNick(String groupNick) {
            this.groupNick = groupNick;
        }

        public List<TeamUserBean> getGroupUserList() {
            return groupUserList;
        }

        public void setGroupUserList(List<TeamUserBean> groupUserList) {
            this.groupUserList = groupUserList;
        }

        public int getIsAlert() {
            return isAlert;
        }

        public void setIsAlert(int isAlert) {
            this.isAlert = isAlert;
        }

        public int getIsMemberSharing() {
            return isMemberSharing;
        }

        public void setIsMemberSharing(int isMemberSharing) {
            this.isMemberSharing = isMemberSharing;
        }

        public int getIsTopping() {
            return isTopping;
        }

        public void setIsTopping(int isTopping) {
            this.isTopping = isTopping;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public int getOnlyLeaderOperation() {
            return onlyLeaderOperation;
        }

        public void setOnlyLeaderOperation(int onlyLeaderOperation) {
            this.onlyLeaderOperation = onlyLeaderOperation;
        }

        public int getPost() {
            return post;
        }

        public void setPost(int post) {
            this.post = post;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public boolean isTeam() {
            return team;
        }

        public void setTeam(boolean team) {
            this.team = team;
        }
    }

    /**
     * A group member. Serializable for the Intent extra it is put in, Parcelable for the
     * getParcelableArrayListExtra it is read back with.
     */
    public static class TeamUserBean implements Serializable, Parcelable {
        private String friendIcon;
        private String friendId;
        private String name;

        /**
         * The Parcelable contract looks up a public static final field named CREATOR, so renaming
         * it or making it non-static breaks reading TeamUserBean back from a Parcel.
         */
        public static final Creator<TeamUserBean> CREATOR = new Creator<TeamUserBean>() {
            @Override
            public TeamUserBean createFromParcel(Parcel in) {
                // Reads the strings in the order writeToParcel wrote them: friendIcon, friendId,
                // name. Changing one side without the other swaps values between fields silently
                // instead of failing.
                TeamUserBean bean = new TeamUserBean();
                bean.friendIcon = in.readString();
                bean.friendId = in.readString();
                bean.name = in.readString();
                return bean;
            }

            @Override
            public TeamUserBean[] newArray(int size) {
                return new TeamUserBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null and readString returns it, so unset fields come back
            // as null after the round trip.
            dest.writeString(friendIcon);
            dest.writeString(friendId);
            dest.writeString(name);
        }

        public String getFriendIcon() {
            return friendIcon;
        }

        public void setFriendIcon(String friendIcon) {
            this.friendIcon = friendIcon;
        }

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

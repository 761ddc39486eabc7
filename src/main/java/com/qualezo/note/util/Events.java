/*
 * Plain event classes for EventBus. A sender builds one and posts it, and every subscriber method
 * whose parameter is that class receives it, so the class itself is the routing key. Most events
 * carry final fields set once in the constructor. ReceiveDeleteGroup is filled through setters
 * instead, and the nested Content classes are filled by Gson.
 */
package com.qualezo.note.util;

import com.qualezo.note.bean.QRBean;
import com.qualezo.note.bean.UserGroupBean;
import com.tqltech.tqlpencomm.bean.Dot;

import java.util.List;

/**
 * EventBus event classes posted between the application, services and screens.
 */
public class Events {

    /** A pen connection attempt has started. */
    public static class DeviceConnecting {
        public final String penName;
        public final String address;

        public DeviceConnecting(String penName, String address) {
            this.penName = penName;
            this.address = address;
        }
    }

    /** A dot written by the pen (posted sticky). */
    public static class ReceiveDot {
        /**
         * EventBus keeps the last sticky event of each type, so a screen that registers after the
         * dot was written still receives it.
         */
        public final Dot dot;

        public ReceiveDot(Dot dot) {
            this.dot = dot;
        }
    }

    /** Member count of a group changed. */
    public static class ReceiveGroupNum {
        /**
         * The count is carried as text, not as a number.
         */
        public final String num;
        public final String groupId;

        public ReceiveGroupNum(String num, String groupId) {
            this.num = num;
            this.groupId = groupId;
        }
    }

    /** The user was added to a team. */
    public static class ReceiveAddTeam {
        public final String groupName;
        public final String groupId;

        public ReceiveAddTeam(String groupName, String groupId) {
            this.groupName = groupName;
            this.groupId = groupId;
        }
    }

    /** A team was left, disbanded or the user was removed from it. */
    public static class ReceiveDeleteGroup {
        /**
         * Both fields stay null and false unless the sender calls the setters before posting.
         */
        private UserGroupBean groupBean;
        private boolean switchTeam;

        public UserGroupBean getGroupBean() {
            return groupBean;
        }

        public void setGroupBean(UserGroupBean groupBean) {
            this.groupBean = groupBean;
        }

        public boolean isSwitchTeam() {
            return switchTeam;
        }

        public void setSwitchTeam(boolean switchTeam) {
            this.switchTeam = switchTeam;
        }
    }

    /** An invitation to join a team (also built from pending applications). */
    public static class ReceiveInvitationMsg {
        public final Content message;

        public ReceiveInvitationMsg(Content message) {
            this.message = message;
        }

        /** Content of the invitation message, parsed with Gson. */
        public static class Content {
            /**
             * The fields are non-final and the class has the implicit no-arg constructor, so Gson
             * can fill it; keys missing from the JSON stay null.
             */
            public String contentId;
            public String groupIcon;
            public String groupId;
            public String groupName;
        }
    }

    /** A team manager invited the user, who joins directly. */
    public static class ReceiveAdminInvitationMsg {
        public final Content message;

        public ReceiveAdminInvitationMsg(Content message) {
            this.message = message;
        }

        /** Content of the admin invitation message, parsed with Gson. */
        public static class Content {
            public String groupId;
            public String groupIcon;
            public String groupName;
            public String token;
        }
    }

    /** Asks the main screen to show the invitation of a temporary team. */
    public static class ReceiveInvitationTempMsg {
        /**
         * Carries the whole group bean, unlike the invitation events, which carry parsed message
         * content.
         */
        public final UserGroupBean message;

        public ReceiveInvitationTempMsg(UserGroupBean message) {
            this.message = message;
        }
    }

    /** The user answered a team invitation. */
    public static class ReceiveInvitationTempMsg2 {
        public final UserGroupBean message;
        /**
         * True when the user accepted the invitation, false when the user refused it.
         */
        public final boolean isAgree;

        public ReceiveInvitationTempMsg2(UserGroupBean message, boolean isAgree) {
            this.message = message;
            this.isAgree = isAgree;
        }
    }

    /** A team was joined; offers to share local books with it. */
    public static class ReceiveShareBookGroupId {
        /**
         * A number here, while the other group events carry groupId as a String.
         */
        public final long groupId;

        public ReceiveShareBookGroupId(long groupId) {
            this.groupId = groupId;
        }
    }

    /** A notebook QR code was scanned; the notes tab creates the book. */
    public static class ReceiveCodeCreatBookMsg {
        public final QRBean qrBean;

        public ReceiveCodeCreatBookMsg(QRBean qrBean) {
            this.qrBean = qrBean;
        }
    }

    /** The located place name for a calendar entry. */
    public static class ReceiveLocation {
        public final String name;

        public ReceiveLocation(String name) {
            this.name = name;
        }
    }

    /** Pages were deleted elsewhere. */
    public static class ReceiveDeletePage {
        /**
         * The list passed in is stored as it is, so later changes to it by the sender are visible
         * to subscribers.
         */
        private final List<String> pageIds;

        public ReceiveDeletePage(List<String> pageIds) {
            this.pageIds = pageIds;
        }

        public List<String> getPageIds() {
            return pageIds;
        }
    }

    /** Count of new contact requests. */
    public static class ReceiveApply {
        /**
         * There is no setter, so the count is fixed once the event is built.
         */
        private final int num;

        public ReceiveApply(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }

    /** Calendar messages arrived; the calendar reloads. */
    public static class ReceiveCalendarMsgCount {
        public final int count;

        public ReceiveCalendarMsgCount(int count) {
            this.count = count;
        }
    }

    /** Count of unread interactive messages of the window tab. */
    public static class ReceiveWindowPromptMsgCount {
        public final int count;

        public ReceiveWindowPromptMsgCount(int count) {
            this.count = count;
        }
    }
}

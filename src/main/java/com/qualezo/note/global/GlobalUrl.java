package com.qualezo.note.global;

import com.qualezo.note.net.RequestBaseUrl;

/**
 * Server addresses. Paths are relative to the app API base URL (RequestParams adds it) unless
 * noted; the base URLs come from the system properties "note.api.url" and "note.api.url.school"
 * (see RequestBaseUrl), read when this class is first used. Every answer of the app API is the
 * envelope {"code": 200, "message": "...", "data": ...}, parsed into the bean named in the
 * comment; "school" paths answer in the school API's own form.
 */
public class GlobalUrl {

    /** Base URL of the app API. */
    public static final String BASE_URL = RequestBaseUrl.BASE_APP_API.getUrl();
    /** Base URL of the school API (paper dot uploads). */
    public static final String BASE_URL_SCHOOL = RequestBaseUrl.BASE_SCHOOL_API.getUrl();

    // ---- account
    /**
     * POST_JSON {phone, password | phone, code} -> LoginBean: signs in with a password or an SMS
     * code; data is the user with token, teams and rongToken
     */
    public static final String API_LOGIN = "/api/account/login";
    /** POST_JSON -> BaseStringBean: ends the session of the token sent */
    public static final String API_LOGOUT = "/api/account/logout";
    /**
     * POST_JSON {phone, code, password} -> BaseStringBean: sets a new password with an SMS code
     * (not signed in)
     */
    public static final String API_FORGET_PASSWORD = "/api/account/password/forget";
    /**
     * POST_JSON {phone, code, password} -> BaseStringBean: changes the signed-in user's password
     * with an SMS code
     */
    public static final String API_RESET_PASSWORD = "/api/account/password/reset";
    /** POST_JSON {phone} -> BaseStringBean: sends an SMS verification code to the phone */
    public static final String API_SEND_SMS_CODE = "/api/account/sms-code";

    // ---- app
    /**
     * GET {versionCode, source} -> UpgradeEntity: newest app version for the source (1 phone, 2
     * box)
     */
    public static final String API_CHECK_UPDATE = "/api/app/version";

    // ---- apply
    /**
     * POST_JSON {id} -> BaseStringBean / BaseBean: accepts a friend request or team invitation by
     * its id
     */
    public static final String API_AGREE_APPLY = "/api/apply/agree";
    /** POST_JSON {noticeId} -> BaseStringBean: deletes (declines) a request or invitation */
    public static final String API_DELETE_APPLY = "/api/apply/delete";

    // ---- assist
    /**
     * POST {file part "file" (the corrected page picture)} -> envelope with data:
     * AssistSearchQuestionBean: finds the question areas in a photographed page
     */
    public static final String API_ASSIST_ERROR_BOOK_SEARCH_QUESTION = "/api/assist/question/areas";
    /**
     * POST_JSON {keyword ("questId" | "questTitle"), value} -> AssistSearchResultBean: questions
     * found by id or by title text, with analysis and similar questions
     */
    public static final String API_ASSIST_ERROR_BOOK_SEARCH_QUESTION2 = "/api/assist/question/search";
    /** POST_JSON {subject} -> AssistWrongTopicBean: wrong topics of a subject */
    public static final String API_ASSIST_ERROR_BOOK_WRONG_TOPIC = "/api/assist/wrong-topic/list";
    /**
     * POST_JSON {questId, questTitle, subject} -> BaseStringBean: adds a searched question to the
     * wrong-topic book
     */
    public static final String API_ASSIST_ERROR_BOOK_SAVE_WRONG_TOPIC = "/api/assist/wrong-topic/save";
    /** POST_JSON -> BaseStringListBean: subjects that have wrong topics (data: list of names) */
    public static final String API_ASSIST_ERROR_BOOK_TOPIC_SUBJECT = "/api/assist/wrong-topic/subjects";

    // ---- book
    /**
     * POST_JSON {editionId, bookName, materialCode} -> BaseStringBean: creates a notebook from a
     * scanned code; data is the new book id
     */
    public static final String API_ADD_BOOK = "/api/book/add";
    /** POST_JSON {body: BookPageBean} -> SealedPageDataBean: records the seal frame of a page */
    public static final String API_AUTO_SEALED = "/api/book/auto-seal";
    /** POST_JSON -> CloudBookBean: the user's notebooks, shared and team books, textbooks */
    public static final String API_CLOUD_BOOK = "/api/book/cloud";
    /**
     * POST_JSON {bookId, type} -> BaseStringBean: deletes a notebook (or drops a shared one), by
     * type
     */
    public static final String API_DELETE_BOOK = "/api/book/delete";
    /**
     * GET -> NoteModel.NoteFormMetaListBean: printed notebook formats (data: list of
     * NoteFormMetaBean)
     */
    public static final String API_GET_NOTE_FORM_META = "/api/book/form-meta";
    /**
     * GET {friendId, groupId, bookId} -> GroupBookPicBean: pages of a member's shared notebook
     * with their pictures and voices
     */
    public static final String API_GET_GROUP_BOOK_DETAIL = "/api/book/group-detail";
    /** POST_JSON {bookId} -> BookMarkBean: bookmarked pages of a book */
    public static final String API_GET_MARK = "/api/book/marks";
    /** GET {bookId} -> NoteTeaMaterialBean: contents of a textbook folder */
    public static final String API_GET_TEA_MATERIAL = "/api/book/material";
    /**
     * POST {bookId, pageId, friendId, file part(s) "file"} -> VoiceBean: multipart: adds a
     * recorded voice correction to a member's page; data: the stored voice (VoiceCorrectionBean)
     */
    public static final String API_CORRECT_PAGE = "/api/book/page/correct";
    /** POST_JSON {bookId, pageIds} -> BaseStringBean: deletes the writing of these pages */
    public static final String API_DELETE_PAGES = "/api/book/page/delete";
    /**
     * GET {bookId, pageId, userId (optional: another user's page)} -> DrawModel.PageDotsBean:
     * strokes of one page: data is a list of uploaded chunks {codeIdStr, pageId, text: [dot...]},
     * in upload order
     */
    public static final String API_GET_PAGE_DOTS = "/api/book/page/dots";
    /**
     * POST_JSON {text, addressId, dataCount, listID, studentId} -> BaseStringBean: stores a chunk
     * of a page's dots (text: dot objects joined by ",", without brackets; addressId: "book.page")
     */
    public static final String API_UPLOAD_DOT = "/api/book/page/dots/upload";
    /**
     * POST_JSON {data: {codeIdStr: [dot index...]}} -> BaseBooleanBean: hides erased dots of
     * uploaded chunks
     */
    public static final String API_ERASE_DOTS = "/api/book/page/erase";
    /** POST_JSON {userId, bookId, pageId} -> BookInfoBean: author, date and counts of a note page */
    public static final String API_GET_NOTE_INFO = "/api/book/page/info";
    /**
     * POST_JSON {bookId, pageId} -> BaseBooleanBean: toggles a page bookmark; data is the new
     * state
     */
    public static final String API_MARK_PAGE = "/api/book/page/mark";
    /**
     * POST_JSON {bookId, pageId} -> BaseStringBean: seals a notebook from its seal mark (pageId
     * "book.page" of the mark)
     */
    public static final String API_SEAL_PAGE = "/api/book/page/seal";
    /**
     * POST_JSON {pageIds} -> raw JSON, ShareDataBean: marks pages as written (thumbnail refresh);
     * full URL built with BASE_URL
     */
    public static final String API_SAVE_WRITE_ICON_V2 = "/api/book/page/write-icon";
    /** GET {bookId} -> NoteCloudBookBean: pages of a notebook that hold writing */
    public static final String API_GET_BOOK_PAGES = "/api/book/pages";
    /** POST_JSON {bookId, bookName} -> BaseStringBean: renames a notebook */
    public static final String API_RENAME_BOOK = "/api/book/rename";
    /** POST_JSON {bookId} -> BaseStringBean: seals (closes for writing) a whole notebook */
    public static final String API_SEAL_BOOK = "/api/book/seal";
    /** POST_JSON {bookId, groupId, type} -> BaseStringBean: shares the book with the whole team */
    public static final String API_SHARE_BOOK_TO_GROUP = "/api/book/share/group";
    /** POST_JSON {bookId, groupId} -> BaseStringBean: stops sharing the book with the team */
    public static final String API_CLOSE_SHARE_BOOK = "/api/book/share/group/close";
    /**
     * GET {bookId, groupId} -> ShareNoteGroupBean: team members, each marked if the book is shared
     * with him
     */
    public static final String API_GET_BOOK_SHARE_MEMBERS = "/api/book/share/members";
    /**
     * POST_JSON {userIds, groupId, bookId} -> BaseStringBean: sets which members of the team the
     * book is shared with
     */
    public static final String API_SHARE_BOOK_TO_MEMBERS = "/api/book/share/members/save";
    /** GET {friendId} -> GroupSharedBooksBean: notebooks a user shares with the signed-in user */
    public static final String API_GET_SHARED_BOOKS = "/api/book/shared";
    /**
     * POST_JSON {groupId, bookId, friendId} -> BaseStringBean: adds a notebook shared by a friend
     * to the user's list
     */
    public static final String API_ADD_SHARED_BOOK = "/api/book/shared/add";
    /** POST_JSON {bookId} -> BaseStringBean: hands in an exercise book */
    public static final String API_SUBMIT_PAPER_BOOK = "/api/book/submit";
    /**
     * POST_JSON {bookId} -> list of BookThumbnailBean.DataBean: thumbnail and bookmark state of
     * each written page of a book (data: list)
     */
    public static final String API_GET_BOOK_THUMBNAIL = "/api/book/thumbnails";

    // ---- calendar
    /** GET {scheduleId} -> CalendarCommentInfoBean: a schedule's picture and voice comments */
    public static final String API_GET_CALENDAR_COMMENT_BY_ID = "/api/calendar/comment";
    /** POST_JSON {scheduleId} -> BaseStringBean: deletes a schedule the user created */
    public static final String API_DELETE_CALENDAR = "/api/calendar/delete";
    /** GET {scheduleId} -> CalendarDetailBean: one schedule with its joiners */
    public static final String API_GET_CALENDAR_DETAIL = "/api/calendar/detail";
    /** POST_JSON -> ExpireCalendarBean: schedules whose reminder time has come (data: list) */
    public static final String API_EXPIRE_CALENDAR = "/api/calendar/expired";
    /** GET {year, month} -> CalendarServerBean: the month's schedules, data keyed by "yyyy-M-d" */
    public static final String API_GET_CALENDAR_MONTH = "/api/calendar/month";
    /** POST_JSON {JSON body} -> BaseBean: creates a schedule (body: PublishCalendar*Bean as JSON) */
    public static final String API_PUBLISH_CALENDAR = "/api/calendar/publish";
    /** POST_JSON {scheduleId} -> BaseStringBean: the user declines a schedule he was invited to */
    public static final String API_REFUSE_CALENDAR = "/api/calendar/refuse";
    /** GET {scheduleId} -> CalendarWkInfoBean: a micro-lecture schedule with its video */
    public static final String API_GET_CALENDAR_WEIKE_BY_ID = "/api/calendar/weike";

    // ---- collect
    /** POST_JSON {taskId} -> BaseStringBean: removes a record from the favourites */
    public static final String API_DELETE_COLLECT = "/api/collect/delete";
    /** GET {page, size} -> CollectBean: the user's favourites, one page */
    public static final String API_GET_COLLECT_LIST = "/api/collect/list";
    /**
     * POST_JSON {bookId, pageId} -> BaseBooleanBean: toggles a note page in the favourites; data
     * is the new state
     */
    public static final String API_COLLECT_PAGE = "/api/collect/page";

    // ---- conversation
    /** POST_JSON {friendId} -> ConversationSettingBean: pin/do-not-disturb state of a private chat */
    public static final String API_GET_USERINFO_SETTING = "/api/conversation/setting";
    /**
     * POST_JSON {groupId, friendId, type} -> BaseStringBean: toggles a conversation setting (type
     * 1: pin to top, 2: do not disturb); groupId empty for a private chat
     */
    public static final String API_UPDATE_USERINFO_SETTING = "/api/conversation/setting/update";

    // ---- file
    /**
     * POST {file part(s) "file"} -> EditPersonalInfoModel.UploadBean: multipart upload (same
     * endpoint as FileManager.UPLOAD_PATH); data {url: part "file", imgUrl: part "img", voiceUrl:
     * part "voice"}
     */
    public static final String API_UPLOAD_FILE = "/file/upload";

    // ---- formula
    /** POST_JSON {type, data} -> BaseStringBean: stores a recognised formula or its picture */
    public static final String API_USER_FORMULA_PICTURE_SEND = "/api/formula/send";

    // ---- friend
    /** POST_JSON {friendId, content, remark} -> BaseStringBean: sends a friend request */
    public static final String API_ADD_FRIEND = "/api/friend/apply";
    /** POST_JSON {phone} -> BaseStringBean: sends a friend request to the user with this phone */
    public static final String API_ADD_FRIEND_BY_PHONE = "/api/friend/apply-by-phone";
    /** GET -> NewContactBean: friend requests received */
    public static final String API_GET_FRIEND_APPLY_LIST = "/api/friend/apply/list";
    /** GET -> ContactModel.CountBean: number of unread friend requests (data: int) */
    public static final String API_GET_FRIEND_APPLY_UNREAD = "/api/friend/apply/unread";
    /**
     * POST_JSON {friendId} -> UpdateStatusBean / BaseStringBean: ends a friendship; also sends
     * "ok": true (UpdateStatusBean)
     */
    public static final String API_DELETE_FRIEND = "/api/friend/delete";
    /** POST_JSON -> ContactBean: the user's friends */
    public static final String API_GET_CONTACT_LIST = "/api/friend/list";
    /** POST_JSON {friendId, remark} -> BaseStringBean: sets the remark (display name) of a friend */
    public static final String API_UPDATE_REMARK = "/api/friend/remark";

    // ---- group
    /**
     * POST_JSON {groupId, userIds, type} -> BaseStringBean: adds (type 1) or removes (type 2)
     * group managers
     */
    public static final String API_SET_GROUP_ADMIN = "/api/group/admin";
    /**
     * POST_JSON {userIds} -> CreateGroupCatBean: creates a group chat with the user and these
     * users
     */
    public static final String API_CREATE_GROUP_CHAT = "/api/group/create";
    /** POST_JSON {groupId} -> BaseStringBean: the owner dissolves the group */
    public static final String API_DISBAND_GROUP = "/api/group/disband";
    /** POST_JSON {groupId, icon} -> BaseStringBean: sets the group icon to an uploaded picture URL */
    public static final String API_UPDATE_GROUP_ICON = "/api/group/icon";
    /** POST_JSON {groupId} -> GroupInfoBean: a group with its members and settings */
    public static final String API_GET_GROUP_INFO = "/api/group/info";
    /** POST_JSON {groupId, userId} -> BaseStringBean: invites a user into a group */
    public static final String API_INVITE_GROUP_MEMBER = "/api/group/invite";
    /**
     * POST_JSON {JSON body} -> BaseStringBean: adds users to a group (body: AddGroupPeopleBean as
     * JSON)
     */
    public static final String API_ADD_GROUP_MEMBER = "/api/group/member/add";
    /** GET {groupId} -> MemberListBean: members of a group for the member screen */
    public static final String API_GET_GROUP_MEMBER_LIST = "/api/group/member/list";
    /**
     * POST_JSON {JSON body} -> BaseStringBean: removes users from a group (body:
     * AddGroupPeopleBean as JSON)
     */
    public static final String API_REMOVE_GROUP_MEMBER = "/api/group/member/remove";
    /** POST_JSON {groupId} -> GroupMemberBean: members of a group */
    public static final String API_GET_GROUP_MEMBER_INFO = "/api/group/members";
    /** POST_JSON {groupId} -> BaseStringBean: the user leaves a group chat */
    public static final String API_QUIT_GROUP = "/api/group/quit";
    /** GET {groupId} -> GroupManagerStatusBean: the group's management switches */
    public static final String API_GET_GROUP_SETTING = "/api/group/setting";
    /**
     * POST_JSON {groupId, type} -> BaseBooleanBean: toggles one management switch; data is its new
     * state
     */
    public static final String API_SET_GROUP_SETTING = "/api/group/setting/switch";
    /** POST_JSON {groupId, friendId} -> BaseStringBean: hands the group over to another member */
    public static final String API_TRANSFER_GROUP = "/api/group/transfer";
    /** POST_JSON {groupId, userId} -> UserInfoBean: a member's profile with his name in the group */
    public static final String API_GET_GROUP_USER_INFO_BY_ID = "/api/group/user-info";

    // ---- live
    /** POST_JSON {liveId} -> LiveInfoBean: a live lesson with its stream URL */
    public static final String API_GET_LIVE_DETAILS = "/api/live/detail";

    // ---- message
    /**
     * POST_JSON {body: MessageGroupIdBean} -> MessageGroupInfoBean: names and icons of the
     * users/groups of the listed conversations
     */
    public static final String API_GET_CONVERSATION_INFO = "/api/message/conversation-info";

    // ---- module
    /**
     * POST_JSON {userId, productType, productCode} -> BaseStringBean: activates a module with an
     * activation code; data is the term of use
     */
    public static final String API_MODULE_ACTIVATION = "/api/module/activate";
    /** GET -> MainModel.ModuleStatusBean: activation status per module code, data {"CT": 2, ...} */
    public static final String API_GET_MODULE_STATUS = "/api/module/status";

    // ---- order
    /**
     * POST_JSON {userId, vip, source} -> OrderBean: an unpaid order for a VIP type, with its
     * WeChat pay data and out_trade_no
     */
    public static final String API_CREATE_ORDER = "/api/order/create";
    /** GET -> OrderListBean: the user's orders */
    public static final String API_USER_ORDER = "/api/order/list";
    /**
     * GET {(path ends with out_trade_no)} -> OrderStatusBean: payment status of an order; the
     * trade number is appended
     */
    public static final String API_CHECK_ORDER_STATUS = "/api/order/status/";

    // ---- school
    /**
     * POST_JSON {studentId, dataCount, text, addressId, schoolId} -> HttpResponseString: stores a
     * student's paper dots: {result: "success" | error, errorMsg, pageId}
     */
    public static final String API_SCHOOL_PAPER_SAVE_POINT = "/school/paper/dots";
    /** POST_JSON {studentId, type, pageId, schoolId} -> raw: marks a paper page as written */
    public static final String API_SCHOOL_PAPER_SAVE_WRITE_ICON = "/school/paper/write-icon";
    /**
     * POST_JSON {userMobile} -> HttpResponseStudentAuth: student and school id of a phone:
     * {result: "success", errorMsg, data: {studentId, schoolId}}
     */
    public static final String API_SCHOOL_IDENTITY_AUTHENTICATION = "/school/student/auth";
    /** POST_JSON {as the student one} -> HttpResponseStudentAuth: teacher and school id of a phone */
    public static final String API_SCHOOL_IDENTITY_AUTHENTICATION_TEACHER = "/school/teacher/auth";
    /** POST_JSON {as the paper dots} -> HttpResponseString: stores a teacher's paper dots */
    public static final String API_SCHOOL_SAVE_POINT_TEACHER = "/school/teacher/dots";
    /** POST_JSON {phoneNum, questId} -> raw: a teacher adds a question to a student's wrong topics */
    public static final String API_SCHOOL_TEACHER_ADD_WRONG_TOPIC = "/school/teacher/wrong-topic";

    // ---- team
    /** GET -> ApplyGroupBean: pending team invitations and join requests */
    public static final String API_GET_TEAM_APPLY = "/api/team/apply/list";
    /** GET {teamCode} -> JoinTeamGetGroupInfoBean: team found by its invite code (data: the team) */
    public static final String API_GET_TEAM_BY_CODE = "/api/team/by-code";
    /**
     * POST_JSON {teamId} -> ServerUserGroupBean: makes a team (or the personal space) current;
     * data is its entry with the rongToken to use; code 218: the team no longer exists
     */
    public static final String API_CHANGE_TEAM = "/api/team/change";
    /**
     * POST_JSON {groupId} -> CreateTeamCodeBean: invite code of the team and its expiry
     * (data.teamCode, data.time)
     */
    public static final String API_CREATE_TEAM_CODE = "/api/team/code";
    /**
     * POST_JSON {teamName, trade, scale} -> ServerUserGroupBean: creates a team; data is the
     * user's entry for it
     */
    public static final String API_CREATE_TEAM = "/api/team/create";
    /**
     * POST_JSON {teamId, data, type} -> BaseStringBean: changes the team name or the user's
     * nickname in it, by type
     */
    public static final String API_EDIT_TEAM_INFO = "/api/team/edit";
    /**
     * POST_JSON {teamId} -> ServerUserGroupBean: joins the team; data is the user's entry for it
     * (UserGroupBean, with its rongToken)
     */
    public static final String API_JOIN_TEAM = "/api/team/join";
    /** GET {type} -> MyCreateJoinTeamBean: teams the user created (type 1) or joined (type 2) */
    public static final String API_GET_MY_CREATE_JOIN_TEAMS = "/api/team/list";
    /** GET -> MyTeamBean: the user's teams (UserGroupBean list) with the personal space */
    public static final String API_GET_MY_TEAMS = "/api/team/mine";
    /** POST_JSON {groupId, content} -> BaseStringBean: publishes a team announcement */
    public static final String API_ADD_TEAM_NOTICE = "/api/team/notice/add";
    /** POST_JSON {noticeId} -> BaseStringBean: deletes an announcement */
    public static final String API_DELETE_TEAM_NOTICE = "/api/team/notice/delete";
    /** POST_JSON {groupId, content, noticeId} -> BaseStringBean: changes a team announcement */
    public static final String API_EDIT_TEAM_NOTICE = "/api/team/notice/edit";
    /** GET {groupId} -> TeamAnnouncementBean: a team's announcements, pinned first */
    public static final String API_GET_TEAM_NOTICE = "/api/team/notice/list";
    /** POST_JSON {noticeId, top} -> BaseStringBean: pins (1) or unpins (0) an announcement */
    public static final String API_TOP_TEAM_NOTICE = "/api/team/notice/top";
    /** GET {userId} -> FriendJoinTeamBean: teams another user belongs to */
    public static final String API_GET_USER_TEAMS = "/api/team/of-user";
    /** POST_JSON {teamId} -> BaseStringBean: the user leaves a team */
    public static final String API_QUIT_TEAM = "/api/team/quit";

    // ---- user
    /** GET -> BubbleCountBean: unread counts for the menu badges */
    public static final String API_GET_BUBBLE_COUNT = "/api/user/bubble-count";
    /**
     * POST_JSON {phone, type, groupId} -> UserInfoByPhoneBean: users with this phone number (data:
     * list)
     */
    public static final String API_GET_USER_BY_PHONE = "/api/user/by-phone";
    /** GET {userId, page, size} -> PersonalDynamicBean: a user's profile with his public records */
    public static final String API_GET_PERSONAL_DYNAMIC = "/api/user/dynamic";
    /**
     * POST_JSON {userIcon, name, gender} -> EditPersonalInfoBean: changes the user's icon, name
     * and gender; data is the user
     */
    public static final String API_EDIT_USER_INFO = "/api/user/edit";
    /** POST_JSON {userId} -> UserInfoBean: a user's profile */
    public static final String API_GET_USER_INFO_BY_ID = "/api/user/info";

    // ---- vip
    /** GET -> VipGoodsServerBean: VIP types on sale and the user's expiry date */
    public static final String API_GET_VIP_GOODS = "/api/vip/goods";
    /** GET -> VipInfoBean: the user's memberships (data: list, current first) */
    public static final String API_GET_USER_VIP = "/api/vip/info";

    // ---- window
    /**
     * POST_JSON {msgId, content, parentId} -> BaseBean: comments on a record (parentId: the
     * comment answered, or empty)
     */
    public static final String API_ADD_WINDOW_COMMENT = "/api/window/comment/add";
    /** GET {msgId, page, size} -> WindowDetailCommentBean: comments of a record */
    public static final String API_GET_WINDOW_COMMENTS = "/api/window/comment/list";
    /** POST_JSON {taskId} -> BaseBooleanBean: deletes a record */
    public static final String API_DELETE_WINDOW = "/api/window/delete";
    /**
     * GET {taskId, msgId, type} -> WindowDetailBean: one record (task) with its pages and voice
     * corrections
     */
    public static final String API_GET_WINDOW_DETAIL = "/api/window/detail";
    /** GET {page, size} -> InteractiveMessageBean: comments and likes on the user's records */
    public static final String API_GET_INTERACTIVE_MESSAGE = "/api/window/interactive";
    /** POST_JSON {commentId} -> BaseBooleanBean: deletes one interactive message */
    public static final String API_DELETE_INTERACTIVE_MESSAGE = "/api/window/interactive/delete";
    /** POST_JSON -> BaseStringBean: marks all interactive messages read */
    public static final String API_READ_INTERACTIVE_MESSAGE = "/api/window/interactive/read";
    /**
     * POST_JSON {msgId} -> BaseBooleanBean: toggles the user's like of a record; data is the new
     * state
     */
    public static final String API_LIKE_WINDOW = "/api/window/like";
    /** GET {page, size} -> WindowBean: records visible to the user, newest first, one page */
    public static final String API_GET_WINDOW_LIST = "/api/window/list";
    /** POST_JSON {taskId, publish} -> BaseBooleanBean: makes a record public (1) or private (0) */
    public static final String API_PUBLISH_WINDOW = "/api/window/publish";
    /**
     * GET {pageId, bookId} -> PublishTeacherBean: teams and group members the pages can be
     * published or submitted to
     */
    public static final String API_GET_PUBLISH_TARGETS = "/api/window/publish-targets";
    /** GET {date, type} -> CommentBean: submitted tasks of the day, by type */
    public static final String API_GET_STUDENT_TASK = "/api/window/student-task";
    /**
     * POST_JSON {pageIds, bookId, groups} -> BaseBean: publishes note pages as a record to the
     * chosen groups/members
     */
    public static final String API_SUBMIT_TASK = "/api/window/submit";
    /**
     * POST_JSON {taskId} -> BaseBooleanBean: toggles a record's pinned state; data is the new
     * state
     */
    public static final String API_TOP_WINDOW = "/api/window/top";
    /** GET -> ContactUnReadBean: unread interactive message count */
    public static final String API_GET_WINDOW_UNREAD = "/api/window/unread";
    /**
     * POST {taskId, file part(s) "file"} -> BaseStringBean: multipart: adds the recorded voice
     * files to the task as corrections
     */
    public static final String API_ADD_CORRECT_VOICE = "/api/window/voice/add";
    /** POST_JSON {voiceId} -> BaseBooleanBean: deletes one voice correction */
    public static final String API_DELETE_CORRECT_VOICE = "/api/window/voice/delete";

    // ---- wrong-question
    /** GET -> WrongQuestionBean: the user's wrong-question book */
    public static final String API_GET_WRONG_QUESTION = "/api/wrong-question/list";
    /** POST_JSON {volumeId} -> WrongQuestionPaperBean: a practice paper built from wrong questions */
    public static final String API_USER_WRONG_TOPIC_PAPER = "/api/wrong-question/paper";

    // ---- web pages (full URLs, opened in WebActivity)
    /** user agreement */
    public static final String API_USER_PROTOCOL = BASE_URL + "/page/user-protocol";
    /** privacy policy */
    public static final String API_PRIVACY_PROTOCOL = BASE_URL + "/page/privacy-protocol";
    /** what each permission is for */
    public static final String API_PERMISSION_DESCRIPTION = BASE_URL + "/page/permission-description";
    /** third-party SDKs and the data they get */
    public static final String API_THIRD_PARTY_INFORMATION_MANIFEST = BASE_URL + "/page/third-party-information";
    /** how to close the account */
    public static final String API_ACCOUNT_LOGOUT = BASE_URL + "/page/account-logout";
}

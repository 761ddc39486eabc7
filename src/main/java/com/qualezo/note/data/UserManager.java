/*
 * Keeps the signed-in user's profile, role, trial and expiry times, team list, workspace tiles,
 * chat partner and per-URL cookies in one private SharedPreferences file named "user". Every
 * public getter and setter goes through a few private helpers that share one cached preferences
 * object and one cached editor. Plain writes use apply; team lists and clearing use commit so a
 * result can be returned. Teams are stored as one JSON list of group beans in which an active flag
 * marks the current team, and the team methods re-read, modify and re-save that whole list.
 * saveUserInfo fills most keys at once from a login response.
 */
package com.qualezo.note.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qualezo.note.activity.BanXueServiceActivity;
import com.qualezo.note.activity.BanXueTeacherIntroduceActivity;
import com.qualezo.note.activity.PlaceHolderActivity;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.AddressBean;
import com.qualezo.note.bean.ChatUserInfoBean;
import com.qualezo.note.bean.LoginBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.bean.VipBean;
import com.qualezo.note.bean.WorkspaceBean;
import com.qualezo.note.global.TeamTypeEnum;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import top.renrero.note.R;

public class UserManager {

    /**
     * Name of the preferences file; cleanUser wipes everything in it, including cookies stored
     * under URL keys.
     */
    private static final String TABLE_NAME = "user";

    private static final String TOKEN = "token";
    private static final String USER_ID = "userId";
    private static final String USER_ICON = "userIcon";
    private static final String USER_NAME = "userName";
    private static final String USER_PHONE = "userPhone";
    private static final String GENDER = "gender";
    private static final String USER_TYPE = "userType";
    private static final String COOKIE = "cookie";
    private static final String USER_EMAIL = "userEmail";
    private static final String USER_GROUPS = "userGroups";
    private static final String USER_TERM_OF_USE = "userTermOfUse";
    private static final String USER_TERM_OF_ASSIST_SEARCH_USE = "userTermOfAssistSearchUse";
    private static final String USER_TERM_OF_ASSIST_STUDY_USE = "userTermOfAssistStudyUse";
    private static final String USER_TERM_OF_ENGLISH_WEEKLY_USE = "userTermOfEnglishWeeklyUse";
    private static final String USER_TRYOUT_OF_USE = "userTryoutOfUse";
    private static final String USER_EXPIRED_DATE = "userExpiredDate";
    private static final String USER_WORKSPACE = "userWorkspace";
    private static final String PHOTOSEARCHSOURCE = "photoSearchSource";
    private static final String USER_CURRENT_CHAT_INFO = "userCurrentChatInfo";
    private static final String USER_VIP = "userVip";
    private static final String ADDRESS = "address";

    /**
     * Both are created lazily on first use and then reused for the life of the process, so every
     * setter shares the same editor.
     */
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor mEditor;

    /**
     * Copies the login response into storage key by key. Activation time goes to the tryout key
     * and trial time to the term-of-use key, which drive isUserTryout and getUseExpiredDate.
     */
    public static void saveUserInfo(LoginBean.Data data) {
        saveUserId(data.getId());
        saveUserIcon(data.getUserIcon());
        saveUserName(data.getName());
        saveUserType(data.getRole());
        saveGender(data.getGender());
        saveUserPhone(data.getUserPhone());
        saveRongToken(data.getRongToken());
        saveTryoutUse(data.getActivationTime());
        saveTermOfUse(data.getTrialTime());
        saveLong(USER_EXPIRED_DATE, data.getExpiredTime());
        // Without a team id the user's own id is handed to FileManager instead, so some id is
        // always passed.
        if(TextUtils.isEmpty(data.getTeamId())){
            FileManager.saveCurreatUserId(data.getId());
        }else{
            FileManager.saveCurreatUserId(data.getTeamId());
        }
        // An empty or null group list is not written, so groups from an earlier login stay stored.
        saveUserGroups(data.getUserGroups());

        VipBean vip = data.getVip();
        saveUserVip(vip);
    }

    /**
     * A null bean is stored as an empty string rather than removing the key, and getUserVip turns
     * the unparsable value back into a default bean.
     */
    public static  void saveUserVip(VipBean vip){
        if(vip != null) {
            saveString(USER_VIP, GsonUtil.toJson(vip));
        } else {
            saveString(USER_VIP, "");
        }
    }

    /**
     * Never returns null: if parsing yields null, a fresh VipBean is returned. That bean is not
     * saved.
     */
    public static VipBean getUserVip() {
        VipBean vip = GsonUtil.fromJson(getString(USER_VIP), VipBean.class);
        if(vip == null)
            vip = new VipBean();

        return vip;
    }

    /**
     * Same null-to-empty-string convention as saveUserVip; getAddress falls back to a new
     * AddressBean.
     */
    public static void saveAddress(AddressBean data) {
        if(data != null) {
            saveString(ADDRESS, GsonUtil.toJson(data));
        } else {
            saveString(ADDRESS, "");
        }
    }

    public static AddressBean getAddress() {
        AddressBean data = GsonUtil.fromJson(getString(ADDRESS), AddressBean.class);
        if(data == null)
            data = new AddressBean();
        return data;
    }

    /**
     * Returns the commit result, so true means the write reached disk. Null or empty input returns
     * false and leaves the previous list untouched.
     */
    public static boolean saveUserGroups(List<UserGroupBean> userGroups){
        if(null != userGroups && userGroups.size() > 0) {
            //调用Commit同步保存
            return saveStringWithCallback(USER_GROUPS, GsonUtil.toJson(userGroups));
        }
        return false;
    }

    /**
     * Walks the list in getUserGroups order, including its swap, and names the first active entry.
     * A personal team gets the enum's name, any other the group's own team name; with no active
     * entry the result is "".
     */
    public static String getTeamName(){
        List<UserGroupBean> userGroups = getUserGroups();
        if (userGroups != null && userGroups.size() > 0){
            for (UserGroupBean item : userGroups){
                if (item.isActive()){
                    if (item.getTeamType() == TeamTypeEnum.PERSONAL.getNum()) {
                        return TeamTypeEnum.PERSONAL.getName();
                    }else {
                        return item.getTeamName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * A missing key gives an empty, mutable list. Otherwise the parsed list is reordered so the
     * first active entry of team type 1 sits at index 1. For example [A, B, C] with C active and
     * type 1 becomes [A, C, B].
     */
    public static List<UserGroupBean> getUserGroups(){
        List<UserGroupBean> res;
        String str = getString(USER_GROUPS);
        if (TextUtils.isEmpty(str)) {
            res = new ArrayList<>();
        } else {
            res = GsonUtil.parseString2List(str, UserGroupBean.class);
            //将第一个激活的类型1团队交换到下标1
            for (int i = 0; i < res.size(); ++i) {
                UserGroupBean c = res.get(i);
                if (c.isActive() && c.getTeamType() == 1) {
                    try {
                        // With a one-element list, swapping into index 1 throws; the exception is
                        // swallowed and the list stays unchanged.
                        Collections.swap(res, i, 1);
                    }catch (Exception e){}
                    break;
                }
            }
        }

        return res;
    }

    public static void saveUserName(String name) {
        saveString(USER_NAME, name);
    }

    /**
     * The stored name passes through StringUtil.replaceBlank on every read; the stored value
     * itself is not changed.
     */
    public static String getUserName() {
        String content = getString(USER_NAME);
        return StringUtil.replaceBlank(content);
    }

    public static void saveUserId(String id) {
        saveString(USER_ID, id);
    }

    public static String getUserId() {
        return getString(USER_ID);
    }

    /**
     * The Rong token is stored under the generic key "token".
     */
    public static void saveRongToken(String token) {
        saveString(TOKEN, token);
    }

    public static String getRongToken() {
        return getString(TOKEN);
    }

    public static void savePhotoSearchSource(int source){
         saveInt(PHOTOSEARCHSOURCE, source);
    }

    /**
     * Returns 0 when nothing has been saved.
     */
    public static int getPhotoSearchSource(){
         return getInt(PHOTOSEARCHSOURCE);
    }

    public static void saveCurrentChatInfo(ChatUserInfoBean chatUserInfoBean){
        if(chatUserInfoBean != null) {
            saveString(USER_CURRENT_CHAT_INFO, GsonUtil.toJson(chatUserInfoBean));
        } else {
            saveString(USER_CURRENT_CHAT_INFO, "");
        }
    }

    public static  ChatUserInfoBean getCurrentChatInfo(){
        ChatUserInfoBean chatUserInfoBean = GsonUtil.fromJson(getString(USER_CURRENT_CHAT_INFO), ChatUserInfoBean.class);
        if(chatUserInfoBean == null)
            chatUserInfoBean = new ChatUserInfoBean();
        return chatUserInfoBean;
    }

    public static long getTryoutUse() {
        return getLong(USER_TRYOUT_OF_USE);
    }

    public static void saveTryoutUse(long term) {
        saveLong(USER_TRYOUT_OF_USE, term);
    }

    /**
     * Non-personal users always get 2 whatever is stored. Personal users read the status saved for
     * module code "CT", "CO" or "CE"; an unsaved status or an unknown code gives 0.
     */
    public static int getModuleActivationStatus(String module) {
        if(!isPersonal())
            return 2;
        if(TextUtils.equals(module, "CT"))
            return getInt(USER_TERM_OF_ASSIST_SEARCH_USE);
        else if(TextUtils.equals(module, "CO"))
            return getInt(USER_TERM_OF_ASSIST_STUDY_USE);
        else if(TextUtils.equals(module, "CE"))
            return getInt(USER_TERM_OF_ENGLISH_WEEKLY_USE);
        return 0;
    }

    /**
     * Unknown module codes are ignored and nothing is written.
     */
    public static void saveModuleActivationStatus(String module, int status) {
        if(TextUtils.equals(module, "CT"))
            saveInt(USER_TERM_OF_ASSIST_SEARCH_USE, status);
        else if(TextUtils.equals(module, "CO"))
            saveInt(USER_TERM_OF_ASSIST_STUDY_USE, status);
        else if(TextUtils.equals(module, "CE"))
            saveInt(USER_TERM_OF_ENGLISH_WEEKLY_USE, status);
    }

    public static long getTermOfUse() {
        return getLong(USER_TERM_OF_USE);
    }

    public static void saveTermOfUse(long term) {
        saveLong(USER_TERM_OF_USE, term);
    }

    public static void saveUserIcon(String userIcon) {
        saveString(USER_ICON, userIcon);
    }

    public static String getUserIcon() {
        return getString(USER_ICON);
    }

    public static void saveUserPhone(String userPhone) {
        saveString(USER_PHONE, userPhone);
    }

    public static String getUserPhone() {
        return getString(USER_PHONE);
    }

    public static void saveGender(String gender) {
        saveString(GENDER, gender);
    }
    /**
     * An empty or missing value is replaced by a fixed default string, which is not persisted.
     */
    public static String getGender() {
        String gender = getString(GENDER);
        if(TextUtils.isEmpty(gender))
            gender = "男";
        return gender;
    }

    private static void saveUserType(int type) {
        saveInt(USER_TYPE, type);
    }

    /**
     * Missing gives 3, and a stored 0 is also mapped to 3. So a login whose role is 0 is treated
     * as personal by isPersonal.
     */
    public static int getUserType() {
        int type = getSharedPreferences().getInt(USER_TYPE, 3);
        if (type == 0) {
            type = 3;
        }
        return type;
    }
    
    public static boolean isPersonal() {
    	int type = getUserType();
		return type == 3;
	}

    public static boolean isStudent() {
        int type = getUserType();
        return type == 2;
    }

    public static boolean isTeacher() {
        int type = getUserType();
        return type == 1;
    }

    /**
     * True for personal users whose term of use is 0, which is also the value when it was never
     * saved.
     */
    public static boolean isUserTryout() {
        long vipTime = getTermOfUse();
        return isPersonal() && vipTime == 0;
    }
    /**
     * Adds a time check to isUserTryout: the tryout time must not lie after now. An unsaved tryout
     * time reads as 0, so a personal user with neither value is immediately treated as expired.
     */
    public static boolean isUserTryoutInvalidate() {
        long tryoutTime = getTryoutUse();
        long vipTime = getTermOfUse();
        return isPersonal() && vipTime == 0 && System.currentTimeMillis() >= tryoutTime;
    }

    /**
     * Non-personal users get the expiry from the login data. Personal users get the term of use,
     * or the tryout time when the term is 0; for example term 0 and tryout 1700 gives 1700.
     */
    public static long getUseExpiredDate() {
        long r;
        if (!isPersonal()) {
            r = getLong(USER_EXPIRED_DATE);
        } else {
            r = getTermOfUse() != 0 ? getTermOfUse() : getTryoutUse();
        }
        return r;
    }
    
    public static String getEmail() {
    	return getString(USER_EMAIL);
    }
    
    public static void saveEmail(String emailString) {
        saveString(USER_EMAIL, emailString);
    }
    
	/**
	 * With nothing stored, a default list is built with ids 1 and 2, plus 3 and 4 unless userType
	 * is 2. It is not saved, so it is rebuilt on each call until saveWorkspace stores one.
	 */
	public static ArrayList<WorkspaceBean> getWorkspace(int userType){
		ArrayList<WorkspaceBean> workspaceBeans;
		String result = getString(USER_WORKSPACE);
		MyApplication instance = MyApplication.getInstance();
		if(TextUtils.isEmpty(result)){
			workspaceBeans = new ArrayList<>();
			workspaceBeans.add(new WorkspaceBean(1, instance.getString(R.string.workspace_clear_question),
					"workspace_clear_question", "#2829e2", "workspace_clear_question_white", true, PlaceHolderActivity.class.getName()));
			workspaceBeans.add(new WorkspaceBean(2, instance.getString(R.string.workspace_assist_study),
					"workspace_assist_study", "#5c1aea", "workspace_assist_study_white", true, PlaceHolderActivity.class.getName()));
			if(userType != 2) {
				workspaceBeans.add(new WorkspaceBean(3, instance.getString(R.string.workspace_banxue_service),
						"workspace_banxue_service", "#ffa551", "workspace_banxue_service_white", false, BanXueServiceActivity.class.getName()));
				workspaceBeans.add(new WorkspaceBean(4, instance.getString(R.string.workspace_banxue_teacher),
						"workspace_banxue_teacher", "#ff7a36", "workspace_banxue_teacher_white", false, BanXueTeacherIntroduceActivity.class.getName()));
			}
		} else {
			Type type = new TypeToken<List<WorkspaceBean>>(){}.getType();
			// A stored list is parsed with a plain Gson instance. For userType 2, entries whose
			// showInWindow is false are removed from the returned list only.
			workspaceBeans = new Gson().fromJson(result, type);
			if(userType == 2) {
				Iterator<WorkspaceBean> iterator = workspaceBeans.iterator();
				while (iterator.hasNext()) {
					WorkspaceBean w = iterator.next();
					if(!w.showInWindow) {
						iterator.remove();
					}
				}
			}
		}
		return workspaceBeans;
	}

	public static void saveWorkspace(List<WorkspaceBean> workspaces) {
		saveString(USER_WORKSPACE, GsonUtil.toJson(workspaces));
	}

	/**
	 * The URL itself is the preference key, so cookies share the file with the user keys and a URL
	 * equal to a fixed key name would overwrite that value.
	 */
	public static void saveCookie(String url, String cookie) {
		saveString(url, cookie);
	}

	public static String getCookie(String url) {
		String cookie = getString(url);
		return cookie;
	}


    /**
     * apply writes to disk asynchronously and returns nothing, unlike the commit in
     * saveStringWithCallback.
     */
    private static void saveString(String key, String value) {
        getEditor().putString(key, value);
        getEditor().apply();
    }

    private static boolean saveStringWithCallback(String key, String value) {
        getEditor().putString(key, value);
        return getEditor().commit();
    }

    /**
     * Missing strings read as "", and getLong/getInt return 0. Callers treat these defaults as not
     * set.
     */
    private static String getString(String key) {
        return getSharedPreferences().getString(key, "");
    }

    private static void saveLong(String key, long value) {
        getEditor().putLong(key, value);
        getEditor().apply();
    }

    private static long getLong(String key) {
        return getSharedPreferences().getLong(key, 0);
    }
    private static void saveInt(String key, int value) {
        getEditor().putInt(key, value);
        getEditor().apply();
    }

    private static int getInt(String key) {
        return getSharedPreferences().getInt(key, 0);
    }

    /**
     * Requires MyApplication.getInstance() to return the application before the first read or
     * write.
     */
    private static SharedPreferences getSharedPreferences() {
        if (mSharedPreferences == null) {
            mSharedPreferences = MyApplication.getInstance().getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    /**
     * SharedPreferences.edit() hands out a new editor on each call. Caching one means every put
     * goes to the same editor and is flushed by whichever apply or commit comes next.
     */
    private static SharedPreferences.Editor getEditor() {
        if (mEditor == null) {
            mEditor = getSharedPreferences().edit();
        }
        return mEditor;
    }

    /**
     * Clears every key in the file and commits synchronously: profile, groups, workspace and
     * cookies alike.
     */
    public static void cleanUser() {
        getEditor().clear();
        getEditor().commit();
    }

    /**
     * 增加或更新团队信息
     */
    public static boolean updateUserGroupInfo(UserGroupBean data){
        // Groups are matched by id. A match is replaced by data, and every non-matching entry is
        // marked inactive, so data's own active flag decides whether any team is active. For
        // example ids [1, 2] updated with id 5 leaves 1 and 2 inactive and appends 5.
        boolean existsFlag = false;
        List<UserGroupBean> userGroupBeans = getUserGroups();
        if (userGroupBeans != null && userGroupBeans.size() > 0){
            int count = 0;
            while (count < userGroupBeans.size()){
                UserGroupBean item = userGroupBeans.get(count);
                if (item.getId() == data.getId()){
                    userGroupBeans.set(count, data);
                    existsFlag = true;
                }else {
                    item.setActive(false);
                }
                count ++;
            }
        }else {
            userGroupBeans = new ArrayList<>();
        }
        if (!existsFlag){
            userGroupBeans.add(data);
        }
        return saveUserGroups(userGroupBeans);
    }

    public static UserGroupBean removeUserGroupInfo(UserGroupBean data){
        if (data != null) {
            // Looks up the current team before the list changes. This is null when the active team
            // is not a normal team, because getCurrentGroupId then returns "" and parsing that
            // fails.
            UserGroupBean curretaUserGroupBean = getUserGroupByGroupId(getCurrentGroupId());
            List<UserGroupBean> userGroupBeans = getUserGroups();
            if (null != userGroupBeans && userGroupBeans.size() > 0) {
                int index = 0;
                int removeIndex = 0;
                boolean isRemove = false;
                while (index < userGroupBeans.size()) {
                    UserGroupBean item = userGroupBeans.get(index);
                    // When the group being removed is the current one, entries are re-flagged so
                    // that a personal-type entry becomes active and becomes the returned group.
                    if (curretaUserGroupBean != null && data.getId() == curretaUserGroupBean.getId()) { //删除的是当前，重新设置默认
                        if (item.getTeamType()==TeamTypeEnum.PERSONAL.getNum()) {
                            item.setActive(true);
                            curretaUserGroupBean = item;
                        } else {
                            item.setActive(false);
                        }
                    }
                    // Only the last index whose id matches is removed; the list is saved
                    // afterwards even when nothing matched.
                    if (item.getId() == data.getId()) {
                        isRemove = true;
                        removeIndex = index;
                    }
                    index++;
                }
                if (isRemove) {
                    userGroupBeans.remove(removeIndex);
                }

                saveUserGroups(userGroupBeans);
            }
            // Returns the current group, or the personal group that replaced it. This can be null
            // when no normal team was active.
            return curretaUserGroupBean;
        }

        return null;
    }

    /**
     * 获取当前团队ID
     */
    public static String getCurrentGroupId(){
        // Scans for the first active entry. Personal, add-item and sub-item types stop the scan
        // with "", a normal team yields its id as text, and an active entry of any other type is
        // skipped. With no active entry the result is "".
        String teamId = "";
        List<UserGroupBean> userGroupBeans = getUserGroups();
        if (null != userGroupBeans && userGroupBeans.size() != 0){
            for (UserGroupBean groupBean : userGroupBeans){
                if (groupBean.isActive()){
                    if (groupBean.getTeamType()==TeamTypeEnum.PERSONAL.getNum()
                            || groupBean.getTeamType()==TeamTypeEnum.ADD_ITEM.getNum()
                            || groupBean.getTeamType()==TeamTypeEnum.SUB_ITEM.getNum()){
                        break;
                    }else if (groupBean.getTeamType()==TeamTypeEnum.NORMAL.getNum()){
                        teamId = groupBean.getId() +"";
                        break;
                    }
                }
            }
        }
        return teamId;
    }

    /**
     * 根据团队ID获取团队
     */
    public static UserGroupBean getUserGroupByGroupId(String teamId){
        // A null or non-numeric id, including "", returns null before the list is read. Otherwise
        // the first non-null entry with an equal id is returned, or null if none matches.
        long id=0;
        UserGroupBean userGroupBean = null;
        try {
            id = Long.parseLong(teamId);
        }catch (Exception e){
            return null;
        }
        List<UserGroupBean> userGroupBeans = getUserGroups();
        if (null != userGroupBeans && userGroupBeans.size() != 0){
            for (UserGroupBean groupBean : userGroupBeans){
                if (groupBean != null && groupBean.getId()==id){
                    userGroupBean = groupBean;
                    break;
                }
            }
        }
        return userGroupBean;

    }
}

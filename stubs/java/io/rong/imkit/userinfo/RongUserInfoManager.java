/*
 * Stand-in for RongCloud imkit's RongUserInfoManager: caches of user info and group member info.
 * A cache miss asks the app's provider, once per id while that provider is set; a provider that
 * answers null fills the cache later with refresh...Cache. Each refresh notifies the kit's screens.
 */
package io.rong.imkit.userinfo;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.Set;

import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> userCache = new ConcurrentHashMap<>();
    private final Map<String, GroupUserInfo> groupUserCache = new ConcurrentHashMap<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private final Set<String> asked = ConcurrentHashMap.newKeySet();
    private final Set<String> groupAsked = ConcurrentHashMap.newKeySet();
    private UserDataProvider.UserInfoProvider userInfoProvider;
    private UserDataProvider.GroupUserInfoProvider groupUserInfoProvider;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** isCacheUserInfo is kept for the SDK's signature; answers are always cached. */
    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        asked.clear();
    }

    public void setGroupUserInfoProvider(UserDataProvider.GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        groupUserInfoProvider = provider;
        groupAsked.clear();
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info = userCache.get(userId);
        if (info == null && userInfoProvider != null && asked.add(userId)) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null) {
                userCache.put(userId, info);
            }
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        userCache.put(userInfo.getUserId(), userInfo);
        notifyObservers();
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        if (groupId == null || userId == null) {
            return null;
        }
        String key = groupId + "\n" + userId;
        GroupUserInfo info = groupUserCache.get(key);
        if (info == null && groupUserInfoProvider != null && groupAsked.add(key)) {
            info = groupUserInfoProvider.getGroupUserInfo(groupId, userId);
            if (info != null) {
                groupUserCache.put(key, info);
            }
        }
        return info;
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        if (groupUserInfo == null || groupUserInfo.getGroupId() == null || groupUserInfo.getUserId() == null) {
            return;
        }
        groupUserCache.put(groupUserInfo.getGroupId() + "\n" + groupUserInfo.getUserId(), groupUserInfo);
        notifyObservers();
    }

    /** For the kit's screens: runs the observer after each cache refresh. */
    public void addObserver(Runnable observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    private void notifyObservers() {
        if (observers.isEmpty()) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::notifyObservers);
            return;
        }
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}

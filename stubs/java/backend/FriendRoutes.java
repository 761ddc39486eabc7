/*
 * Stand-in for the app backend's friend, request (apply), conversation setting and conversation
 * info endpoints (see GlobalUrl).
 */
package backend;

import static backend.BackendServer.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.ApiError;

class FriendRoutes {

    static void register(BackendServer server, State state) {
        server.on("POST", "/api/friend/apply", r -> {
            apply(state, r.user(), AccountRoutes.user(state, r.need("friendId")), r.str("content"), r.str("remark"));
            return null;
        });
        server.on("POST", "/api/friend/apply-by-phone", r -> {
            State.User friend = state.userByPhone(r.need("phone"));
            if (friend == null) throw new ApiError(404, "该手机号未注册");
            apply(state, r.user(), friend, "", "");
            return null;
        });
        server.on("GET", "/api/friend/apply/list", r -> {
            State.User me = r.user();
            List<Object> list = new ArrayList<>();
            for (State.Apply a : visibleTo(state, me.id)) {
                a.read = true;
                State.User from = state.users.get(a.fromId);
                State.Group group = state.groups.get(a.groupId);
                list.add(0, map("id", a.id, "inviteesType", a.type, "isAgree", a.status,
                        "inviteesId", from.id, "inviteesName", state.nameFor(me.id, from), "inviteesIcon", from.icon,
                        "phone", from.phone, "applyExplain", a.explain,
                        "inviteesGroupName", group == null ? "" : group.name));
            }
            return list;
        });
        server.on("GET", "/api/friend/apply/unread", r -> {
            int count = 0;
            for (State.Apply a : visibleTo(state, r.user().id)) {
                if (a.status == 0 && !a.read) count++;
            }
            return count;
        });
        server.on("POST", "/api/apply/agree", r -> {
            State.User me = r.user();
            State.Apply a = state.applies.get(r.need("id"));
            if (a == null || !visibleTo(state, me.id).contains(a)) throw new ApiError(404, "申请不存在或已处理");
            if (a.status != 0) throw new ApiError(400, "该申请已处理");
            State.Group group = state.groups.get(a.groupId);
            if (a.type == 2) {
                state.friendsOf(a.fromId).put(a.toId, a.remark);
                state.friendsOf(a.toId).putIfAbsent(a.fromId, "");
            } else if (group == null) {
                throw new ApiError(404, "该群组已解散");
            } else {
                group.members.add(a.type == 0 ? me.id : a.fromId);
            }
            a.status = 1;
            return null;
        });
        server.on("POST", "/api/apply/delete", r -> {
            State.User me = r.user();
            State.Apply a = state.applies.get(r.need("noticeId"));
            if (a == null || !(visibleTo(state, me.id).contains(a) || a.fromId.equals(me.id))) {
                throw new ApiError(404, "申请不存在");
            }
            state.applies.remove(a.id);
            return null;
        });
        server.on("POST", "/api/friend/delete", r -> {
            State.User me = r.user();
            String friendId = r.need("friendId");
            state.friendsOf(me.id).remove(friendId);
            state.friendsOf(friendId).remove(me.id);
            return null;
        });
        server.on("POST", "/api/friend/list", r -> {
            State.User me = r.user();
            List<Object> list = new ArrayList<>();
            for (String id : state.friendsOf(me.id).keySet()) {
                State.User f = state.users.get(id);
                list.add(map("friendId", f.id, "name", state.nameFor(me.id, f), "friendIcon", f.icon,
                        "convenient", f.phone, "groupName", ""));
            }
            return list;
        });
        server.on("POST", "/api/friend/remark", r -> {
            State.User me = r.user();
            String friendId = r.need("friendId");
            if (!state.areFriends(me.id, friendId)) throw new ApiError(400, "对方不是你的好友");
            state.friendsOf(me.id).put(friendId, r.str("remark"));
            return null;
        });

        // ---- conversation settings: isTopping, isAlert per user and chat target
        server.on("POST", "/api/conversation/setting", r -> {
            State.User me = r.user();
            State.User friend = AccountRoutes.user(state, r.need("friendId"));
            int[] s = state.chatSetting(me.id, friend.id);
            return map("isTopping", s[0], "isAlert", s[1], "name", state.nameFor(me.id, friend), "userIcon", friend.icon);
        });
        server.on("POST", "/api/conversation/setting/update", r -> {
            State.User me = r.user();
            String target = r.str("groupId").isEmpty() ? r.need("friendId") : r.str("groupId");
            int type = r.num("type");
            if (type != 1 && type != 2) throw new ApiError(400, "参数错误");
            int[] s = state.chatSetting(me.id, target);
            s[type - 1] = 1 - s[type - 1];
            return null;
        });
        // body {userIds: [{id, type}]}: type 1 a user, 2 a group, 3 "id_..." (the id before "_")
        server.on("POST", "/api/message/conversation-info", r -> {
            State.User me = r.user();
            Map<String, Object> data = new LinkedHashMap<>();
            JsonElement ids = r.body.get("userIds");
            if (ids == null || !ids.isJsonArray()) return data;
            for (JsonElement e : ids.getAsJsonArray()) {
                String key = ((JsonObject) e).get("id").getAsString();
                String id = key.contains("_") ? key.substring(0, key.indexOf('_')) : key;
                int[] s = state.chatSetting(me.id, id);
                State.User user = state.users.get(id);
                State.Group group = state.groups.get(id);
                if (user != null) {
                    data.put(key, map("name", state.nameFor(me.id, user), "userName", user.name, "userIcon", user.icon,
                            "isTopping", s[0], "isAlert", s[1]));
                } else if (group != null) {
                    List<Object> users = new ArrayList<>();
                    for (String m : group.members) {
                        State.User u = state.users.get(m);
                        if (users.size() < 9) users.add(map("userName", state.nameIn(group, u), "userIcon", u.icon));
                    }
                    data.put(key, map("name", group.name, "userName", group.name, "userIcon", group.icon,
                            "isTopping", s[0], "isAlert", s[1],
                            "userInfo", map("msgNum", group.members.size(), "userList", users, "team", group.team)));
                }
            }
            return data;
        });
    }

    private static void apply(State state, State.User me, State.User friend, String content, String remark) {
        if (friend == me) throw new ApiError(400, "不能添加自己为好友");
        if (state.areFriends(me.id, friend.id)) throw new ApiError(400, "对方已是你的好友");
        for (State.Apply a : state.applies.values()) {
            if (a.type == 2 && a.status == 0 && a.fromId.equals(me.id) && a.toId.equals(friend.id)) {
                state.applies.remove(a.id);
                break;
            }
        }
        newApply(state, 2, me.id, friend.id, null, content, remark);
    }

    static State.Apply newApply(State state, int type, String fromId, String toId, String groupId,
                                String explain, String remark) {
        State.Apply a = new State.Apply();
        a.id = state.newId();
        a.type = type;
        a.fromId = fromId;
        a.toId = toId;
        a.groupId = groupId;
        a.explain = explain;
        a.remark = remark;
        state.applies.put(a.id, a);
        return a;
    }

    /** Requests the user answers: those sent to him, and join requests of groups he manages. */
    static List<State.Apply> visibleTo(State state, String userId) {
        List<State.Apply> list = new ArrayList<>();
        for (State.Apply a : state.applies.values()) {
            State.Group group = state.groups.get(a.groupId);
            if (userId.equals(a.toId) || a.type == 1 && group != null && State.post(group, userId) > 0) list.add(a);
        }
        return list;
    }

    /**
     * Waiting requests for the user's badges: for a team, its join requests he decides; for the
     * personal space (teamId null), friend requests and invitations sent to him.
     */
    static List<State.Apply> waitingFor(State state, String userId, String teamId) {
        List<State.Apply> list = new ArrayList<>();
        for (State.Apply a : visibleTo(state, userId)) {
            if (a.status == 0 && (teamId == null ? a.type != 1 : a.type == 1 && teamId.equals(a.groupId))) list.add(a);
        }
        return list;
    }
}

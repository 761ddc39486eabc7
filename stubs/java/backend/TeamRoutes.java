/*
 * Stand-in for the app backend's team and group endpoints (see GlobalUrl): teams and group chats,
 * members, managers, nicknames, switches, invite codes and announcements, and the user's team
 * list (UserGroupBean entries, the personal space first).
 */
package backend;

import static backend.BackendServer.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

class TeamRoutes {

    /** Code the app reads as "the team no longer exists" (MainActivity.onTeamChangeFail). */
    static final int CODE_TEAM_GONE = 218;
    private static final long CODE_LIFETIME = 7L * 24 * 3600 * 1000;

    static void register(BackendServer server, State state) {
        // ---- team
        server.on("POST", "/api/team/create", r -> {
            State.User me = r.user();
            State.Group team = newGroup(state, me.id, r.need("teamName"), true);
            team.trade = r.str("trade");
            team.scale = r.str("scale");
            return enter(state, r.session(), team);
        });
        server.on("POST", "/api/team/join", r -> {
            State.User me = r.user();
            State.Group group = state.groups.get(r.need("teamId"));
            if (group == null) throw new ApiError(CODE_TEAM_GONE, "该团队已解散");
            if (!group.members.contains(me.id) && group.switches[3] == 1) {
                state.applies.values().removeIf(a -> a.type == 1 && a.status == 0 && a.fromId.equals(me.id)
                        && group.id.equals(a.groupId));
                FriendRoutes.newApply(state, 1, me.id, null, group.id, "", "");
                throw new ApiError(202, "已提交申请，请等待管理员审核");
            }
            group.members.add(me.id);
            return enter(state, r.session(), group);
        });
        server.on("POST", "/api/team/change", r -> {
            State.Session session = r.session();
            String teamId = r.str("teamId");
            if (teamId.isEmpty() || teamId.equals(session.userId)) {
                session.teamId = null;
                return personalEntry(state, session);
            }
            State.Group team = state.groups.get(teamId);
            if (team == null || !team.team || !team.members.contains(session.userId)) {
                throw new ApiError(CODE_TEAM_GONE, "该团队不存在或你已不在团队中");
            }
            return enter(state, session, team);
        });
        server.on("GET", "/api/team/mine", r -> userGroups(state, r.session()));
        server.on("GET", "/api/team/by-code", r -> {
            State.User me = r.user();
            State.Group group = state.groupByCode(r.need("teamCode"));
            if (group == null) throw new ApiError(404, "邀请码无效或已过期");
            return map("id", group.id, "groupName", group.name, "isTeam", group.team ? "1" : "0",
                    "in", group.members.contains(me.id));
        });
        server.on("POST", "/api/team/code", r -> {
            State.Group group = member(state, r, "groupId");
            if (group.code == null || group.codeExpiry <= System.currentTimeMillis()) {
                group.code = state.newGroupCode();
                group.codeExpiry = System.currentTimeMillis() + CODE_LIFETIME;
            }
            return map("teamCode", group.code, "time", State.formatTime(group.codeExpiry));
        });
        server.on("POST", "/api/team/edit", r -> {
            State.Group group = member(state, r, "teamId");
            String data = r.need("data");
            if (r.num("type") == 0) {
                manager(group, r);
                group.name = data;
            } else {
                group.nicks.put(r.user().id, data);
            }
            return null;
        });
        server.on("GET", "/api/team/list", r -> {
            State.User me = r.user();
            boolean created = r.num("type") == 1;
            List<Object> list = new ArrayList<>();
            for (State.Group g : state.groups.values()) {
                if (g.members.contains(me.id) && created == me.id.equals(g.ownerId)) {
                    List<Object> users = new ArrayList<>();
                    for (String m : g.members) {
                        State.User u = state.users.get(m);
                        if (users.size() < 9) users.add(map("userName", state.nameIn(g, u), "userIcon", u.icon));
                    }
                    list.add(map("id", g.id, "groupName", g.name, "icon", g.icon, "isTeam", g.team ? 1 : 0,
                            "userList", users));
                }
            }
            return list;
        });
        server.on("GET", "/api/team/of-user", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (State.Group team : state.groupsOf(AccountRoutes.user(state, r.need("userId")).id, true)) {
                list.add(map("id", team.id, "groupName", team.name));
            }
            return list;
        });
        server.on("POST", "/api/team/quit", r -> quit(state, r, "teamId"));
        server.on("GET", "/api/team/apply/list", r -> {
            State.User me = r.user();
            List<Object> list = new ArrayList<>();
            for (State.Apply a : state.applies.values()) {
                State.Group g = state.groups.get(a.groupId);
                if (a.type == 0 && a.status == 0 && me.id.equals(a.toId) && g != null && g.team) {
                    list.add(map("applyId", a.id, "id", g.id, "teamName", g.name, "icon", g.icon));
                }
            }
            return list;
        });

        // ---- announcements
        server.on("POST", "/api/team/notice/add", r -> {
            State.Group group = manager(member(state, r, "groupId"), r);
            State.Notice n = new State.Notice();
            n.id = state.newId();
            n.groupId = group.id;
            n.authorId = r.user().id;
            n.content = r.need("content");
            state.notices.put(n.id, n);
            // the app shows this text as its toast
            return "公告已发布";
        });
        server.on("POST", "/api/team/notice/edit", r -> {
            State.Notice n = notice(state, r);
            n.content = r.need("content");
            n.time = System.currentTimeMillis();
            return "公告已修改";
        });
        server.on("POST", "/api/team/notice/delete", r -> {
            state.notices.remove(notice(state, r).id);
            return null;
        });
        server.on("POST", "/api/team/notice/top", r -> {
            notice(state, r).top = r.num("top") == 1;
            return null;
        });
        server.on("GET", "/api/team/notice/list", r -> {
            State.Group group = member(state, r, "groupId");
            List<Object> list = new ArrayList<>();
            for (State.Notice n : notices(state, group)) {
                list.add(map("id", n.id, "noticeContent", n.content, "isTop", n.top ? 1 : 0,
                        "createTime", State.formatTime(n.time),
                        "name", state.nameIn(group, state.users.get(n.authorId))));
            }
            return list;
        });

        // ---- sharing a notebook with some members of a team
        server.on("GET", "/api/book/share/members", r -> {
            State.User me = r.user();
            State.Group g = member(state, r, "groupId");
            java.util.Set<String> shared = state.bookShares.getOrDefault(g.id + "/" + r.need("bookId"), java.util.Set.of());
            List<Object> list = new ArrayList<>();
            for (String id : g.members) {
                if (!id.equals(me.id)) {
                    list.add(map("userId", id, "name", state.nameIn(g, state.users.get(id)), "shared", shared.contains(id)));
                }
            }
            return list;
        });
        server.on("POST", "/api/book/share/members/save", r -> {
            State.Group g = member(state, r, "groupId");
            java.util.Set<String> shared = new java.util.LinkedHashSet<>(r.list("userIds"));
            shared.retainAll(g.members);
            state.bookShares.put(g.id + "/" + r.need("bookId"), shared);
            return null;
        });

        // ---- group
        server.on("POST", "/api/group/create", r -> {
            State.User me = r.user();
            List<String> ids = r.list("userIds");
            StringBuilder name = new StringBuilder(state.nameFor(null, me));
            for (String id : ids) {
                State.User u = AccountRoutes.user(state, id);
                if (name.length() < 20) name.append("、").append(state.nameFor(null, u));
            }
            State.Group group = newGroup(state, me.id, name.toString(), false);
            group.members.addAll(ids);
            return map("groupId", group.id, "groupName", group.name);
        });
        server.on("POST", "/api/group/info", r -> {
            State.User me = r.user();
            State.Group g = member(state, r, "groupId");
            List<Object> admins = new ArrayList<>();
            List<Object> users = new ArrayList<>();
            for (String id : g.managers) admins.add(teamUser(state, g, id));
            for (String id : g.members) users.add(teamUser(state, g, id));
            List<State.Notice> notices = notices(state, g);
            State.Notice notice = notices.isEmpty() ? null : notices.get(0);
            int[] s = state.chatSetting(me.id, g.id);
            return map("groupName", g.name, "groupIcon", g.icon, "groupNick", g.nicks.getOrDefault(me.id, ""),
                    "administratorList", admins, "groupUserList", users, "isTopping", s[0], "isAlert", s[1],
                    "onlyLeaderOperation", g.switches[1], "isMemberSharing", g.switches[2],
                    "noticeId", notice == null ? "" : notice.id, "noticeContent", notice == null ? "" : notice.content,
                    "post", State.post(g, me.id), "admin", me.id.equals(g.ownerId), "team", g.team);
        });
        server.on("POST", "/api/group/members", r -> {
            State.Group g = member(state, r, "groupId");
            List<Object> list = new ArrayList<>();
            for (String id : g.members) {
                State.User u = state.users.get(id);
                list.add(map("friendId", id, "name", state.nameFor(null, u), "friendIcon", u.icon,
                        "groupName", g.nicks.getOrDefault(id, "")));
            }
            return list;
        });
        server.on("GET", "/api/group/member/list", r -> {
            State.Group g = member(state, r, "groupId");
            List<Object> list = new ArrayList<>();
            for (String id : g.members) {
                Map<String, Object> user = teamUser(state, g, id);
                user.put("post", State.post(g, id));
                list.add(user);
            }
            return list;
        });
        server.on("POST", "/api/group/member/add", r -> {
            State.Group g = member(state, r, "groupId");
            if (g.switches[1] == 1) manager(g, r);
            for (String id : r.list("ids")) g.members.add(AccountRoutes.user(state, id).id);
            return null;
        });
        server.on("POST", "/api/group/member/remove", r -> {
            State.Group g = manager(member(state, r, "groupId"), r);
            for (String id : r.list("ids")) {
                if (State.post(g, id) >= State.post(g, r.user().id)) throw new ApiError(400, "不能移除群主或管理员");
                leave(state, g, id);
            }
            return null;
        });
        server.on("POST", "/api/group/invite", r -> {
            State.Group g = member(state, r, "groupId");
            State.User user = AccountRoutes.user(state, r.need("userId"));
            if (g.members.contains(user.id)) throw new ApiError(400, "对方已在群内");
            FriendRoutes.newApply(state, 0, r.user().id, user.id, g.id, "", "");
            return null;
        });
        server.on("POST", "/api/group/admin", r -> {
            State.Group g = owner(member(state, r, "groupId"), r);
            for (String id : r.list("userIds")) {
                if (r.num("type") == 1 && g.members.contains(id) && !id.equals(g.ownerId)) g.managers.add(id);
                else if (r.num("type") == 2) g.managers.remove(id);
            }
            return null;
        });
        server.on("POST", "/api/group/transfer", r -> {
            State.Group g = owner(member(state, r, "groupId"), r);
            String friendId = r.need("friendId");
            if (!g.members.contains(friendId)) throw new ApiError(400, "对方不在群内");
            g.managers.remove(friendId);
            g.ownerId = friendId;
            return null;
        });
        server.on("POST", "/api/group/disband", r -> {
            State.Group g = owner(member(state, r, "groupId"), r);
            state.groups.remove(g.id);
            state.applies.values().removeIf(a -> g.id.equals(a.groupId));
            state.notices.values().removeIf(n -> g.id.equals(n.groupId));
            for (State.Session s : state.sessions.values()) {
                if (g.id.equals(s.teamId)) s.teamId = null;
            }
            return null;
        });
        server.on("POST", "/api/group/quit", r -> quit(state, r, "groupId"));
        server.on("POST", "/api/group/icon", r -> {
            State.Group g = member(state, r, "groupId");
            if (State.post(g, r.user().id) < 1) throw new ApiError(403, "只有群主和管理员可以修改");
            g.icon = r.str("icon");
            return null;
        });
        server.on("GET", "/api/group/setting", r -> {
            State.Group g = member(state, r, "groupId");
            return map("onlyLeaderOperation", g.switches[1], "isMemberSharing", g.switches[2],
                    "isExamine", g.switches[3], "allProhibitionsSpeak", g.switches[4]);
        });
        server.on("POST", "/api/group/setting/switch", r -> {
            State.Group g = manager(member(state, r, "groupId"), r);
            int type = r.num("type");
            if (type < 1 || type > 4) throw new ApiError(400, "参数错误");
            g.switches[type] = 1 - g.switches[type];
            return g.switches[type] == 1;
        });
    }

    /** The user's team list: the personal space, then his teams; the current one is active. */
    static List<Object> userGroups(State state, State.Session session) {
        List<Object> list = new ArrayList<>();
        list.add(personalEntry(state, session));
        for (State.Group team : state.groupsOf(session.userId, true)) list.add(entry(session, team));
        return list;
    }

    private static Map<String, Object> personalEntry(State state, State.Session session) {
        return map("id", Long.parseLong(session.userId), "teamName", "个人", "teamType", 2,
                "icon", state.users.get(session.userId).icon, "rongToken", session.token,
                "active", session.teamId == null, "temp", false, "unRead", 0);
    }

    private static Map<String, Object> entry(State.Session session, State.Group team) {
        return map("id", Long.parseLong(team.id), "teamName", team.name, "teamType", 1, "icon", team.icon,
                "rongToken", session.token, "active", team.id.equals(session.teamId), "temp", false, "unRead", 0);
    }

    /** Makes the team current for the session (a group chat leaves it as it is); its entry. */
    private static Map<String, Object> enter(State state, State.Session session, State.Group group) {
        if (group.team) session.teamId = group.id;
        return entry(session, group);
    }

    private static State.Group newGroup(State state, String ownerId, String name, boolean team) {
        State.Group g = new State.Group();
        g.id = state.newId();
        g.name = name;
        g.team = team;
        g.ownerId = ownerId;
        g.members.add(ownerId);
        state.groups.put(g.id, g);
        return g;
    }

    /** The group named by the parameter, which the user must belong to. */
    private static State.Group member(State state, Request r, String key) {
        State.Group g = state.groups.get(r.need(key));
        if (g == null) throw new ApiError(CODE_TEAM_GONE, "该群组已解散");
        if (!g.members.contains(r.user().id)) throw new ApiError(403, "你不在该群组中");
        return g;
    }

    private static State.Group manager(State.Group g, Request r) {
        if (State.post(g, r.user().id) < 1) throw new ApiError(403, "只有群主和管理员可以操作");
        return g;
    }

    private static State.Group owner(State.Group g, Request r) {
        if (State.post(g, r.user().id) < 2) throw new ApiError(403, "只有群主可以操作");
        return g;
    }

    private static Object quit(State state, Request r, String key) {
        State.Group g = member(state, r, key);
        if (r.user().id.equals(g.ownerId)) throw new ApiError(400, "请先转让群主后再退出");
        leave(state, g, r.user().id);
        return null;
    }

    private static void leave(State state, State.Group g, String userId) {
        g.members.remove(userId);
        g.managers.remove(userId);
        g.nicks.remove(userId);
        for (State.Session s : state.sessions.values()) {
            if (s.userId.equals(userId) && g.id.equals(s.teamId)) s.teamId = null;
        }
    }

    private static Map<String, Object> teamUser(State state, State.Group g, String id) {
        State.User u = state.users.get(id);
        return map("friendId", id, "name", state.nameIn(g, u), "friendIcon", u.icon);
    }

    /** The group's announcements, pinned first, then newest first. */
    private static List<State.Notice> notices(State state, State.Group g) {
        List<State.Notice> list = new ArrayList<>();
        for (State.Notice n : state.notices.values()) {
            if (n.groupId.equals(g.id)) list.add(n);
        }
        list.sort((a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.time, a.time));
        return list;
    }

    /** The announcement named by noticeId, which the user may change (a manager of its group). */
    private static State.Notice notice(State state, Request r) {
        State.Notice n = state.notices.get(r.need("noticeId"));
        if (n == null) throw new ApiError(404, "公告不存在");
        manager(state.groups.get(n.groupId), r);
        return n;
    }
}

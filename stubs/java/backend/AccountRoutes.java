/*
 * Stand-in for the app backend's account, app, user and file endpoints (see GlobalUrl): sign-in
 * with a password or an SMS code, passwords, the update check, profiles, feedback and uploads.
 */
package backend;

import static backend.BackendServer.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.ApiError;
import backend.BackendServer.Part;
import backend.BackendServer.Request;

class AccountRoutes {

    static void register(BackendServer server, State state) {
        // ---- account
        server.on("POST", "/api/account/sms-code", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号");
            state.sendSmsCode(phone);
            return null;
        });
        server.on("POST", "/api/account/login", r -> {
            String phone = r.need("phone");
            State.User user = state.userByPhone(phone);
            if (!r.str("code").isEmpty()) {
                if (!state.useSmsCode(phone, r.str("code"))) throw new ApiError(400, "验证码错误");
                if (user == null) {
                    // a new phone signs up: no name yet, so the app asks for the profile first
                    user = state.users.get(state.createAccount(phone, null, null));
                }
            } else if (user == null || user.password == null || !user.password.equals(r.str("password"))) {
                throw new ApiError(400, "手机号或密码错误");
            }
            return loginData(state, user, state.signIn(user));
        });
        server.on("POST", "/api/account/logout", r -> {
            state.sessions.remove(r.session().token);
            return null;
        });
        server.on("POST", "/api/account/password/forget", r -> {
            State.User user = state.userByPhone(r.need("phone"));
            if (user == null) throw new ApiError(400, "该手机号未注册");
            setPassword(state, user, r);
            return null;
        });
        server.on("POST", "/api/account/password/reset", r -> {
            State.User user = r.user();
            if (!user.phone.equals(r.str("phone"))) throw new ApiError(400, "手机号与当前账号不符");
            setPassword(state, user, r);
            return null;
        });

        // ---- app
        server.on("GET", "/api/app/version", r -> {
            State.AppVersion v = state.versions.get(r.num("source"));
            boolean newer = v != null && v.versionCode > r.num("versionCode");
            return newer ? map("checkUpdate", true, "versionCode", v.versionCode, "versionName", v.versionName,
                    "size", v.size, "info", v.info, "url", v.url) : map("checkUpdate", false);
        });
        server.on("POST", "/admin/apply/submitFeedback", r -> {
            Map<String, Object> feedback = map("content", r.str("feedbackContent"), "phone", r.str("userPhone"),
                    "pictures", r.list("feedbackChartList"), "version", r.str("versionNumber"),
                    "time", System.currentTimeMillis());
            state.feedback.add(feedback);
            return null;
        });

        // ---- user
        server.on("POST", "/api/user/edit", r -> {
            State.User user = r.user();
            // the app sends an empty icon when the portrait is not changed
            if (!r.str("userIcon").isEmpty()) user.icon = r.str("userIcon");
            if (r.body.has("gender")) user.gender = r.str("gender");
            if (!r.str("name").trim().isEmpty()) user.name = r.str("name").trim();
            return map("id", user.id, "name", user.name, "gender", user.gender, "userIcon", user.icon,
                    "rongToken", r.session().token);
        });
        server.on("POST", "/api/user/info", r -> userInfo(state, r.user().id, user(state, r.need("userId")), null));
        server.on("POST", "/api/group/user-info", r -> userInfo(state, r.user().id,
                user(state, r.need("userId")), state.groups.get(r.str("groupId"))));
        server.on("POST", "/api/user/by-phone", r -> {
            State.User me = r.user();
            List<Object> list = new ArrayList<>();
            State.User found = state.userByPhone(r.need("phone"));
            if (found != null) {
                State.Group group = state.groups.get(r.str("groupId"));
                // flag: already added (type 1: in the group, else: a friend or oneself)
                boolean flag = "1".equals(r.str("type")) ? group != null && group.members.contains(found.id)
                        : found == me || state.areFriends(me.id, found.id);
                list.add(map("id", found.id, "name", state.nameFor(me.id, found), "userIcon", found.icon,
                        "teamName", firstTeamName(state, found.id), "flag", flag));
            }
            return list;
        });
        server.on("GET", "/api/user/dynamic", r -> {
            State.User me = r.user();
            State.User user = user(state, r.need("userId"));
            // the public records are the window domain's; none are kept here
            return map("userName", state.nameFor(me.id, user), "userIcon", user.icon,
                    "groupName", firstTeamName(state, user.id), "publicityMsgList", new ArrayList<>());
        });
        server.on("GET", "/api/user/bubble-count", r -> {
            State.Session session = r.session();
            List<Object> list = new ArrayList<>();
            list.add(map("id", session.userId, "totalCount", FriendRoutes.waitingFor(state, session.userId, null).size()));
            for (State.Group team : state.groupsOf(session.userId, true)) {
                list.add(map("id", team.id, "totalCount", FriendRoutes.waitingFor(state, session.userId, team.id).size()));
            }
            return list;
        });

        // ---- file: parts "file", "img", "voice"; data url (first part), imgUrl, voiceUrl
        BackendServer.Handler upload = r -> {
            if (r.parts.isEmpty()) throw new ApiError(400, "没有上传文件");
            Map<String, Object> data = map();
            for (Map.Entry<String, Part> e : r.parts.entrySet()) {
                State.StoredFile file = new State.StoredFile();
                file.name = e.getValue().fileName;
                file.contentType = e.getValue().contentType;
                file.bytes = e.getValue().bytes;
                String id = state.newId();
                state.files.put(id, file);
                String url = state.baseUrl + BackendServer.FILES_PATH + id + "/" + java.net.URLEncoder.encode(
                        file.name, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
                data.putIfAbsent("url", url);
                if (!e.getKey().equals("file")) data.put(e.getKey() + "Url", url);
            }
            return data;
        };
        server.on("POST", "/api/file/upload", upload);
        server.on("POST", "/file/upload", upload);
    }

    static State.User user(State state, String id) {
        State.User user = state.users.get(id);
        if (user == null) throw new ApiError(404, "用户不存在");
        return user;
    }

    private static void setPassword(State state, State.User user, Request r) {
        if (!state.useSmsCode(user.phone, r.str("code"))) throw new ApiError(400, "验证码错误");
        String password = r.need("password");
        if (password.length() < 6) throw new ApiError(400, "密码至少6位");
        user.password = password;
    }

    /** LoginBean.Data: the user with his token, the current team and his teams. */
    static Map<String, Object> loginData(State state, State.User user, State.Session session) {
        return map("id", user.id, "name", user.name, "gender", user.gender, "userIcon", user.icon,
                "userPhone", user.phone, "role", user.role, "rongToken", session.token,
                "teamId", session.teamId == null ? "" : session.teamId,
                "activationTime", user.activationTime, "trialTime", user.trialTime,
                "expiredTime", user.expiredTime, "vip", user.vip,
                "userGroups", TeamRoutes.userGroups(state, session));
    }

    /** UserInfoBean.Data: name as the viewer sees it (in the group when given), own name, icon, phone. */
    private static Map<String, Object> userInfo(State state, String viewerId, State.User user, State.Group group) {
        String name = group != null && group.members.contains(user.id) ? state.nameIn(group, user)
                : state.nameFor(viewerId, user);
        return map("name", name, "userName", user.name, "userIcon", user.icon, "phone", user.phone);
    }

    private static String firstTeamName(State state, String userId) {
        List<State.Group> teams = state.groupsOf(userId, true);
        return teams.isEmpty() ? "" : teams.get(0).name;
    }
}

/*
 * Stand-in for the app backend's data: everything the backend stand-in (BackendServer) answers
 * comes from here, created by requests or by a caller's own set-up calls (createAccount,
 * setAppVersion, markOrderPaid). Ids are numbers from one sequence, as the app keeps user, team
 * and group ids as longs and looks chat targets up by id.
 */
package backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.RongIMClient;

public class State {

    public static class User {
        public String id;
        public String phone;
        public String password;
        /** null until the user fills in his profile: the app treats such a user as new */
        public String name;
        public String gender = "";
        public String icon = "";
        /** 1 teacher, 2 student, 3 personal */
        public int role = 3;
        /** trial end, term of use and expiry (ms); 0 until an order or activation sets them */
        public long activationTime;
        public long trialTime;
        public long expiredTime;
        /** the user's current membership (VipBean fields), null for none */
        public Map<String, Object> vip;
    }

    /** A signed-in session: the token (also the chat token) and the team currently chosen. */
    public static class Session {
        public String token;
        public String userId;
        /** null while the personal space is current */
        public String teamId;
    }

    /** A team (team == true) or a group chat; both are groups with members. */
    public static class Group {
        public String id;
        public String name;
        public String icon = "";
        public String ownerId;
        public boolean team;
        public String trade;
        public String scale;
        public final Set<String> members = new LinkedHashSet<>();
        public final Set<String> managers = new LinkedHashSet<>();
        /** member id -> his nickname in the group */
        public final Map<String, String> nicks = new LinkedHashMap<>();
        /** switches: 1 only owner and managers operate, 2 members share, 3 joining needs approval, 4 all muted */
        public final int[] switches = new int[5];
        public String code;
        public long codeExpiry;
        public long createTime = System.currentTimeMillis();
    }

    /** A friend request (type 2), an invitation into a group (0) or a request to join one (1). */
    public static class Apply {
        public String id;
        public int type;
        public String fromId;
        /** the user asked (types 0 and 2); for type 1 the group's owner and managers decide */
        public String toId;
        public String groupId;
        public String explain = "";
        public String remark = "";
        /** 0 waiting, 1 agreed */
        public int status;
        public boolean read;
        public long time = System.currentTimeMillis();
    }

    public static class Notice {
        public String id;
        public String groupId;
        public String authorId;
        public String content;
        public boolean top;
        public long time = System.currentTimeMillis();
    }

    public static class StoredFile {
        public String name;
        public String contentType;
        public byte[] bytes;
    }

    public static class AppVersion {
        public int versionCode;
        public String versionName;
        public String size;
        public String info;
        public String url;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** phone -> the last SMS code sent to it, until used */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** user id -> (friend id -> remark, "" for none) */
    public final Map<String, Map<String, String>> friends = new LinkedHashMap<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final Map<String, Apply> applies = new LinkedHashMap<>();
    public final Map<String, Notice> notices = new LinkedHashMap<>();
    /** user id -> (chat target id -> {isTopping, isAlert}) */
    public final Map<String, Map<String, int[]>> chatSettings = new LinkedHashMap<>();
    /** "groupId/bookId" -> the team members a book is shared with (the books domain reads it) */
    public final Map<String, Set<String>> bookShares = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** source (1 phone, 2 box) -> newest version */
    public final Map<Integer, AppVersion> versions = new LinkedHashMap<>();
    /** orders a test's own call marked paid; the order domain keeps all others unpaid */
    public final Set<String> paidOrders = new HashSet<>();
    /** the server's URL, set by BackendServer.start */
    public String baseUrl = "";

    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000;

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** Set-up: an account with a password; returns the user id. */
    public synchronized String createAccount(String phone, String password, String name) {
        User user = new User();
        user.id = newId();
        user.phone = phone;
        user.password = password;
        user.name = name;
        users.put(user.id, user);
        return user.id;
    }

    /** The SMS code last sent to the phone and not used yet, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Set-up: marks an order paid (as the payment provider's notice would). */
    public synchronized void markOrderPaid(String orderId) {
        paidOrders.add(orderId);
    }

    /** Set-up: the newest app version for a source (1 phone, 2 box). */
    public synchronized void setAppVersion(int source, int versionCode, String versionName, String size,
                                           String info, String url) {
        AppVersion v = new AppVersion();
        v.versionCode = versionCode;
        v.versionName = versionName;
        v.size = size;
        v.info = info;
        v.url = url;
        versions.put(source, v);
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone != null && user.phone.equals(phone)) return user;
        }
        return null;
    }

    /** Records a new 6-digit code for the phone (what the SMS would carry). */
    String sendSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Whether the code is the one sent to the phone; a right code is used up. */
    boolean useSmsCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    /**
     * Starts a session: earlier sessions of the user end (signed in elsewhere), and the token is
     * registered with the chat stand-in so connecting with it works.
     */
    Session signIn(User user) {
        sessions.values().removeIf(s -> s.userId.equals(user.id));
        Session session = new Session();
        session.userId = user.id;
        session.token = "uid:" + user.id + ":" + Long.toHexString(random.nextLong());
        sessions.put(session.token, session);
        RongIMClient.registerToken(session.token, user.id);
        return session;
    }

    /** A random code no current group uses. */
    String newGroupCode() {
        String code;
        do {
            code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        } while (groupByCode(code) != null);
        return code;
    }

    Group groupByCode(String code) {
        for (Group g : groups.values()) {
            if (code.equals(g.code) && g.codeExpiry > System.currentTimeMillis()) return g;
        }
        return null;
    }

    Map<String, String> friendsOf(String userId) {
        return friends.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    boolean areFriends(String a, String b) {
        return friendsOf(a).containsKey(b);
    }

    int[] chatSetting(String userId, String targetId) {
        return chatSettings.computeIfAbsent(userId, k -> new LinkedHashMap<>())
                .computeIfAbsent(targetId, k -> new int[2]);
    }

    /** The name another user sees: his remark for a friend, else the user's name, else the phone. */
    String nameFor(String viewerId, User user) {
        String remark = viewerId == null ? null : friendsOf(viewerId).get(user.id);
        if (remark != null && !remark.isEmpty()) return remark;
        return user.name != null && !user.name.isEmpty() ? user.name : user.phone;
    }

    /** A member's name in a group: his nickname there, else his name. */
    String nameIn(Group group, User user) {
        String nick = group.nicks.get(user.id);
        return nick != null && !nick.isEmpty() ? nick : nameFor(null, user);
    }

    /** 2 owner, 1 manager, 0 member, -1 not in the group. */
    static int post(Group group, String userId) {
        if (userId.equals(group.ownerId)) return 2;
        if (group.managers.contains(userId)) return 1;
        return group.members.contains(userId) ? 0 : -1;
    }

    List<Group> groupsOf(String userId, boolean teams) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.team == teams && g.members.contains(userId)) list.add(g);
        }
        return list;
    }

    static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}

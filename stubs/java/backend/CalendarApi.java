/*
 * Stand-in for the app backend's calendar endpoints (GlobalUrl "/api/calendar/...") and the live
 * lesson detail ("/api/live/detail"): schedules created by the app (tasks and reminders, with
 * participants, repeat, urgency and reminder), micro-lecture and comment schedules and live
 * lessons set up by the caller, the month view, joiners, refusals and due reminders.
 */
package backend;

import static backend.BackendServer.map;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

/**
 * Keeps calendar schedules and live lessons in memory, one instance per BackendServer, which
 * register creates and wires to its routes, and which of returns for set-up calls. Publish creates
 * a schedule or edits one the caller created, and clears who has seen or been reminded of it. The
 * month view walks every day of the month and lists each schedule that involves the caller and
 * falls on that day, with repeats expanded by occursOn. Opening a detail marks the schedule as
 * seen. The expired route reports each due reminder once per user. A refusal drops the user from
 * the month view, the joiner lists and the reminders, but visible still lets them open it.
 */
public class CalendarApi {

    static class Schedule {
        int id;
        String creatorId;
        /** null a task or reminder, "0" a micro-lecture, "1" a comment schedule */
        String type;
        String title = "";
        String content = "";
        String details = "";
        String position = "";
        /** "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" for a whole day */
        String startTime = "";
        String endTime = "";
        String remindTime = "";
        int isAllDay;
        /** 0 none, 1 daily, 2 weekly, 3 monthly, 4 yearly, 5 not given */
        int repeatLevel;
        int urgentLevel;
        final List<String> participants = new ArrayList<>();
        final Set<String> refused = new LinkedHashSet<>();
        /** participants who opened it (no longer new to them) */
        final Set<String> seen = new LinkedHashSet<>();
        final Set<String> reminded = new LinkedHashSet<>();
        String videoUrl = "";
        String pointUrl = "";
        int width;
        int height;
        final List<Map<String, Object>> voices = new ArrayList<>();
    }

    private static final Map<BackendServer, CalendarApi> INSTANCES = new WeakHashMap<>();
    private static final Pattern ADVANCE = Pattern.compile("提前(\\d+)(分钟|小时|天|周)");

    private final State state;
    private final Map<Integer, Schedule> schedules = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> lives = new LinkedHashMap<>();

    private CalendarApi(State state) {
        this.state = state;
    }

    public static CalendarApi of(BackendServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /** Set-up: a micro-lecture schedule with its video; times "yyyy-MM-dd HH:mm"; returns its id. */
    public int addMicroLecture(String creatorId, String name, String videoUrl, String startTime, String endTime,
                               int urgentLevel, List<String> participantIds) {
        synchronized (state) {
            Schedule s = newSchedule(creatorId, "0", name, startTime, endTime, participantIds);
            s.videoUrl = videoUrl;
            s.urgentLevel = urgentLevel;
            return s.id;
        }
    }

    /** Set-up: a comment schedule on a picture (pointUrl, its size); returns its id. */
    public int addCommentSchedule(String creatorId, String title, String pointUrl, int width, int height,
                                  String startTime, String endTime, List<String> participantIds) {
        synchronized (state) {
            Schedule s = newSchedule(creatorId, "1", title, startTime, endTime, participantIds);
            s.pointUrl = pointUrl;
            s.width = width;
            s.height = height;
            return s.id;
        }
    }

    /** Set-up: a voice pin on a comment schedule, at (x, y) of the picture, duration in seconds. */
    public void addCommentVoice(int scheduleId, String userId, String fileUrl, int duration, float x, float y) {
        synchronized (state) {
            State.User u = state.users.get(userId);
            schedules.get(scheduleId).voices.add(map("creatorInfo", map("id", userId, "name", state.nameFor(null, u),
                    "userPhoto", u.icon), "duration", String.valueOf(duration), "fileUrl", fileUrl, "radioUrl", fileUrl,
                    "x", String.valueOf(x), "y", String.valueOf(y)));
        }
    }

    /** Set-up: a live lesson; state as the app reads it; returns its id. */
    public String addLive(String title, String introduction, String startTime, String lecturer,
                          String lecturerIntroduction, int liveState) {
        synchronized (state) {
            String id = state.newId();
            lives.put(id, map("liveTitle", title, "liveIntroduct", introduction, "liveStartTime", startTime,
                    "liveLecturer", lecturer, "liveLecturerIntroduct", lecturerIntroduction, "state", liveState));
            return id;
        }
    }

    static void register(BackendServer server, State state) {
        CalendarApi api = new CalendarApi(state);
        synchronized (INSTANCES) {
            INSTANCES.put(server, api);
        }
        api.routes(server);
    }

    private void routes(BackendServer server) {
        server.on("POST", "/api/calendar/publish", r -> {
            State.User me = r.user();
            Schedule s;
            if (!r.str("id").isEmpty()) {
                s = mine(r, r.num("id"));
            } else {
                s = newSchedule(me.id, null, "", "", "", new ArrayList<>());
            }
            s.title = r.need("title");
            s.content = r.str("content");
            s.details = r.str("details");
            s.position = r.str("position");
            s.startTime = r.need("startTime");
            s.endTime = r.str("endTime").isEmpty() ? s.startTime : r.str("endTime");
            s.remindTime = r.str("remindTime");
            s.isAllDay = r.num("isAllDay");
            s.repeatLevel = r.num("repeatLevel");
            s.urgentLevel = r.num("urgentLevel");
            if (parse(s.startTime) == null) throw new ApiError(400, "开始时间格式错误");
            // an update that carries no participant list keeps the entry's participants
            if (r.body.has("participantsList")) {
                s.participants.clear();
                for (String id : r.list("participantsList")) {
                    if (state.users.containsKey(id) && !id.equals(me.id)) s.participants.add(id);
                }
            }
            s.reminded.clear();
            s.seen.clear();
            return null;
        });
        server.on("GET", "/api/calendar/month", r -> {
            State.User me = r.user();
            int year = r.num("year");
            int month = r.num("month");
            Calendar day = Calendar.getInstance(Locale.CHINA);
            day.clear();
            day.set(year, month - 1, 1);
            Map<String, Object> data = new LinkedHashMap<>();
            while (day.get(Calendar.MONTH) == month - 1) {
                List<Object> list = new ArrayList<>();
                List<Object> fresh = new ArrayList<>();
                for (Schedule s : schedules.values()) {
                    if (!involves(s, me.id) || !occursOn(s, day)) continue;
                    list.add(item(s));
                    if (!s.creatorId.equals(me.id) && !s.seen.contains(me.id)) fresh.add(item(s));
                }
                if (!list.isEmpty()) {
                    data.put(year + "-" + month + "-" + day.get(Calendar.DAY_OF_MONTH), map("scheduleList", list,
                            "taskCount", fresh.size(), "taskTotalCount", list.size(), "newScheduleList", fresh));
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return data;
        });
        server.on("GET", "/api/calendar/detail", r -> {
            State.User me = r.user();
            Schedule s = visible(r, r.num("scheduleId"));
            s.seen.add(me.id);
            State.User creator = state.users.get(s.creatorId);
            List<Object> joiners = new ArrayList<>();
            for (String id : s.participants) {
                State.User u = state.users.get(id);
                if (u != null && !s.refused.contains(id)) {
                    joiners.add(map("friendIcon", u.icon, "name", state.nameFor(me.id, u), "friendId", id));
                }
            }
            return map("content", s.content, "details", s.details, "endTime", s.endTime, "id", String.valueOf(s.id),
                    "position", s.position, "remindTime", s.remindTime, "sponsorIcon", creator.icon,
                    "sponsorName", state.nameFor(me.id, creator), "startTime", s.startTime, "title", s.title,
                    "founder", s.creatorId.equals(me.id), "reject", s.refused.contains(me.id),
                    "participantsList", joiners, "repeatLevel", s.repeatLevel, "urgentLevel", s.urgentLevel);
        });
        server.on("POST", "/api/calendar/delete", r -> {
            schedules.remove(mine(r, r.num("scheduleId")).id);
            return null;
        });
        server.on("POST", "/api/calendar/refuse", r -> {
            State.User me = r.user();
            Schedule s = visible(r, r.num("scheduleId"));
            if (s.creatorId.equals(me.id)) throw new ApiError(400, "不能拒绝自己创建的日程");
            s.refused.add(me.id);
            return null;
        });
        server.on("POST", "/api/calendar/expired", r -> {
            State.User me = r.user();
            long now = System.currentTimeMillis();
            List<Object> list = new ArrayList<>();
            for (Schedule s : schedules.values()) {
                if (!involves(s, me.id) || s.reminded.contains(me.id)) continue;
                Long at = remindAt(s);
                if (at != null && at <= now) {
                    s.reminded.add(me.id);
                    list.add(item(s));
                }
            }
            return list;
        });
        server.on("GET", "/api/calendar/comment", r -> {
            Schedule s = visible(r, r.num("scheduleId"));
            if (!"1".equals(s.type)) throw new ApiError(404, "日程不存在");
            return map("height", s.height, "list", s.voices, "pointUrl", s.pointUrl, "width", s.width);
        });
        server.on("GET", "/api/calendar/weike", r -> {
            State.User me = r.user();
            Schedule s = visible(r, r.num("scheduleId"));
            if (!"0".equals(s.type)) throw new ApiError(404, "日程不存在");
            List<Object> joiners = new ArrayList<>();
            for (String id : s.participants) {
                if (!s.refused.contains(id)) joiners.add(userData(me.id, id));
            }
            return map("creatorInfo", userData(me.id, s.creatorId), "participantInfo", joiners,
                    "videoUrl", s.videoUrl, "wkName", s.title, "urgentLevel", s.urgentLevel);
        });
        server.on("POST", "/api/live/detail", r -> {
            r.user();
            Map<String, Object> live = lives.get(r.need("liveId"));
            if (live == null) throw new ApiError(404, "直播不存在");
            return live;
        });
    }

    private Schedule newSchedule(String creatorId, String type, String title, String start, String end,
                                 List<String> participants) {
        Schedule s = new Schedule();
        s.id = Integer.parseInt(state.newId());
        s.creatorId = creatorId;
        s.type = type;
        s.title = title;
        s.startTime = start;
        s.endTime = end;
        s.participants.addAll(participants);
        schedules.put(s.id, s);
        return s;
    }

    private Schedule mine(Request r, int id) {
        Schedule s = schedules.get(id);
        if (s == null || !s.creatorId.equals(r.user().id)) throw new ApiError(404, "日程不存在");
        return s;
    }

    private Schedule visible(Request r, int id) {
        Schedule s = schedules.get(id);
        String me = r.user().id;
        if (s == null || !(s.creatorId.equals(me) || s.participants.contains(me))) throw new ApiError(404, "日程不存在");
        return s;
    }

    private static boolean involves(Schedule s, String userId) {
        return s.creatorId.equals(userId) || (s.participants.contains(userId) && !s.refused.contains(userId));
    }

    /** Whether the schedule (or one of its repeats) falls on the day. */
    private static boolean occursOn(Schedule s, Calendar day) {
        Date start = parse(s.startTime);
        if (start == null) return false;
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(start);
        Calendar first = (Calendar) c.clone();
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        if (day.before(first)) return false;
        boolean sameDay = c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
        switch (s.repeatLevel) {
            case 1:
                return true;
            case 2:
                return c.get(Calendar.DAY_OF_WEEK) == day.get(Calendar.DAY_OF_WEEK);
            case 3:
                return c.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH);
            case 4:
                return c.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH) && c.get(Calendar.MONTH) == day.get(Calendar.MONTH);
            default:
                return sameDay;
        }
    }

    /** When the reminder is due, from the start and the reminder text; null for none. */
    private static Long remindAt(Schedule s) {
        Date start = parse(s.startTime);
        if (start == null || s.remindTime.isEmpty() || s.remindTime.equals("不提醒")) return null;
        long t = start.getTime();
        if (s.isAllDay == 1 || s.remindTime.contains("9:00")) {
            // whole-day reminders ring at 9:00 of their day
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.setTime(start);
            c.set(Calendar.HOUR_OF_DAY, 9);
            c.set(Calendar.MINUTE, 0);
            t = c.getTimeInMillis();
        }
        Matcher m = ADVANCE.matcher(s.remindTime);
        if (m.find()) {
            long n = Long.parseLong(m.group(1));
            long unit = m.group(2).equals("分钟") ? 60000L : m.group(2).equals("小时") ? 3600000L
                    : m.group(2).equals("天") ? 86400000L : 7 * 86400000L;
            t -= n * unit;
        }
        return t;
    }

    private Map<String, Object> item(Schedule s) {
        Date start = parse(s.startTime);
        Date end = parse(s.endTime);
        boolean allDay = s.isAllDay == 1 || !s.startTime.contains(":");
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return map("content", s.content, "details", s.details,
                "startTime", allDay || start == null ? "00:00" : hm.format(start),
                "endTime", allDay || end == null ? "00:00" : hm.format(end), "time", s.startTime, "title", s.title,
                "type", s.type, "urgentLevel", s.urgentLevel, "id", s.id);
    }

    private Map<String, Object> userData(String viewerId, String userId) {
        State.User u = state.users.get(userId);
        return map("id", userId, "name", u == null ? "" : state.nameFor(viewerId, u), "userPhoto", u == null ? "" : u.icon);
    }

    private static Date parse(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}

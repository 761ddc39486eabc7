/*
 * Stand-in for the app backend's window endpoints (GlobalUrl "/api/window/...", "/api/collect/..."):
 * records made from published note pages (one per page) sent to teams and members, their
 * comments, likes, pins, public switch and voice corrections, the favourites and the interactive
 * messages (likes, favourites and comments on the user's records).
 */
package backend;

import static backend.BackendServer.map;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.ApiError;
import backend.BackendServer.Part;
import backend.BackendServer.Request;

public class WindowApi {

    static class Record {
        String id;
        String authorId;
        int bookId;
        String pageId;
        long time = System.currentTimeMillis();
        boolean isPublic;
        boolean topping;
        /** groups the record was sent to as a whole */
        final Set<String> groups = new LinkedHashSet<>();
        /** member id -> group id, for records sent to single members */
        final Map<String, String> members = new LinkedHashMap<>();
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> readers = new LinkedHashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    /** A like (operation "0"), favourite ("1") or comment ("2") on a user's record. */
    static class Interaction {
        String id;
        String toId;
        String fromId;
        String recordId;
        String operation;
        String content = "";
        String replyName = "";
        long time = System.currentTimeMillis();
        boolean read;
    }

    private static final Map<BackendServer, WindowApi> INSTANCES = new WeakHashMap<>();

    private final State state;
    private final BackendServer server;
    private final Map<String, Record> records = new LinkedHashMap<>();
    private final List<Interaction> interactions = new ArrayList<>();
    /** user id -> favourites {collectionId, bookId, pageId, time} */
    private final Map<String, List<Object[]>> collects = new LinkedHashMap<>();

    private WindowApi(BackendServer server, State state) {
        this.server = server;
        this.state = state;
    }

    public static WindowApi of(BackendServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    static void register(BackendServer server, State state) {
        WindowApi api = new WindowApi(server, state);
        synchronized (INSTANCES) {
            INSTANCES.put(server, api);
        }
        api.routes(server);
    }

    /**
     * A user's public records for his personal page (PersonalDynamicBean.publicityMsgList): by day,
     * newest first, each {day, month, msgList: [{id, msgIcon}]}.
     */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> publicRecords(String userId) {
        synchronized (state) {
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Record rec : newestFirst()) {
                if (!rec.authorId.equals(userId) || !rec.isPublic) continue;
                Date date = new Date(rec.time);
                Map<String, Object> day = days.computeIfAbsent(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date),
                        k -> map("day", new SimpleDateFormat("d", Locale.CHINA).format(date),
                                "month", new SimpleDateFormat("M", Locale.CHINA).format(date), "msgList", new ArrayList<>()));
                ((List<Object>) day.get("msgList")).add(map("id", Integer.parseInt(rec.id), "msgIcon", listEntry(rec).get("msgIcon")));
            }
            return new ArrayList<>(days.values());
        }
    }

    private void routes(BackendServer server) {
        server.on("POST", "/api/window/submit", r -> {
            State.User me = r.user();
            BooksApi books = BooksApi.of(server);
            BooksApi.Book book = books.book(r.need("bookId"));
            if (!book.ownerId.equals(me.id)) throw new ApiError(403, "不是你的笔记本");
            JsonElement groups = r.body.get("groups");
            if (groups == null || !groups.isJsonArray() || groups.getAsJsonArray().size() == 0) {
                throw new ApiError(400, "请选择发布对象");
            }
            for (String pageId : r.list("pageIds")) {
                BooksApi.Page page = books.page(book, pageId, false);
                Record rec = page.taskId == null ? null : records.get(page.taskId);
                if (rec == null) {
                    rec = new Record();
                    rec.id = state.newId();
                    rec.authorId = me.id;
                    rec.bookId = book.id;
                    rec.pageId = pageId;
                    records.put(rec.id, rec);
                    page.taskId = rec.id;
                    if (page.writeIcon.isEmpty()) books.draw(book, page);
                }
                rec.time = System.currentTimeMillis();
                for (JsonElement e : groups.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    String groupId = o.has("groupId") ? o.get("groupId").getAsString() : "";
                    State.Group group = state.groups.get(groupId);
                    if (group == null || !group.members.contains(me.id)) throw new ApiError(404, "团队不存在");
                    if (o.has("memberId") && !o.get("memberId").getAsString().isEmpty()) {
                        rec.members.put(o.get("memberId").getAsString(), groupId);
                    } else {
                        rec.groups.add(groupId);
                    }
                }
            }
            return null;
        });
        server.on("GET", "/api/window/publish-targets", r -> {
            State.User me = r.user();
            BooksApi books = BooksApi.of(server);
            // several pages are published with an empty pageId: no page's earlier record is shown
            BooksApi.Page page = books.book(r.need("bookId")).pages.get(r.str("pageId"));
            Record rec = page == null || page.taskId == null ? null : records.get(page.taskId);
            List<Object> groups = new ArrayList<>();
            List<Object> groupUsers = new ArrayList<>();
            for (State.Group g : state.groupsOf(me.id, true)) {
                groups.add(map("groupIcon", g.icon, "groupId", g.id, "groupName", g.name,
                        "isSubmit", rec != null && rec.groups.contains(g.id) ? 1 : 0));
                List<Object> member = new ArrayList<>();
                for (String id : g.members) {
                    State.User u = state.users.get(id);
                    if (u == null || id.equals(me.id) || State.post(g, id) < 1) continue;
                    member.add(map("groupIcon", u.icon, "groupId", id, "groupName", state.nameIn(g, u)));
                }
                if (!member.isEmpty()) {
                    boolean sent = rec != null && g.id.equals(rec.members.get(((Map<?, ?>) member.get(0)).get("groupId")));
                    groupUsers.add(map("groupId", g.id, "groupName", g.name, "isSubmit", sent ? 1 : 0, "member", member));
                }
            }
            return map("groups", groups, "groupUsers", groupUsers);
        });
        server.on("GET", "/api/window/list", r -> {
            State.User me = r.user();
            List<Record> visible = new ArrayList<>();
            for (Record rec : newestFirst()) {
                if (visibleTo(rec, me.id)) visible.add(rec);
            }
            visible.sort((a, b) -> Boolean.compare(b.topping, a.topping));
            int size = Math.max(1, r.num("size") == 0 ? 10 : r.num("size"));
            int page = Math.max(1, r.num("page"));
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(visible.size(), page * size); i++) {
                list.add(listEntry(visible.get(i)));
            }
            return map("records", list, "current", page, "pages", (visible.size() + size - 1) / size, "total", visible.size());
        });
        server.on("GET", "/api/window/detail", r -> {
            State.User me = r.user();
            // the record's id comes as taskId (a favourite sends its own id as msgId), or as msgId alone
            Record rec = record(records.containsKey(r.str("taskId")) ? r.str("taskId") : r.str("msgId"), me.id);
            rec.readers.add(me.id);
            BooksApi books = BooksApi.of(server);
            BooksApi.Book book = books.book(String.valueOf(rec.bookId));
            BooksApi.Page page = books.page(book, rec.pageId, false);
            State.User author = state.users.get(rec.authorId);
            List<Object> managers = new ArrayList<>();
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> v : page.voices) {
                (((Integer) v.get("post")) > 0 ? managers : members).add(v);
            }
            boolean collected = false;
            for (Object[] c : collects.getOrDefault(me.id, new ArrayList<>())) {
                collected |= c[1].equals(rec.bookId) && c[2].equals(rec.pageId);
            }
            return map("bookId", String.valueOf(rec.bookId), "cloudBookId", String.valueOf(rec.bookId),
                    "commentsNum", rec.comments.size(), "currentPage", String.valueOf(books.exercisePage(book.form, rec.pageId)),
                    "groupName", groupName(rec), "height", book.form.height, "ip", book.form.ip,
                    "isCollection", collected ? 1 : 0, "isLike", rec.likes.contains(me.id) ? 1 : 0,
                    "isPublic", rec.isPublic ? 1 : 0, "isTopping", rec.topping ? 1 : 0, "likesNum", rec.likes.size(),
                    "msgIcon", page.writeIcon, "pageId", rec.pageId, "sendTime", State.formatTime(rec.time),
                    "studentId", rec.authorId, "submitTime", State.formatTime(rec.time),
                    "totalPage", String.valueOf(books.pageCount(book.form)), "userIcon", author.icon,
                    "userName", state.nameFor(me.id, author),
                    "voiceMap", map("managerVoiceList", managers, "memberVoiceList", members),
                    "voiceMapList", page.voices, "width", book.form.width, "writeIcon", page.writeIcon,
                    "taskId", Integer.parseInt(rec.id), "type", page.voices.isEmpty() ? 1 : 2);
        });
        server.on("POST", "/api/window/comment/add", r -> {
            State.User me = r.user();
            Record rec = record(r.need("msgId"), me.id);
            String content = r.need("content");
            String parentId = r.str("parentId");
            Map<String, Object> parent = null;
            for (Map<String, Object> c : rec.comments) {
                if (c.get("id").equals(parentId)) parent = c;
            }
            String replyName = "";
            if (parent != null) replyName = (String) parent.get("commentName");
            Map<String, Object> comment = map("commentName", state.nameFor(null, me), "id", state.newId(),
                    "parentId", parent == null ? "0" : parentId, "commentIcon", me.icon,
                    "commitTime", State.formatTime(System.currentTimeMillis()), "content", content, "replyName", replyName,
                    "userId", me.id);
            rec.comments.add(comment);
            interact(rec, me, rec.authorId, "2", content, replyName, (String) comment.get("id"));
            if (parent != null && !parent.get("userId").equals(rec.authorId)) {
                interact(rec, me, (String) parent.get("userId"), "2", content, replyName, (String) comment.get("id"));
            }
            return null;
        });
        server.on("GET", "/api/window/comment/list", r -> {
            State.User me = r.user();
            Record rec = record(r.need("msgId"), me.id);
            return page(rec.comments, r);
        });
        server.on("POST", "/api/window/delete", r -> {
            State.User me = r.user();
            Record rec = record(r.need("taskId"), me.id);
            if (!rec.authorId.equals(me.id)) throw new ApiError(403, "只能删除自己的记录");
            records.remove(rec.id);
            interactions.removeIf(i -> i.recordId.equals(rec.id));
            BooksApi.Book book = BooksApi.of(server).books.get(rec.bookId);
            BooksApi.Page page = book == null ? null : book.pages.get(rec.pageId);
            if (page != null) page.taskId = null;
            return true;
        });
        server.on("GET", "/api/window/interactive", r -> {
            State.User me = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = interactions.size() - 1; i >= 0; i--) {
                Interaction in = interactions.get(i);
                if (!in.toId.equals(me.id)) continue;
                State.User from = state.users.get(in.fromId);
                Record rec = records.get(in.recordId);
                list.add(map("commentIcon", rec == null ? "" : BooksApi.of(server).books.get(rec.bookId).pages.get(rec.pageId).shrinkIcon,
                        "commentId", in.id, "commitTime", State.formatTime(in.time), "content", in.content,
                        "id", in.recordId, "msgId", in.recordId, "operation", in.operation, "replyName", in.replyName,
                        "userIcon", from == null ? "" : from.icon, "userName", from == null ? "" : state.nameFor(me.id, from)));
            }
            return page(list, r);
        });
        server.on("POST", "/api/window/interactive/delete", r -> {
            State.User me = r.user();
            return interactions.removeIf(i -> i.toId.equals(me.id) && i.id.equals(r.str("commentId")));
        });
        server.on("POST", "/api/window/interactive/read", r -> {
            State.User me = r.user();
            for (Interaction i : interactions) {
                if (i.toId.equals(me.id)) i.read = true;
            }
            return null;
        });
        server.on("GET", "/api/window/unread", r -> {
            State.User me = r.user();
            int count = 0;
            for (Interaction i : interactions) {
                if (i.toId.equals(me.id) && !i.read) count++;
            }
            return count;
        });
        server.on("POST", "/api/window/like", r -> {
            State.User me = r.user();
            Record rec = record(r.need("msgId"), me.id);
            if (rec.likes.remove(me.id)) {
                interactions.removeIf(i -> i.recordId.equals(rec.id) && i.fromId.equals(me.id) && i.operation.equals("0"));
                return false;
            }
            rec.likes.add(me.id);
            interact(rec, me, rec.authorId, "0", "", "", null);
            return true;
        });
        server.on("POST", "/api/window/publish", r -> {
            State.User me = r.user();
            Record rec = record(r.need("taskId"), me.id);
            if (!rec.authorId.equals(me.id)) throw new ApiError(403, "只能设置自己的记录");
            rec.isPublic = r.num("publish") == 1;
            return rec.isPublic;
        });
        server.on("POST", "/api/window/top", r -> {
            State.User me = r.user();
            Record rec = record(r.need("taskId"), me.id);
            if (!rec.authorId.equals(me.id) && !receives(rec, me.id)) throw new ApiError(403, "无权置顶");
            rec.topping = !rec.topping;
            return rec.topping;
        });
        server.on("GET", "/api/window/student-task", r -> {
            State.User me = r.user();
            String date = r.str("date");
            try {
                // the calendar sends its days unpadded ("2026-3-5")
                if (!date.isEmpty()) date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date));
            } catch (ParseException ignored) {
            }
            int type = r.num("type");
            BooksApi books = BooksApi.of(server);
            List<Object> list = new ArrayList<>();
            for (Record rec : newestFirst()) {
                if (!receives(rec, me.id) || rec.authorId.equals(me.id)) continue;
                if (!date.isEmpty() && !new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(rec.time)).equals(date)) continue;
                BooksApi.Book book = books.books.get(rec.bookId);
                BooksApi.Page page = book.pages.get(rec.pageId);
                int status = page.voices.isEmpty() ? 1 : 2;
                if (type != 0 && type != status) continue;
                list.add(map("currentPage", String.valueOf(books.exercisePage(book.form, rec.pageId)), "groupName", groupName(rec),
                        "isRead", rec.readers.contains(me.id) ? 1 : 0, "shrinkIcon", page.shrinkIcon,
                        "submitTime", State.formatTime(rec.time), "totalPage", String.valueOf(books.pageCount(book.form)),
                        "type", status, "userName", state.nameFor(me.id, state.users.get(rec.authorId)),
                        "taskId", Integer.parseInt(rec.id)));
            }
            return list;
        });
        server.on("POST", "/api/window/voice/add", r -> {
            State.User me = r.user();
            Record rec = record(r.need("taskId"), me.id);
            if (r.parts.isEmpty()) throw new ApiError(400, "没有上传文件");
            BooksApi books = BooksApi.of(server);
            BooksApi.Book book = books.book(String.valueOf(rec.bookId));
            BooksApi.Page page = books.page(book, rec.pageId, false);
            int post = rec.authorId.equals(me.id) ? 0 : receives(rec, me.id) ? 1 : 0;
            for (Part part : r.parts.values()) {
                books.addVoice(book, page, me, part, post);
            }
            return null;
        });
        server.on("POST", "/api/window/voice/delete", r -> BooksApi.of(server).deleteVoice(r.need("voiceId"), r.user().id));

        // ---- favourites
        server.on("POST", "/api/collect/page", r -> {
            State.User me = r.user();
            BooksApi books = BooksApi.of(server);
            BooksApi.Book book = books.book(r.need("bookId"));
            BooksApi.Page page = books.page(book, r.need("pageId"), false);
            List<Object[]> list = collects.computeIfAbsent(me.id, k -> new ArrayList<>());
            if (list.removeIf(c -> c[1].equals(book.id) && c[2].equals(page.pageId))) return false;
            list.add(new Object[]{state.newId(), book.id, page.pageId, System.currentTimeMillis()});
            Record rec = page.taskId == null ? null : records.get(page.taskId);
            if (rec != null) interact(rec, me, rec.authorId, "1", "", "", null);
            return true;
        });
        server.on("GET", "/api/collect/list", r -> {
            State.User me = r.user();
            BooksApi books = BooksApi.of(server);
            List<Map<String, Object>> list = new ArrayList<>();
            List<Object[]> mine = collects.getOrDefault(me.id, new ArrayList<>());
            for (int i = mine.size() - 1; i >= 0; i--) {
                Object[] c = mine.get(i);
                BooksApi.Book book = books.books.get((Integer) c[1]);
                if (book == null) continue;
                BooksApi.Page page = book.pages.get((String) c[2]);
                State.User owner = state.users.get(book.ownerId);
                Record rec = page == null || page.taskId == null ? null : records.get(page.taskId);
                // a page without a record answers the favourite's own id: the picture screen removes it by it
                list.add(map("collectionIcon", page == null ? "" : page.writeIcon, "collectionId", c[0],
                        "collectionTime", State.formatTime((Long) c[3]), "recordId", rec == null ? c[0] : rec.id,
                        "source", rec == null ? "云记" : "窗口", "userIcon", owner.icon,
                        "userName", state.nameFor(me.id, owner)));
            }
            return page(list, r);
        });
        server.on("POST", "/api/collect/delete", r -> {
            State.User me = r.user();
            String id = r.need("taskId");
            BooksApi books = BooksApi.of(server);
            collects.getOrDefault(me.id, new ArrayList<>()).removeIf(c -> {
                BooksApi.Book book = books.books.get((Integer) c[1]);
                BooksApi.Page page = book == null ? null : book.pages.get((String) c[2]);
                return c[0].equals(id) || (page != null && id.equals(page.taskId));
            });
            return null;
        });
    }

    /** Drops the records of a deleted book. */
    void dropBook(int bookId) {
        records.values().removeIf(rec -> rec.bookId == bookId);
        interactions.removeIf(i -> !records.containsKey(i.recordId));
    }

    /** {comments, likes, reads} of the record of a page (null: none). */
    int[] pageCounts(String recordId) {
        Record rec = recordId == null ? null : records.get(recordId);
        return rec == null ? new int[3] : new int[]{rec.comments.size(), rec.likes.size(), rec.readers.size()};
    }

    private Record record(String id, String userId) {
        Record rec = records.get(id);
        if (rec == null || !visibleTo(rec, userId)) throw new ApiError(404, "记录不存在");
        return rec;
    }

    private boolean receives(Record rec, String userId) {
        if (rec.members.containsKey(userId)) return true;
        for (String g : rec.groups) {
            State.Group group = state.groups.get(g);
            if (group != null && group.members.contains(userId)) return true;
        }
        return false;
    }

    private boolean visibleTo(Record rec, String userId) {
        return rec.authorId.equals(userId) || rec.isPublic || receives(rec, userId);
    }

    private List<Record> newestFirst() {
        List<Record> list = new ArrayList<>(records.values());
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    private String groupName(Record rec) {
        for (String g : rec.groups) {
            if (state.groups.containsKey(g)) return state.groups.get(g).name;
        }
        for (String g : rec.members.values()) {
            if (state.groups.containsKey(g)) return state.groups.get(g).name;
        }
        return "";
    }

    private Map<String, Object> listEntry(Record rec) {
        BooksApi.Book book = BooksApi.of(server).books.get(rec.bookId);
        BooksApi.Page page = book.pages.get(rec.pageId);
        State.User author = state.users.get(rec.authorId);
        String teacherId = rec.members.isEmpty() ? "" : rec.members.keySet().iterator().next();
        return map("height", book.form.height, "id", Integer.parseInt(rec.id), "isTopping", rec.topping ? 1 : 0,
                "msgIcon", page.writeIcon, "taskId", rec.id, "teacherId", teacherId, "userIcon", author.icon,
                "userName", state.nameFor(null, author), "width", book.form.width);
    }

    private void interact(Record rec, State.User from, String toId, String operation, String content, String replyName,
                          String id) {
        if (toId.equals(from.id)) return;
        Interaction in = new Interaction();
        in.id = id == null ? state.newId() : id;
        in.toId = toId;
        in.fromId = from.id;
        in.recordId = rec.id;
        in.operation = operation;
        in.content = content;
        in.replyName = replyName;
        interactions.add(in);
    }

    /** One page of a list ({page, size}; size 0: all). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Request r) {
        int size = r.num("size");
        if (size <= 0) return all;
        int from = (Math.max(1, r.num("page")) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }
}

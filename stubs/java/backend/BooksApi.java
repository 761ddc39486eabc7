/*
 * Stand-in for the app backend's book endpoints (GlobalUrl "/api/book/...", "/api/formula/send")
 * and the school API's paper dot endpoints ("/school/..."): printed notebook formats and
 * textbooks (set up by the caller), the users' notebooks, their pages with the uploaded dot
 * chunks, bookmarks, seals, page images drawn from the dots, voice corrections, and sharing with
 * teams and members.
 */
package backend;

import static backend.BackendServer.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

import backend.BackendServer.ApiError;
import backend.BackendServer.Part;
import backend.BackendServer.Request;

public class BooksApi {

    /** A printed notebook format: its pages are dot pages "book.from.to" in printingId. */
    static class Form {
        String exerciseId;
        String printingId;
        String qrCode;
        String ip;
        String cover;
        int width;
        int height;
        int countSize;
        /** archive frames, JSON text [{"page": dot page, "frame": [{leftUpX, leftUpY, width, height}]}] in pixels of the page */
        String frames;
    }

    static class Book {
        int id;
        String ownerId;
        String name;
        String editionId;
        Form form;
        boolean sealed;
        boolean submitted;
        long createTime = System.currentTimeMillis();
        /** dot page "book.page" -> page */
        final Map<String, Page> pages = new LinkedHashMap<>();
        final Set<String> sharedGroups = new LinkedHashSet<>();
        /** group id -> members the book is shared with */
        final Map<String, Set<String>> sharedMembers = new LinkedHashMap<>();
    }

    static class Page {
        String pageId;
        final List<Chunk> chunks = new ArrayList<>();
        final List<Map<String, Object>> voices = new ArrayList<>();
        JsonElement frames;
        boolean marked;
        long time = System.currentTimeMillis();
        String writeIcon = "";
        String shrinkIcon = "";
        /** id of the window record the page was published as, or null */
        String taskId;
    }

    static class Chunk {
        String id;
        JsonArray dots;
        final Set<Integer> erased = new HashSet<>();
    }

    private static final Map<BackendServer, BooksApi> INSTANCES = new WeakHashMap<>();

    final State state;
    final BackendServer server;
    private final List<Form> forms = new ArrayList<>();
    /** textbook id -> {bookId, bookName, cover} */
    private final Map<String, Map<String, Object>> textbooks = new LinkedHashMap<>();
    final Map<Integer, Book> books = new LinkedHashMap<>();
    /** user id -> shared books he added to his list: {bookId, groupId, friendId} */
    private final Map<String, List<String[]>> added = new LinkedHashMap<>();
    /** user id -> team books he removed from his list */
    private final Map<String, Set<Integer>> hidden = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> formulas = new LinkedHashMap<>();
    /** school: phone -> {studentId or teacherId, schoolId} */
    private final Map<String, String[]> students = new LinkedHashMap<>();
    private final Map<String, String[]> teachers = new LinkedHashMap<>();
    /** school: "schoolId/studentId/pageId" -> dots, and the pages marked written */
    private final Map<String, JsonArray> paperDots = new LinkedHashMap<>();
    private final Set<String> paperWritten = new LinkedHashSet<>();

    private BooksApi(BackendServer server, State state) {
        this.server = server;
        this.state = state;
    }

    /** The book domain of a server (for set-up calls). */
    public static BooksApi of(BackendServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /**
     * Set-up: a printed notebook format. printingId lists its dot pages as "book.from.to" ranges
     * separated by ","; countSize 12 or another dot size; ip the URL prefix of the page
     * backgrounds (ip + pageId + ".png"); frames its archive frames (or null), as the form meta
     * answers them: writing inside one seals the notebook.
     */
    public void addNoteForm(String exerciseId, String printingId, String qrCode, int width, int height,
                            int countSize, String ip, String cover, String frames) {
        synchronized (state) {
            Form form = new Form();
            form.exerciseId = exerciseId;
            form.printingId = printingId;
            form.qrCode = qrCode;
            form.width = width;
            form.height = height;
            form.countSize = countSize;
            form.ip = ip;
            form.cover = cover;
            form.frames = frames;
            forms.add(form);
        }
    }

    /** Set-up: a textbook every user sees in his cloud books. */
    public void addTextbook(String bookId, String bookName, String cover) {
        synchronized (state) {
            textbooks.put(bookId, map("bookId", bookId, "bookName", bookName, "cover", cover));
        }
    }

    /** Set-up (school API): a student's phone with his student and school ids. */
    public void addSchoolStudent(String phone, String studentId, String schoolId) {
        synchronized (state) {
            students.put(phone, new String[]{studentId, schoolId});
        }
    }

    /** Set-up (school API): a teacher's phone with his teacher and school ids. */
    public void addSchoolTeacher(String phone, String teacherId, String schoolId) {
        synchronized (state) {
            teachers.put(phone, new String[]{teacherId, schoolId});
        }
    }

    /** The paper dots stored for a student's page on the school API (a copy; empty for none). */
    public JsonArray paperDots(String schoolId, String studentId, String pageId) {
        synchronized (state) {
            JsonArray dots = paperDots.get(schoolId + "/" + studentId + "/" + pageId);
            return dots == null ? new JsonArray() : dots.deepCopy();
        }
    }

    /** Whether the school API had the page marked as written. */
    public boolean paperPageWritten(String schoolId, String studentId, String pageId) {
        synchronized (state) {
            return paperWritten.contains(schoolId + "/" + studentId + "/" + pageId);
        }
    }

    static void register(BackendServer server, State state) {
        BooksApi api = new BooksApi(server, state);
        synchronized (INSTANCES) {
            INSTANCES.put(server, api);
        }
        api.routes(server);
    }

    private void routes(BackendServer server) {
        server.on("POST", "/api/book/add", r -> {
            State.User me = r.user();
            Form form = formOf(r.need("materialCode"));
            if (form == null) throw new ApiError(400, "无法识别该笔记本");
            Book book = new Book();
            book.id = Integer.parseInt(state.newId());
            book.ownerId = me.id;
            book.editionId = r.str("editionId");
            book.name = r.str("bookName").isEmpty() ? "笔记本" : r.str("bookName");
            book.form = form;
            books.put(book.id, book);
            return String.valueOf(book.id);
        });
        server.on("POST", "/api/book/auto-seal", r -> {
            r.user();
            JsonElement list = r.body.get("bookPageList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Book book = formBook(r, o.get("bookId").getAsString(), o.get("pageId").getAsString());
                    book.sealed = true;
                    page(book, o.get("pageId").getAsString(), true).frames = o.get("frameList");
                }
            }
            return map();
        });
        server.on("POST", "/api/book/cloud", r -> {
            State.User me = r.user();
            List<Object> list = new ArrayList<>();
            for (Book book : books.values()) {
                if (book.ownerId.equals(me.id)) list.add(entry(book, 1, null, null));
            }
            Set<Integer> hide = hidden.getOrDefault(me.id, new HashSet<>());
            for (Book book : books.values()) {
                String group = sharedGroupFor(book, me.id);
                if (group != null && !hide.contains(book.id)) list.add(entry(book, 4, group, me.id));
            }
            for (String[] a : added.getOrDefault(me.id, new ArrayList<>())) {
                Book book = books.get(Integer.parseInt(a[0]));
                if (book != null) list.add(entry(book, 5, a[1], me.id));
            }
            List<Object> textbookList = new ArrayList<>();
            for (Map<String, Object> t : textbooks.values()) {
                textbookList.add(map("bookId", t.get("bookId"), "bookName", t.get("bookName"), "cover", t.get("cover"), "data", t));
            }
            return map("bookCollection", list, "textbookCollection", textbookList);
        });
        server.on("POST", "/api/book/delete", r -> {
            State.User me = r.user();
            int id = r.num("bookId");
            int type = r.num("type");
            if (type == 5) {
                added.getOrDefault(me.id, new ArrayList<>()).removeIf(a -> a[0].equals(String.valueOf(id)));
            } else if (type == 4) {
                hidden.computeIfAbsent(me.id, k -> new HashSet<>()).add(id);
            } else {
                own(r, String.valueOf(id));
                books.remove(id);
                WindowApi window = WindowApi.of(server);
                if (window != null) window.dropBook(id);
            }
            return null;
        });
        server.on("GET", "/api/book/form-meta", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (Form f : forms) {
                list.add(map("bookId", f.exerciseId, "countSize", String.valueOf(f.countSize), "height", String.valueOf(f.height),
                        "page", f.frames == null ? "" : f.frames, "printingId", f.printingId, "qrCode", f.qrCode,
                        "width", String.valueOf(f.width)));
            }
            return list;
        });
        server.on("GET", "/api/book/group-detail", r -> {
            State.User me = r.user();
            Book book = book(r.need("bookId"));
            if (!book.ownerId.equals(me.id) && sharedGroupFor(book, me.id) == null) {
                throw new ApiError(403, "该笔记未共享给你");
            }
            List<Object> list = new ArrayList<>();
            for (Page p : book.pages.values()) {
                if (p.chunks.isEmpty()) continue;
                list.add(map("exercisePage", exercisePage(book.form, p.pageId), "height", book.form.height,
                        "pageId", p.pageId, "voiceCorrection", p.voices, "width", book.form.width,
                        "writeIcon", p.writeIcon, "pageTotalNum", pageCount(book.form)));
            }
            return list;
        });
        server.on("POST", "/api/book/marks", r -> {
            Book book = own(r, r.need("bookId"));
            List<Object> list = new ArrayList<>();
            for (Page p : book.pages.values()) {
                if (p.marked) {
                    list.add(map("exercisePage", String.valueOf(exercisePage(book.form, p.pageId)),
                            "shrinkIcon", p.shrinkIcon, "pageId", p.pageId));
                }
            }
            return list;
        });
        server.on("GET", "/api/book/material", r -> {
            r.user();
            Map<String, Object> t = textbooks.get(r.need("bookId"));
            if (t == null) throw new ApiError(404, "教材不存在");
            return t;
        });
        server.on("POST", "/api/book/page/correct", r -> {
            State.User me = r.user();
            Book book = book(r.need("bookId"));
            if (!book.ownerId.equals(me.id) && sharedGroupFor(book, me.id) == null) {
                throw new ApiError(403, "该笔记未共享给你");
            }
            Part part = r.parts.get("file");
            if (part == null) throw new ApiError(400, "没有上传文件");
            return addVoice(book, page(book, r.need("pageId"), false), me, part, postIn(book, me.id));
        });
        server.on("POST", "/api/book/page/delete", r -> {
            Book book = own(r, r.need("bookId"));
            for (String pageId : r.list("pageIds")) {
                Page p = book.pages.get(pageId);
                if (p != null) {
                    p.chunks.clear();
                    p.writeIcon = "";
                    p.shrinkIcon = "";
                }
            }
            return null;
        });
        server.on("GET", "/api/book/page/dots", r -> {
            r.user();
            Book book = book(r.need("bookId"));
            Page p = book.pages.get(r.need("pageId"));
            List<Object> list = new ArrayList<>();
            if (p == null) return list;
            for (Chunk c : p.chunks) {
                JsonArray dots = new JsonArray();
                for (int i = 0; i < c.dots.size(); i++) {
                    if (!c.erased.contains(i)) dots.add(c.dots.get(i));
                }
                list.add(map("codeIdStr", c.id, "pageId", p.pageId, "text", dots));
            }
            return list;
        });
        server.on("POST", "/api/book/page/dots/upload", r -> {
            State.User me = r.user();
            String address = r.need("addressId");
            Book book = writableBook(me.id, address);
            if (book == null) throw new ApiError(400, "未找到该页所属的笔记本");
            Chunk chunk = new Chunk();
            chunk.id = state.newId();
            chunk.dots = JsonParser.parseString("[" + r.str("text") + "]").getAsJsonArray();
            Page p = page(book, address, true);
            p.chunks.add(chunk);
            p.time = System.currentTimeMillis();
            return chunk.id;
        });
        server.on("POST", "/api/book/page/erase", r -> {
            r.user();
            JsonElement data = r.body.get("data");
            if (data == null || !data.isJsonObject()) return false;
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                Chunk c = chunk(e.getKey());
                if (c == null) continue;
                for (JsonElement i : e.getValue().getAsJsonArray()) c.erased.add(i.getAsInt());
            }
            return true;
        });
        server.on("POST", "/api/book/page/info", r -> {
            r.user();
            Book book = book(r.need("bookId"));
            Page p = page(book, r.need("pageId"), false);
            State.User owner = state.users.get(book.ownerId);
            WindowApi window = WindowApi.of(server);
            int[] counts = window == null ? new int[3] : window.pageCounts(p.taskId);
            return map("commentsNum", String.valueOf(counts[0]), "createDate", State.formatTime(p.time),
                    "exercisePage", String.valueOf(exercisePage(book.form, p.pageId)), "likesNum", String.valueOf(counts[1]),
                    "pageTotal", String.valueOf(pageCount(book.form)), "readNum", String.valueOf(counts[2]),
                    "userIcon", owner.icon, "userName", state.nameFor(r.user().id, owner));
        });
        server.on("POST", "/api/book/page/mark", r -> {
            Page p = page(own(r, r.need("bookId")), r.need("pageId"), true);
            p.marked = !p.marked;
            return p.marked;
        });
        server.on("POST", "/api/book/page/seal", r -> {
            Book book = formBook(r, r.need("bookId"), r.need("pageId"));
            book.sealed = true;
            return null;
        });
        server.on("POST", "/api/book/page/write-icon", r -> {
            State.User me = r.user();
            Map<String, Object> data = map("shrinkIcon", "", "writeIcon", "");
            for (String address : r.list("pageIds")) {
                Book book = bookWithPage(me.id, address);
                if (book == null) continue;
                Page p = book.pages.get(address);
                draw(book, p);
                data = map("shrinkIcon", p.shrinkIcon, "writeIcon", p.writeIcon);
            }
            return data;
        });
        server.on("GET", "/api/book/pages", r -> {
            State.User me = r.user();
            Book book = book(r.need("bookId"));
            List<Object> list = new ArrayList<>();
            for (Page p : book.pages.values()) {
                if (p.chunks.isEmpty()) continue;
                list.add(map("exercisePage", exercisePage(book.form, p.pageId), "isBookmark", p.marked ? 1 : 0,
                        "isSubmit", p.taskId == null ? 0 : 1, "pageId", p.pageId, "reportUrl", "",
                        "shrinkIcon", p.shrinkIcon, "taskId", p.taskId == null ? "" : p.taskId,
                        "specialBook", false, "submitResult", book.submitted, "pageTotalNum", pageCount(book.form)));
            }
            return list;
        });
        server.on("POST", "/api/book/rename", r -> {
            own(r, r.need("bookId")).name = r.need("bookName");
            return null;
        });
        server.on("POST", "/api/book/seal", r -> {
            own(r, r.need("bookId")).sealed = true;
            return null;
        });
        server.on("POST", "/api/book/share/group", r -> {
            Book book = own(r, r.need("bookId"));
            team(r, r.need("groupId"));
            book.sharedGroups.add(r.need("groupId"));
            return null;
        });
        server.on("POST", "/api/book/share/group/close", r -> {
            Book book = own(r, r.need("bookId"));
            book.sharedGroups.remove(r.need("groupId"));
            book.sharedMembers.remove(r.need("groupId"));
            return null;
        });
        server.on("GET", "/api/book/share/members", r -> {
            State.User me = r.user();
            Book book = own(r, r.need("bookId"));
            State.Group group = team(r, r.need("groupId"));
            Set<String> shared = book.sharedMembers.getOrDefault(group.id, new HashSet<>());
            List<Object> list = new ArrayList<>();
            for (String id : group.members) {
                State.User u = state.users.get(id);
                if (u == null || id.equals(me.id)) continue;
                list.add(map("name", state.nameIn(group, u), "userId", id,
                        "shared", book.sharedGroups.contains(group.id) || shared.contains(id)));
            }
            return list;
        });
        server.on("POST", "/api/book/share/members/save", r -> {
            Book book = own(r, r.need("bookId"));
            State.Group group = team(r, r.need("groupId"));
            Set<String> members = new LinkedHashSet<>();
            for (String id : r.list("userIds")) {
                if (group.members.contains(id)) members.add(id);
            }
            book.sharedGroups.remove(group.id);
            book.sharedMembers.put(group.id, members);
            return null;
        });
        server.on("GET", "/api/book/shared", r -> {
            State.User me = r.user();
            State.User friend = AccountRoutes.user(state, r.need("friendId"));
            List<Object> bookList = new ArrayList<>();
            for (Book book : books.values()) {
                String group = book.ownerId.equals(friend.id) ? sharedGroupFor(book, me.id) : null;
                if (group == null) continue;
                bookList.add(map("bookId", book.id, "bookName", book.name, "cover", cover(book), "friendId", friend.id,
                        "friendName", state.nameFor(me.id, friend), "groupId", group, "isSealed", book.sealed ? "1" : "0"));
            }
            List<Object> list = new ArrayList<>();
            if (!bookList.isEmpty()) {
                list.add(map("friendId", friend.id, "friendName", state.nameFor(me.id, friend), "bookList", bookList));
            }
            return list;
        });
        server.on("POST", "/api/book/shared/add", r -> {
            State.User me = r.user();
            Book book = book(r.need("bookId"));
            String group = sharedGroupFor(book, me.id);
            if (group == null) throw new ApiError(403, "该笔记未共享给你");
            List<String[]> list = added.computeIfAbsent(me.id, k -> new ArrayList<>());
            list.removeIf(a -> a[0].equals(String.valueOf(book.id)));
            list.add(new String[]{String.valueOf(book.id), group, book.ownerId});
            return null;
        });
        server.on("POST", "/api/book/submit", r -> {
            own(r, r.need("bookId")).submitted = true;
            return null;
        });
        server.on("POST", "/api/book/thumbnails", r -> {
            Book book = own(r, r.need("bookId"));
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (Page p : book.pages.values()) {
                if (p.chunks.isEmpty()) continue;
                days.computeIfAbsent(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(p.time)),
                        k -> new ArrayList<>()).add(map("isSubmit", p.taskId == null ? 0 : 1,
                        "shrinkIcon", p.shrinkIcon, "selected", false, "pageId", p.pageId));
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : days.entrySet()) {
                list.add(map("time", e.getKey(), "bookMarks", e.getValue()));
            }
            return list;
        });
        server.on("POST", "/api/formula/send", r -> {
            State.User me = r.user();
            formulas.computeIfAbsent(me.id, k -> new ArrayList<>()).add(map("type", r.str("type"), "data", r.need("data")));
            return null;
        });

        // ---- school API: answers {result: "success" | message, errorMsg, ...} without the envelope
        server.on("POST", "/school/student/auth", r -> schoolAuth(students.get(r.str("userMobile")), "studentId"));
        server.on("POST", "/school/teacher/auth", r -> schoolAuth(teachers.get(r.str("userMobile")), "teacherId"));
        server.on("POST", "/school/paper/dots", r -> paperDots(r, r.str("studentId"), r.str("addressId"), false));
        server.on("POST", "/school/teacher/dots", r -> paperDots(r, r.str("studentId"), r.str("pageId"), true));
        server.on("POST", "/school/paper/write-icon", r -> {
            if (!knownStudent(r.str("studentId"), r.str("schoolId"))) return schoolFail("学生不存在");
            paperWritten.add(r.str("schoolId") + "/" + r.str("studentId") + "/" + r.str("pageId"));
            return new BackendServer.Raw(map("result", "success", "errorMsg", ""));
        });
    }

    // ---- helpers used by the window domain

    Book book(String id) {
        Book book = null;
        try {
            book = books.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
        }
        if (book == null) throw new ApiError(404, "笔记本不存在");
        return book;
    }

    Page page(Book book, String pageId, boolean create) {
        Page p = book.pages.get(pageId);
        if (p == null) {
            if (!create) throw new ApiError(404, "该页没有笔迹");
            p = new Page();
            p.pageId = pageId;
            book.pages.put(pageId, p);
        }
        return p;
    }

    /** Stores an uploaded voice file as a correction of the page; the file name is "x,y,seconds.ext". */
    Map<String, Object> addVoice(Book book, Page page, State.User from, Part part, int post) {
        State.StoredFile file = new State.StoredFile();
        file.name = part.fileName;
        file.contentType = part.contentType;
        file.bytes = part.bytes;
        String fileId = state.newId();
        state.files.put(fileId, file);
        String url = state.baseUrl + BackendServer.FILES_PATH + fileId + "/voice" + fileId
                + (part.fileName.contains(".") ? part.fileName.substring(part.fileName.lastIndexOf('.')) : "");
        String[] xyt = part.fileName.replaceAll("\\.[^.]*$", "").split(",");
        Map<String, Object> voice = map("coordinateX", xyt.length == 3 ? xyt[0] : "0", "coordinateY", xyt.length == 3 ? xyt[1] : "0",
                "fileUrl", url, "post", post, "userIcon", from.icon, "userId", from.id, "userName", state.nameFor(null, from),
                "voice", url, "voiceId", state.newId(), "voiceTime", xyt.length == 3 ? xyt[2] : "0");
        page.voices.add(voice);
        return voice;
    }

    /** Removes a voice correction; its author or the page's owner may. */
    boolean deleteVoice(String voiceId, String userId) {
        for (Book book : books.values()) {
            for (Page p : book.pages.values()) {
                for (Map<String, Object> v : p.voices) {
                    if (voiceId.equals(v.get("voiceId"))) {
                        if (!userId.equals(v.get("userId")) && !userId.equals(book.ownerId)) {
                            throw new ApiError(403, "只能删除自己的语音");
                        }
                        p.voices.remove(v);
                        return true;
                    }
                }
            }
        }
        throw new ApiError(404, "语音不存在");
    }

    /** Draws the page's dots (writeIcon) and a small copy (shrinkIcon) into stored PNG files. */
    void draw(Book book, Page p) {
        // dot units to pixels at 150 dpi; the dot size follows countSize as in the app
        double mmPerUnit = book.form.countSize == 12 ? 1.524 : 2.031;
        double scale = mmPerUnit * 150 / 25.4 / 2;
        int w = Math.max(1, book.form.width / 2);
        int h = Math.max(1, book.form.height / 2);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (Chunk c : p.chunks) {
            double lastX = -1;
            double lastY = -1;
            for (int i = 0; i < c.dots.size(); i++) {
                JsonObject d = c.dots.get(i).getAsJsonObject();
                double x = (d.get("x").getAsInt() + d.get("fx").getAsInt() / 100.0) * scale;
                double y = (d.get("y").getAsInt() + d.get("fy").getAsInt() / 100.0) * scale;
                int type = d.has("type") ? d.get("type").getAsInt() : 1;
                g.setColor(color(d));
                if (type != 0 && lastX >= 0 && !c.erased.contains(i) && !c.erased.contains(i - 1)) {
                    g.drawLine((int) lastX, (int) lastY, (int) x, (int) y);
                }
                lastX = type == 2 ? -1 : x;
                lastY = y;
            }
        }
        g.dispose();
        int sw = Math.min(w, 240);
        BufferedImage small = new BufferedImage(sw, Math.max(1, h * sw / w), BufferedImage.TYPE_INT_ARGB);
        Graphics2D gs = small.createGraphics();
        gs.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        gs.drawImage(image, 0, 0, small.getWidth(), small.getHeight(), null);
        gs.dispose();
        p.writeIcon = storePng(image, book.id + "_" + p.pageId);
        p.shrinkIcon = storePng(small, book.id + "_" + p.pageId + "_s");
    }

    /** 2 owner, 1 manager, 0 member of a team the book is shared in; 2 for the book's owner. */
    int postIn(Book book, String userId) {
        if (book.ownerId.equals(userId)) return 2;
        String group = sharedGroupFor(book, userId);
        State.Group g = group == null ? null : state.groups.get(group);
        return g == null ? 0 : Math.max(0, State.post(g, userId));
    }

    int exercisePage(Form form, String pageId) {
        String[] a = pageId.split("\\.");
        int index = 0;
        try {
            int dotBook = Integer.parseInt(a[0]);
            int dotPage = Integer.parseInt(a[1]);
            for (String range : form.printingId.split(",")) {
                String[] p = range.trim().split("\\.");
                int from = Integer.parseInt(p[1]);
                int to = Integer.parseInt(p[2]);
                if (Integer.parseInt(p[0]) == dotBook && from <= dotPage && dotPage <= to) {
                    return index + dotPage - from + 1;
                }
                index += to - from + 1;
            }
        } catch (RuntimeException ignored) {
        }
        return 0;
    }

    int pageCount(Form form) {
        int count = 0;
        for (String range : form.printingId.split(",")) {
            String[] p = range.trim().split("\\.");
            if (p.length == 3) count += Integer.parseInt(p[2]) - Integer.parseInt(p[1]) + 1;
        }
        return count;
    }

    // ---- private helpers

    private Form formOf(String exerciseId) {
        for (Form f : forms) {
            if (f.exerciseId.equals(exerciseId)) return f;
        }
        return null;
    }

    private Book own(Request r, String bookId) {
        Book book = book(bookId);
        if (!book.ownerId.equals(r.user().id)) throw new ApiError(403, "不是你的笔记本");
        return book;
    }

    private State.Group team(Request r, String groupId) {
        State.Group group = state.groups.get(groupId);
        if (group == null || !group.members.contains(r.user().id)) throw new ApiError(404, "团队不存在");
        return group;
    }

    /** The group through which a book of another user is shared with the user, or null. */
    String sharedGroupFor(Book book, String userId) {
        if (book.ownerId.equals(userId)) return null;
        for (String g : book.sharedGroups) {
            State.Group group = state.groups.get(g);
            if (group != null && group.members.contains(userId) && group.members.contains(book.ownerId)) return g;
        }
        for (Map.Entry<String, Set<String>> e : book.sharedMembers.entrySet()) {
            State.Group group = state.groups.get(e.getKey());
            if (group != null && e.getValue().contains(userId) && group.members.contains(userId)) return e.getKey();
        }
        return null;
    }

    private Map<String, Object> entry(Book book, int type, String groupId, String viewerId) {
        State.User owner = state.users.get(book.ownerId);
        return map("bookId", book.id, "bookName", book.name, "cover", cover(book), "exerciseId", book.form.exerciseId,
                "friendId", type == 1 ? "" : book.ownerId, "friendName", type == 1 || owner == null ? "" : state.nameFor(viewerId, owner),
                "groupId", groupId == null ? "" : groupId, "height", book.form.height, "ip", book.form.ip,
                "isSealed", book.sealed ? "1" : "0", "printingId", book.form.printingId, "type", type, "width", book.form.width);
    }

    private String cover(Book book) {
        return book.form.cover == null ? "" : book.form.cover;
    }

    /** The user's unsealed book whose format holds the dot page. */
    private Book writableBook(String userId, String address) {
        for (Book book : books.values()) {
            if (book.ownerId.equals(userId) && !book.sealed && exercisePage(book.form, address) > 0) return book;
        }
        return null;
    }

    /** The signed-in user's open notebook of the printed form (a seal names the form) that holds the dot page. */
    private Book formBook(Request r, String exerciseId, String address) {
        Book book = writableBook(r.user().id, address);
        if (book == null || !book.form.exerciseId.equals(exerciseId)) throw new ApiError(404, "笔记本不存在");
        return book;
    }

    /** The user's book that holds writing on the dot page, the newest first. */
    private Book bookWithPage(String userId, String address) {
        Book found = null;
        for (Book book : books.values()) {
            if (book.ownerId.equals(userId) && book.pages.containsKey(address)) found = book;
        }
        return found;
    }

    private Chunk chunk(String id) {
        for (Book book : books.values()) {
            for (Page p : book.pages.values()) {
                for (Chunk c : p.chunks) {
                    if (c.id.equals(id)) return c;
                }
            }
        }
        return null;
    }

    private static Color color(JsonObject dot) {
        try {
            JsonElement c = dot.get("color");
            if (c != null && !c.isJsonNull() && !c.getAsString().isEmpty()) {
                String s = c.getAsString();
                return s.startsWith("#") ? Color.decode(s) : new Color((int) Long.parseLong(s), true);
            }
        } catch (RuntimeException ignored) {
        }
        return Color.BLACK;
    }

    private String storePng(BufferedImage image, String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new ApiError(500, "生成图片失败");
        }
        State.StoredFile file = new State.StoredFile();
        file.name = name + ".png";
        file.contentType = "image/png";
        file.bytes = out.toByteArray();
        String id = state.newId();
        state.files.put(id, file);
        return state.baseUrl + BackendServer.FILES_PATH + id + "/" + file.name;
    }

    private Object schoolAuth(String[] ids, String idKey) {
        if (ids == null) return schoolFail("未找到该手机号的账号");
        return new BackendServer.Raw(map("result", "success", "errorMsg", "", "data", map(idKey, ids[0], "schoolId", ids[1])));
    }

    private boolean knownStudent(String studentId, String schoolId) {
        for (String[] s : students.values()) {
            if (s[0].equals(studentId) && s[1].equals(schoolId)) return true;
        }
        return false;
    }

    private Object paperDots(Request r, String studentId, String pageId, boolean byTeacher) {
        String schoolId = r.str("schoolId");
        if (!knownStudent(studentId, schoolId)) return schoolFail("学生不存在");
        if (byTeacher) {
            boolean found = false;
            for (String[] t : teachers.values()) {
                found |= t[0].equals(r.str("userId")) && t[1].equals(schoolId);
            }
            if (!found) return schoolFail("教师不存在");
        }
        JsonArray dots = JsonParser.parseString("[" + r.str("text") + "]").getAsJsonArray();
        paperDots.computeIfAbsent(schoolId + "/" + studentId + "/" + pageId, k -> new JsonArray()).addAll(dots);
        return new BackendServer.Raw(map("result", "success", "errorMsg", "", "pageId", pageId));
    }

    private static Object schoolFail(String message) {
        return new BackendServer.Raw(map("result", "fail", "errorMsg", message));
    }
}

/*
 * Stand-in for the app backend's photo search endpoints (GlobalUrl "/api/assist/...",
 * "/api/wrong-question/...") and the school API's teacher wrong-topic call. There is no question
 * bank: questions exist only when the caller adds them (addQuestion, addPractice, addVideo); a
 * search that finds none answers an empty result, which the app shows as "no result". The
 * wrong-topic book is each user's saved questions; its papers are those questions by subject.
 * The question areas of a photographed page are found by splitting its ink into blocks separated
 * by blank rows; each block gets a cut id (cutIds) that a set-up question may take as its id.
 */
package backend;

import static backend.BackendServer.map;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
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

import javax.imageio.ImageIO;

import backend.BackendServer.ApiError;
import backend.BackendServer.Part;

public class AssistApi {

    static class Question {
        String id;
        String title;
        String subject;
        String type;
        String answer;
        List<String> hints;
        String rethink;
        final List<String> practice = new ArrayList<>();
        final List<Map<String, Object>> videos = new ArrayList<>();
    }

    private static final Map<BackendServer, AssistApi> INSTANCES = new WeakHashMap<>();

    private final State state;
    private final Map<String, Question> questions = new LinkedHashMap<>();
    /** user id -> saved wrong topics {questId, questTitle, subject, time} in saving order */
    private final Map<String, List<String[]>> wrongTopics = new LinkedHashMap<>();
    private final List<String> cutIds = new ArrayList<>();

    private AssistApi(State state) {
        this.state = state;
    }

    public static AssistApi of(BackendServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /** Set-up: a question the search can find, by its id or by text of its title. */
    public void addQuestion(String id, String title, String subject, String type, String answer, List<String> hints,
                            String rethink) {
        synchronized (state) {
            Question q = new Question();
            q.id = id;
            q.title = title;
            q.subject = subject;
            q.type = type;
            q.answer = answer;
            q.hints = new ArrayList<>(hints);
            q.rethink = rethink;
            questions.put(id, q);
        }
    }

    /** Set-up: another added question offered as practice for a question. */
    public void addPractice(String questId, String practiceQuestId) {
        synchronized (state) {
            questions.get(questId).practice.add(practiceQuestId);
        }
    }

    /** Set-up: a video explaining a question. */
    public void addVideo(String questId, String videoName, String videoTime, String videoUrl) {
        synchronized (state) {
            questions.get(questId).videos.add(map("videoName", videoName, "videoTime", videoTime, "videoUrl", videoUrl));
        }
    }

    /** The ids of the question areas found in uploaded photos so far, oldest first. */
    public List<String> cutIds() {
        synchronized (state) {
            return new ArrayList<>(cutIds);
        }
    }

    static void register(BackendServer server, State state) {
        AssistApi api = new AssistApi(state);
        synchronized (INSTANCES) {
            INSTANCES.put(server, api);
        }
        api.routes(server);
    }

    private void routes(BackendServer server) {
        server.on("POST", "/api/assist/question/areas", r -> {
            r.user();
            Part part = r.parts.get("file");
            if (part == null) throw new ApiError(400, "没有上传文件");
            BufferedImage image;
            try {
                image = ImageIO.read(new ByteArrayInputStream(part.bytes));
            } catch (IOException e) {
                image = null;
            }
            if (image == null) throw new ApiError(400, "图片无法识别");
            String photoId = state.newId();
            List<Object> areas = new ArrayList<>();
            for (int[] a : blocks(image)) {
                String cutId = photoId + "_" + (areas.size() + 1);
                cutIds.add(cutId);
                areas.add(map("cutId", cutId, "l", a[0], "t", a[1], "r", a[2], "b", a[3]));
            }
            return map("angle", 0, "height", String.valueOf(image.getHeight()), "width", String.valueOf(image.getWidth()),
                    "list", areas.isEmpty() ? "" : new com.google.gson.Gson().toJson(areas));
        });
        server.on("POST", "/api/assist/question/search", r -> {
            r.user();
            String value = r.str("value");
            Question found = questions.get(value);
            if (found == null && r.str("keyword").equals("questTitle") && !value.isEmpty()) {
                for (Question q : questions.values()) {
                    if (q.title.contains(value)) {
                        found = q;
                        break;
                    }
                }
            }
            // an empty object: the app's no-result path
            return found == null ? map() : result(found);
        });
        server.on("POST", "/api/assist/wrong-topic/save", r -> {
            State.User me = r.user();
            save(me.id, r.need("questId"), r.str("questTitle"), r.str("subject"));
            return null;
        });
        server.on("POST", "/api/assist/wrong-topic/list", r -> {
            State.User me = r.user();
            List<Object> list = new ArrayList<>();
            for (String[] t : wrongTopics.getOrDefault(me.id, new ArrayList<>())) {
                if (t[2].equals(r.str("subject"))) list.add(map("questTitle", t[1], "questId", t[0]));
            }
            return list;
        });
        server.on("POST", "/api/assist/wrong-topic/subjects", r -> new ArrayList<>(subjects(r.user().id)));
        server.on("GET", "/api/wrong-question/list", r -> {
            State.User me = r.user();
            List<Object> list = new ArrayList<>();
            for (String subject : subjects(me.id)) {
                list.add(volume(me.id, subject));
            }
            return list;
        });
        server.on("POST", "/api/wrong-question/paper", r -> {
            State.User me = r.user();
            for (String subject : subjects(me.id)) {
                if (volumeId(subject).equals(r.str("volumeId"))) {
                    Map<String, Object> paper = volume(me.id, subject);
                    List<Object> topics = new ArrayList<>();
                    for (String[] t : wrongTopics.get(me.id)) {
                        if (t[2].equals(subject)) {
                            topics.add(map("dry", t[1], "id", t[0], "topicSort", String.valueOf(topics.size() + 1)));
                        }
                    }
                    paper.put("topicList", topics);
                    return paper;
                }
            }
            throw new ApiError(404, "错题卷不存在");
        });
        // school API: a teacher puts a question into the wrong topics of the student with this phone
        server.on("POST", "/school/teacher/wrong-topic", r -> {
            State.User student = state.userByPhone(r.str("phoneNum"));
            Question q = questions.get(r.str("questId"));
            if (student == null || q == null) {
                return new BackendServer.Raw(map("result", "fail", "errorMsg", student == null ? "学生不存在" : "题目不存在"));
            }
            save(student.id, q.id, q.title, q.subject);
            return new BackendServer.Raw(map("result", "success", "errorMsg", ""));
        });
    }

    /**
     * The blocks of ink of a page, {left, top, right, bottom}: rows with dark pixels, split where
     * a blank gap of at least 1/40 of the height lies between them.
     */
    private static List<int[]> blocks(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int gap = Math.max(3, h / 40);
        int[] minX = new int[h];
        int[] maxX = new int[h];
        boolean[] ink = new boolean[h];
        for (int y = 0; y < h; y++) {
            int count = 0;
            minX[y] = w;
            maxX[y] = -1;
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                int lum = ((rgb >> 16 & 0xff) * 299 + (rgb >> 8 & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                if ((rgb >>> 24) > 128 && lum < 128) {
                    count++;
                    minX[y] = Math.min(minX[y], x);
                    maxX[y] = Math.max(maxX[y], x);
                }
            }
            ink[y] = count > Math.max(1, w / 200);
        }
        List<int[]> list = new ArrayList<>();
        int start = -1;
        int last = -1;
        for (int y = 0; y <= h; y++) {
            if (y < h && ink[y]) {
                if (start < 0) start = y;
                last = y;
            } else if (start >= 0 && (y == h || y - last >= gap)) {
                int l = w;
                int r = -1;
                for (int i = start; i <= last; i++) {
                    if (!ink[i]) continue;
                    l = Math.min(l, minX[i]);
                    r = Math.max(r, maxX[i]);
                }
                if (last - start >= 4 && r > l) {
                    list.add(new int[]{Math.max(0, l - 4), Math.max(0, start - 4), Math.min(w, r + 5), Math.min(h, last + 5)});
                }
                start = -1;
            }
        }
        return list;
    }

    private Map<String, Object> result(Question q) {
        List<Object> practice = new ArrayList<>();
        for (String id : q.practice) {
            Question p = questions.get(id);
            if (p != null) practice.add(map("questId", p.id, "questTitle", p.title));
        }
        return map("practiceList", practice, "questAnswer", q.answer, "questHint", q.hints, "questId", q.id,
                "questRethink", q.rethink, "questTitle", q.title, "subject", q.subject, "type", q.type,
                "videoList", q.videos);
    }

    private void save(String userId, String questId, String title, String subject) {
        List<String[]> list = wrongTopics.computeIfAbsent(userId, k -> new ArrayList<>());
        list.removeIf(t -> t[0].equals(questId));
        list.add(new String[]{questId, title, subject, String.valueOf(System.currentTimeMillis())});
    }

    private Set<String> subjects(String userId) {
        Set<String> set = new LinkedHashSet<>();
        for (String[] t : wrongTopics.getOrDefault(userId, new ArrayList<>())) set.add(t[2]);
        return set;
    }

    private static String volumeId(String subject) {
        return Integer.toHexString(subject.hashCode());
    }

    /** A subject's wrong topics as one paper (WrongQuestionBean entry). */
    private Map<String, Object> volume(String userId, String subject) {
        long last = 0;
        for (String[] t : wrongTopics.get(userId)) {
            if (t[2].equals(subject)) last = Math.max(last, Long.parseLong(t[3]));
        }
        return map("createDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(last)),
                "gradeName", "", "id", volumeId(subject), "pdfPath", "", "subjectName", subject,
                "volumeName", subject + "错题集");
    }
}

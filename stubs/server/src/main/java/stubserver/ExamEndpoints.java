/*
 * Part of the stand-in for the app's servers (stubs/server): the exam server (examUrl) and the
 * exam face server (examFace) of the exams and training part. It answers from its own seed
 * (exam-seed.json: theory, mock, practical and course exams with their topics and right options,
 * recommended practical cases, notices, enrolled faces) and from what the app sends: exam sittings
 * with their answers and scores, course answers, practical exam videos, votes, read notices and
 * enrolled faces.
 *
 * A staff member is a seed user, known here by the mobile number the app sends as staff_no (or
 * phone); an unknown one gets errcode 401. Answers are scored here, not taken from the app: a
 * topic is right when the set of option codes answered equals the set of its options marked
 * is_answer 1; the score is the sum of the scores of the right topics and the exam is passed at
 * pass_score or more. A theory exam can be begun only inside its window (errcode 202) and only
 * while fewer sittings than its exam_num are finished (errcode 203). Every answer is the exam
 * server's envelope {errcode "200" on success, errmsg, data}. A handed-in practical exam waits for
 * its review (check_status 1, as the records show it) until someone checks it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ExamEndpoints implements Endpoints {

    static final String EXAM = "/examUrl/";
    static final String FACE = "/examFace/";
    /** The app key pair the face server signs with (the app's getAppSign). */
    static final String APP_ID = "YOUR_APP_ID";
    static final String APP_SECRET = "YOUR_APP_SECRET";

    static final String SITTINGS = "examSittings";
    static final String COURSE_ANSWERS = "examCourseAnswers";
    static final String COURSE_ENDS = "examCourseEnds";
    static final String HAND_VIDEOS = "examHandVideos";
    static final String VOTES = "examVotes";
    static final String NOTICE_READS = "examNoticeReads";
    static final String FACES = "examFaces";

    private Store store;
    private JsonObject seed;

    @Override
    public void register(StubServer server) {
        store = server.store();
        seed = loadSeed();
        server.post(EXAM + "api/notice/list", this::noticeList);
        server.post(EXAM + "api/notice/read", this::noticeRead);

        server.post(EXAM + "api/examTheory/list", r -> examList(r, "theory"));
        server.post(EXAM + "api/examTheory/info", r -> examInfo(r, "theory"));
        server.post(EXAM + "api/examTheory/begin", r -> begin(r, "theory"));
        server.post(EXAM + "api/examTheory/end", r -> end(r, "theory"));
        server.post(EXAM + "api/examTheory/result", r -> result(r, "theory"));
        server.post(EXAM + "api/examTheory/detail", this::theoryDetail);
        server.post(EXAM + "api/examTheory/yRecord", r -> theoryRecords(r, true));
        server.post(EXAM + "api/examTheory/nRecord", r -> theoryRecords(r, false));

        server.post(EXAM + "api/examMock/list", r -> examList(r, "mock"));
        server.post(EXAM + "api/examMock/info", r -> examInfo(r, "mock"));
        server.post(EXAM + "api/examMock/begin", r -> begin(r, "mock"));
        server.post(EXAM + "api/examMock/end", r -> end(r, "mock"));
        server.post(EXAM + "api/examMock/result", r -> result(r, "mock"));

        server.post(EXAM + "api/examHand/list", r -> examList(r, "hand"));
        server.post(EXAM + "api/examHand/detail", this::handInfo);
        server.post(EXAM + "api/examHand/info", this::handInfo);
        server.post(EXAM + "api/examHand/begin", r -> begin(r, "hand"));
        server.post(EXAM + "api/examHand/end", this::handEnd);
        server.post(EXAM + "api/examHand/yRecord", r -> handRecords(r, true));
        server.post(EXAM + "api/examHand/nRecord", r -> handRecords(r, false));

        server.post(EXAM + "api/promote/list", this::promoteList);
        server.post(EXAM + "api/promote/info", this::promoteInfo);
        server.post(EXAM + "api/promote/goodAdd", r -> vote(r, "good", true));
        server.post(EXAM + "api/promote/goodRemove", r -> vote(r, "good", false));
        server.post(EXAM + "api/promote/badAdd", r -> vote(r, "bad", true));
        server.post(EXAM + "api/promote/badRemove", r -> vote(r, "bad", false));

        server.post(EXAM + "api/courseExam/list", this::courseList);
        server.post(EXAM + "api/courseExam/examBegin", this::courseBegin);
        server.post(EXAM + "api/courseExam/answer", this::courseAnswer);
        server.post(EXAM + "api/courseExam/examEnd", this::courseEnd);

        server.post(EXAM + "api/examTool/getFaceTimes", this::faceTimes);
        server.post(EXAM + "api/examTool/updateFace", this::updateFace);
        server.post(EXAM + "api/examTool/faceCheck", this::faceCheck);
        server.post(EXAM + "api/examTool/isFace", this::isFace);

        server.get(FACE + "getUserFaceNum", this::faceNum);
        server.post(FACE + "uploadUserFace", this::uploadUserFace);
    }

    private static JsonObject loadSeed() {
        InputStream in = ExamEndpoints.class.getClassLoader().getResourceAsStream("exam-seed.json");
        if (in == null) {
            throw new IllegalStateException("exam-seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("exam-seed.json could not be read", e);
        }
    }

    // ------------------------------------------------------------------ envelope and helpers

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", "200");
        o.addProperty("errmsg", "成功");
        if (data != null) {
            o.add("data", Results.toJson(data));
        }
        return o;
    }

    static JsonObject fail(int errcode, String errmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", String.valueOf(errcode));
        o.addProperty("errmsg", errmsg);
        return o;
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The staff member the request speaks for (staff_no or phone = a seed user's mobile), or null. */
    private JsonObject staff(Request request) {
        String staffNo = request.param("staff_no", request.param("phone", ""));
        if (staffNo.isEmpty()) {
            return null;
        }
        return store.seedFind("users", "mobile", staffNo);
    }

    private static JsonObject unknownStaff() {
        return fail(401, "考生不存在");
    }

    private List<JsonObject> seedList(String name) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = seed.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject seedItem(String name, String key, String value) {
        for (JsonObject o : seedList(name)) {
            if (value != null && value.equals(Store.text(o, key))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject topic(String no) {
        return seedItem("topics", "no", no);
    }

    /** The exam's topics as the app reads them (MockExamBeginTopic: options with codes and marks). */
    private JsonArray topicsOf(JsonObject exam) {
        JsonArray out = new JsonArray();
        JsonElement nos = exam.get("topics");
        if (nos != null && nos.isJsonArray()) {
            for (JsonElement no : nos.getAsJsonArray()) {
                JsonObject t = topic(no.getAsString());
                if (t != null) {
                    JsonObject copy = t.deepCopy();
                    for (JsonElement option : copy.getAsJsonArray("optionList")) {
                        option.getAsJsonObject().addProperty("topic_no", Store.text(t, "no"));
                    }
                    out.add(copy);
                }
            }
        }
        return out;
    }

    private int totalScore(JsonObject exam) {
        int total = 0;
        for (JsonElement t : topicsOf(exam)) {
            total += t.getAsJsonObject().get("score").getAsInt();
        }
        return total;
    }

    /**
     * The scoring rule: right when the answered option codes are exactly the topic's right ones.
     */
    static boolean isRight(JsonObject topic, String answer) {
        if (answer == null || answer.trim().isEmpty()) {
            return false;
        }
        Set<String> given = new HashSet<>();
        for (String code : answer.split(",")) {
            if (!code.trim().isEmpty()) {
                given.add(code.trim());
            }
        }
        Set<String> right = new HashSet<>();
        for (JsonElement option : topic.getAsJsonArray("optionList")) {
            JsonObject o = option.getAsJsonObject();
            if ("1".equals(Store.text(o, "is_answer"))) {
                right.add(Store.text(o, "code"));
            }
        }
        return given.equals(right);
    }

    private static JsonArray page(List<JsonObject> rows, Request request) {
        int page = Math.max(1, request.intParam("page_num", 1));
        int size = Math.max(1, request.intParam("page_size", 10));
        return Results.page(rows, page, size);
    }

    private JsonObject exam(String kind, String examNo) {
        return seedItem(kind, "exam_no", examNo);
    }

    private List<JsonObject> sittings(String kind, String staffNo, String examNo) {
        return store.find(SITTINGS, r -> kind.equals(Store.text(r, "kind"))
                && staffNo.equals(Store.text(r, "staff_no")) && examNo.equals(Store.text(r, "exam_no")));
    }

    private JsonObject openSitting(String kind, String staffNo, String examNo) {
        for (JsonObject s : sittings(kind, staffNo, examNo)) {
            if (!s.get("finished").getAsBoolean()) {
                return s;
            }
        }
        return null;
    }

    private JsonObject lastFinished(String kind, String staffNo, String examNo) {
        JsonObject last = null;
        for (JsonObject s : sittings(kind, staffNo, examNo)) {
            if (s.get("finished").getAsBoolean()) {
                last = s;
            }
        }
        return last;
    }

    private int finishedCount(String kind, String staffNo, String examNo) {
        int n = 0;
        for (JsonObject s : sittings(kind, staffNo, examNo)) {
            if (s.get("finished").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key).deepCopy());
            }
        }
    }

    // ------------------------------------------------------------------ notices

    private Object noticeList(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        String staffNo = Store.text(staff, "mobile");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : seedList("notices")) {
            JsonObject row = n.deepCopy();
            row.addProperty("staff_no", staffNo);
            List<JsonObject> reads = store.find(NOTICE_READS, r -> staffNo.equals(Store.text(r, "staff_no"))
                    && Store.text(n, "notice_no").equals(Store.text(r, "notice_no")));
            row.addProperty("is_read", reads.isEmpty() ? 0 : 1);
            if (!reads.isEmpty()) {
                row.addProperty("read_time", Store.text(reads.get(0), "read_time"));
            }
            rows.add(row);
        }
        return ok(page(rows, request));
    }

    private Object noticeRead(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        String noticeNo = request.param("notice_no", "");
        if (seedItem("notices", "notice_no", noticeNo) == null) {
            return fail(404, "通知不存在");
        }
        String staffNo = Store.text(staff, "mobile");
        if (store.find(NOTICE_READS, r -> staffNo.equals(Store.text(r, "staff_no")) && noticeNo.equals(Store.text(r, "notice_no"))).isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("staff_no", staffNo);
            row.addProperty("notice_no", noticeNo);
            row.addProperty("read_time", now());
            store.insert(NOTICE_READS, row);
        }
        return ok(null);
    }

    // ------------------------------------------------------------------ theory, mock and hand exams

    private Object examList(Request request, String kind) {
        if (staff(request) == null) {
            return unknownStaff();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : seedList(kind)) {
            JsonObject row = new JsonObject();
            copy(e, row, "exam_no", "exam_name", "limited_time", "begin_time", "end_time");
            rows.add(row);
        }
        return ok(page(rows, request));
    }

    private Object examInfo(Request request, String kind) {
        if (staff(request) == null) {
            return unknownStaff();
        }
        JsonObject exam = exam(kind, request.param("exam_no"));
        if (exam == null) {
            return fail(404, "考试不存在");
        }
        JsonObject info = new JsonObject();
        copy(exam, info, "exam_no", "exam_name", "limited_time", "pass_score", "begin_time", "end_time");
        info.addProperty("total_topic", topicsOf(exam).size());
        info.addProperty("total_score", totalScore(exam));
        return ok(info);
    }

    /**
     * Begins (or continues) a sitting: the exam with its topics and the sitting's start time.
     */
    private Object begin(Request request, String kind) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        String examNo = request.param("exam_no", "");
        JsonObject exam = exam(kind, examNo);
        if (exam == null) {
            return fail(404, "考试不存在");
        }
        String staffNo = Store.text(staff, "mobile");
        if (!"mock".equals(kind)) {
            long now = System.currentTimeMillis();
            if (now < time(Store.text(exam, "begin_time")) || now > time(Store.text(exam, "end_time"))) {
                return fail(202, "不在考试时间内");
            }
        }
        if ("theory".equals(kind) && exam.has("exam_num")
                && finishedCount(kind, staffNo, examNo) >= exam.get("exam_num").getAsInt()) {
            return fail(203, "考试次数已用完");
        }
        JsonObject sitting = openSitting(kind, staffNo, examNo);
        if (sitting == null) {
            sitting = new JsonObject();
            sitting.addProperty("kind", kind);
            sitting.addProperty("staff_no", staffNo);
            sitting.addProperty("exam_no", examNo);
            sitting.addProperty("exam_begin_time", now());
            sitting.addProperty("finished", false);
            sitting = store.insert(SITTINGS, sitting);
        }
        JsonObject begin = new JsonObject();
        copy(exam, begin, "exam_no", "exam_name", "limited_time", "pass_score", "end_time", "is_switch", "switch_times", "face_times");
        begin.addProperty("exam_status", 2);
        begin.addProperty("exam_begin_time", Store.text(sitting, "exam_begin_time"));
        JsonArray topics = topicsOf(exam);
        begin.addProperty("total_topic", topics.size());
        begin.addProperty("total_score", totalScore(exam));
        begin.add("topicList", topics);
        return ok(begin);
    }

    /**
     * Hands a sitting in: scores the answers (PostMockEnd JSON) and keeps them with the score.
     */
    private Object end(Request request, String kind) {
        JsonObject body = request.jsonObject();
        String staffNo = Store.text(body, "staff_no");
        JsonObject staff = store.seedFind("users", "mobile", staffNo);
        if (staff == null) {
            return unknownStaff();
        }
        String examNo = Store.text(body, "exam_no");
        JsonObject exam = exam(kind, examNo);
        if (exam == null) {
            return fail(404, "考试不存在");
        }
        JsonObject sitting = openSitting(kind, staffNo, examNo);
        if (sitting == null) {
            return fail(205, "考试未开始");
        }
        Map<String, String> given = new TreeMap<>();
        JsonElement list = body.get("answerList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                given.put(Store.text(a, "topic_no"), Store.text(a, "answer"));
            }
        }
        JsonArray answers = new JsonArray();
        int score = 0;
        int rightNum = 0;
        for (JsonElement t : topicsOf(exam)) {
            JsonObject topic = t.getAsJsonObject();
            String no = Store.text(topic, "no");
            String answer = given.get(no);
            boolean right = isRight(topic, answer);
            if (right) {
                score += topic.get("score").getAsInt();
                rightNum++;
            }
            JsonObject a = new JsonObject();
            a.addProperty("staff_no", staffNo);
            a.addProperty("exam_no", examNo);
            a.addProperty("topic_no", no);
            a.addProperty("answer", answer == null ? "" : answer);
            a.addProperty("is_right", right ? 1 : 0);
            answers.add(a);
        }
        int passScore = exam.has("pass_score") ? exam.get("pass_score").getAsInt() : 0;
        JsonObject changes = new JsonObject();
        changes.addProperty("finished", true);
        changes.addProperty("exam_end_time", now());
        changes.addProperty("score", score);
        changes.addProperty("right_num", rightNum);
        changes.addProperty("pass", score >= passScore);
        changes.add("answerList", answers);
        store.update(SITTINGS, Store.text(sitting, "id"), changes);
        return ok(endOf(kind, exam, store.findById(SITTINGS, Store.text(sitting, "id"))));
    }

    /** MockExamEnd of a finished sitting. */
    private JsonObject endOf(String kind, JsonObject exam, JsonObject sitting) {
        JsonObject end = new JsonObject();
        copy(exam, end, "exam_no", "exam_name", "limited_time", "pass_score",
                "is_score_paper", "is_right_paper", "is_topic_paper", "is_answer_paper");
        end.addProperty("total_topic", topicsOf(exam).size());
        end.addProperty("total_score", totalScore(exam));
        copy(sitting, end, "exam_begin_time", "exam_end_time", "score", "right_num");
        end.addProperty("exam_status", sitting.get("pass").getAsBoolean() ? 6 : 5);
        end.addProperty("make_up_times", exam.has("exam_num") ? exam.get("exam_num").getAsInt() : 0);
        end.addProperty("exam_num", finishedCount(kind, Store.text(sitting, "staff_no"), Store.text(exam, "exam_no")));
        return end;
    }

    private Object result(Request request, String kind) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        JsonObject exam = exam(kind, request.param("exam_no"));
        if (exam == null) {
            return fail(404, "考试不存在");
        }
        JsonObject sitting = lastFinished(kind, Store.text(staff, "mobile"), Store.text(exam, "exam_no"));
        if (sitting == null) {
            return fail(206, "暂无考试成绩");
        }
        return ok(endOf(kind, exam, sitting));
    }

    private Object theoryDetail(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        JsonObject exam = exam("theory", request.param("exam_no"));
        if (exam == null) {
            return fail(404, "考试不存在");
        }
        JsonObject sitting = lastFinished("theory", Store.text(staff, "mobile"), Store.text(exam, "exam_no"));
        if (sitting == null) {
            return fail(206, "暂无考试成绩");
        }
        JsonObject detail = endOf("theory", exam, sitting);
        copy(exam, detail, "face_times", "is_answer_exam", "is_right_exam", "is_score_exam", "is_topic_exam");
        detail.addProperty("is_stand", sitting.get("pass").getAsBoolean() ? 1 : 0);
        detail.addProperty("is_exam_end", System.currentTimeMillis() > time(Store.text(exam, "end_time")) ? 1 : 0);
        detail.add("topicList", topicsOf(exam));
        detail.add("answerList", sitting.get("answerList").deepCopy());
        return ok(detail);
    }

    private Object theoryRecords(Request request, boolean finished) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        String staffNo = Store.text(staff, "mobile");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject exam : seedList("theory")) {
            JsonObject last = lastFinished("theory", staffNo, Store.text(exam, "exam_no"));
            if ((last != null) == finished) {
                JsonObject row = new JsonObject();
                copy(exam, row, "exam_no", "exam_name");
                row.addProperty("finish", finished);
                row.addProperty("is_stand", last != null && last.get("pass").getAsBoolean() ? 1 : 0);
                row.addProperty("check_status", finished ? 3 : 1);
                rows.add(row);
            }
        }
        return ok(page(rows, request));
    }

    // ------------------------------------------------------------------ practical (hand) exams

    private JsonObject handVideo(String staffNo, String examNo) {
        List<JsonObject> rows = store.find(HAND_VIDEOS, r -> staffNo.equals(Store.text(r, "staff_no")) && examNo.equals(Store.text(r, "exam_no")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private Object handInfo(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        JsonObject exam = exam("hand", request.param("exam_no"));
        if (exam == null) {
            return fail(404, "考试不存在");
        }
        String staffNo = Store.text(staff, "mobile");
        JsonObject info = new JsonObject();
        copy(exam, info, "exam_no", "exam_name", "limited_time", "begin_time", "end_time");
        JsonObject video = handVideo(staffNo, Store.text(exam, "exam_no"));
        JsonObject sitting = openSitting("hand", staffNo, Store.text(exam, "exam_no"));
        if (video != null) {
            info.addProperty("attach_no", Store.text(video, "id"));
            info.addProperty("check_status", 1);
            info.addProperty("exam_status", 2);
            info.addProperty("exam_begin_time", Store.text(video, "exam_begin_time"));
            info.addProperty("exam_end_time", Store.text(video, "createTime"));
        } else {
            info.addProperty("check_status", 0);
            info.addProperty("exam_status", sitting != null ? 4 : 1);
        }
        info.addProperty("is_stand", exam.has("is_stand") ? exam.get("is_stand").getAsInt() : 0);
        return ok(info);
    }

    private Object handEnd(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        String examNo = request.param("exam_no", "");
        JsonObject exam = exam("hand", examNo);
        if (exam == null) {
            return fail(404, "考试不存在");
        }
        Request.Part file = request.part("file");
        if (file == null || file.data.length == 0) {
            return fail(207, "请上传考试视频");
        }
        String staffNo = Store.text(staff, "mobile");
        JsonObject sitting = openSitting("hand", staffNo, examNo);
        JsonObject row = new JsonObject();
        row.addProperty("staff_no", staffNo);
        row.addProperty("exam_no", examNo);
        row.addProperty("file_name", file.filename);
        row.addProperty("size", file.data.length);
        row.addProperty("exam_begin_time", sitting == null ? now() : Store.text(sitting, "exam_begin_time"));
        store.insert(HAND_VIDEOS, row);
        if (sitting != null) {
            JsonObject changes = new JsonObject();
            changes.addProperty("finished", true);
            changes.addProperty("pass", false);
            store.update(SITTINGS, Store.text(sitting, "id"), changes);
        }
        return ok(null);
    }

    private Object handRecords(Request request, boolean finished) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        String staffNo = Store.text(staff, "mobile");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject exam : seedList("hand")) {
            boolean handedIn = handVideo(staffNo, Store.text(exam, "exam_no")) != null;
            if (handedIn == finished) {
                JsonObject row = new JsonObject();
                copy(exam, row, "exam_no", "exam_name", "is_stand");
                row.addProperty("finish", finished);
                row.addProperty("check_status", finished ? 1 : 0);
                rows.add(row);
            }
        }
        return ok(page(rows, request));
    }

    // ------------------------------------------------------------------ recommended practical cases

    private JsonObject promoteOf(JsonObject promote, String staffNo) {
        JsonObject row = promote.deepCopy();
        String no = Store.text(promote, "promote_no");
        row.addProperty("good_num", store.find(VOTES, r -> no.equals(Store.text(r, "promote_no")) && "good".equals(Store.text(r, "kind"))).size());
        row.addProperty("bad_num", store.find(VOTES, r -> no.equals(Store.text(r, "promote_no")) && "bad".equals(Store.text(r, "kind"))).size());
        row.addProperty("is_good", hasVote(no, staffNo, "good") ? 1 : 0);
        row.addProperty("is_bad", hasVote(no, staffNo, "bad") ? 1 : 0);
        return row;
    }

    private boolean hasVote(String promoteNo, String staffNo, String kind) {
        return !store.find(VOTES, r -> promoteNo.equals(Store.text(r, "promote_no"))
                && staffNo.equals(Store.text(r, "staff_no")) && kind.equals(Store.text(r, "kind"))).isEmpty();
    }

    private Object promoteList(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : seedList("promotes")) {
            rows.add(promoteOf(p, Store.text(staff, "mobile")));
        }
        return ok(page(rows, request));
    }

    private Object promoteInfo(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        JsonObject promote = seedItem("promotes", "promote_no", request.param("promote_no"));
        if (promote == null) {
            return fail(404, "案例不存在");
        }
        return ok(promoteOf(promote, Store.text(staff, "mobile")));
    }

    /** Adds or withdraws the staff member's like (good) or dislike (bad) of a case. */
    private Object vote(Request request, String kind, boolean add) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        String promoteNo = request.param("promote_no", "");
        if (seedItem("promotes", "promote_no", promoteNo) == null) {
            return fail(404, "案例不存在");
        }
        String staffNo = Store.text(staff, "mobile");
        boolean has = hasVote(promoteNo, staffNo, kind);
        if (add) {
            if (has) {
                return fail(204, "good".equals(kind) ? "已点赞" : "已点踩");
            }
            JsonObject row = new JsonObject();
            row.addProperty("promote_no", promoteNo);
            row.addProperty("staff_no", staffNo);
            row.addProperty("kind", kind);
            store.insert(VOTES, row);
        } else {
            if (!has) {
                return fail(204, "good".equals(kind) ? "尚未点赞" : "尚未点踩");
            }
            store.remove(VOTES, r -> promoteNo.equals(Store.text(r, "promote_no"))
                    && staffNo.equals(Store.text(r, "staff_no")) && kind.equals(Store.text(r, "kind")));
        }
        return ok(null);
    }

    // ------------------------------------------------------------------ courses

    private Object courseList(Request request) {
        if (staff(request) == null) {
            return unknownStaff();
        }
        String type = request.param("type", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : seedList("courses")) {
            if (type.isEmpty() || type.equals(Store.text(c, "type"))) {
                JsonObject row = new JsonObject();
                copy(c, row, "exam_no", "title", "type");
                rows.add(row);
            }
        }
        return ok(page(rows, request));
    }

    private List<JsonObject> courseAnswers(String staffNo, String examNo) {
        return store.find(COURSE_ANSWERS, r -> staffNo.equals(Store.text(r, "staff_no")) && examNo.equals(Store.text(r, "exam_no")));
    }

    private Object courseBegin(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        String examNo = request.param("exam_no", "");
        JsonObject course = seedItem("courses", "exam_no", examNo);
        if (course == null) {
            return fail(404, "课程不存在");
        }
        String staffNo = Store.text(staff, "mobile");
        JsonObject begin = new JsonObject();
        begin.addProperty("no", examNo + "-" + staffNo);
        begin.addProperty("staff_no", staffNo);
        copy(course, begin, "exam_no", "type", "title", "content", "study", "attachList");
        boolean ended = !store.find(COURSE_ENDS, r -> staffNo.equals(Store.text(r, "staff_no")) && examNo.equals(Store.text(r, "exam_no"))).isEmpty();
        begin.addProperty("exam_status", ended ? "2" : "1");
        begin.add("topicList", topicsOf(course));
        JsonArray answers = new JsonArray();
        for (JsonObject a : courseAnswers(staffNo, examNo)) {
            answers.add(a);
        }
        begin.add("answerList", answers);
        return ok(begin);
    }

    /** Keeps a course topic's answer (one per topic, the latest wins), judged here. */
    private Object courseAnswer(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        String examNo = request.param("exam_no", "");
        JsonObject course = seedItem("courses", "exam_no", examNo);
        String topicNo = request.param("topic_no", "");
        JsonObject topic = null;
        if (course != null) {
            for (JsonElement t : topicsOf(course)) {
                if (topicNo.equals(Store.text(t.getAsJsonObject(), "no"))) {
                    topic = t.getAsJsonObject();
                }
            }
        }
        if (topic == null) {
            return fail(404, "题目不存在");
        }
        String staffNo = Store.text(staff, "mobile");
        String answer = request.param("answer", "");
        store.remove(COURSE_ANSWERS, r -> staffNo.equals(Store.text(r, "staff_no")) && examNo.equals(Store.text(r, "exam_no"))
                && topicNo.equals(Store.text(r, "topic_no")));
        JsonObject row = new JsonObject();
        row.addProperty("staff_no", staffNo);
        row.addProperty("exam_no", examNo);
        row.addProperty("topic_no", topicNo);
        row.addProperty("answer", answer);
        row.addProperty("is_right", isRight(topic, answer) ? "1" : "2");
        row.addProperty("create_time", now());
        store.insert(COURSE_ANSWERS, row);
        return ok(null);
    }

    private Object courseEnd(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        String examNo = request.param("exam_no", "");
        if (seedItem("courses", "exam_no", examNo) == null) {
            return fail(404, "课程不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("staff_no", Store.text(staff, "mobile"));
        row.addProperty("exam_no", examNo);
        store.insert(COURSE_ENDS, row);
        return ok(null);
    }

    // ------------------------------------------------------------------ faces

    private boolean hasFace(String phone) {
        for (JsonElement f : seed.getAsJsonArray("faces")) {
            if (f.getAsString().equals(phone)) {
                return true;
            }
        }
        return !store.find(FACES, r -> phone.equals(Store.text(r, "phone"))).isEmpty();
    }

    private int faceUploads(String phone) {
        return store.find(FACES, r -> phone.equals(Store.text(r, "phone"))).size();
    }

    private void saveFace(String phone, Request.Part file) {
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("file_name", file.filename);
        row.addProperty("size", file.data.length);
        store.insert(FACES, row);
    }

    private Object faceTimes(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        JsonObject o = new JsonObject();
        o.addProperty("uptFaceTimes", faceUploads(Store.text(staff, "mobile")));
        return ok(o);
    }

    private Object updateFace(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        Request.Part file = request.part("file");
        if (file == null || file.data.length == 0) {
            return fail(201, "请上传人脸照片");
        }
        saveFace(Store.text(staff, "mobile"), file);
        return ok(null);
    }

    /** Passes a face photo of a staff member whose face is enrolled. */
    private Object faceCheck(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        Request.Part file = request.part("file");
        if (file == null || file.data.length == 0 || !hasFace(Store.text(staff, "mobile"))) {
            return fail(201, "人脸验证失败");
        }
        JsonObject o = ok(null);
        o.addProperty("errmsg", "人脸验证成功");
        return o;
    }

    private Object isFace(Request request) {
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        return ok(hasFace(Store.text(staff, "mobile")) ? "1" : "0");
    }

    /**
     * The face server's signature: MD5 (upper-case hex) of the non-empty parameters and the app
     * secret, sorted by name and joined as "k=v&...".
     */
    static String sign(Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>(params);
        sorted.remove("signature");
        sorted.put("appsecret", APP_SECRET);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        String text = sb.length() > 0 ? sb.substring(1) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean signed(Request request) {
        String given = request.header("signature");
        return given != null && APP_ID.equals(request.param("appid")) && given.equalsIgnoreCase(sign(request.params()));
    }

    private Object faceNum(Request request) {
        if (!signed(request)) {
            return fail(403, "签名错误");
        }
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        String phone = Store.text(staff, "mobile");
        JsonObject o = new JsonObject();
        o.addProperty("isExistFace", hasFace(phone) ? 1 : 0);
        o.addProperty("uptFaceTimes", faceUploads(phone));
        JsonArray list = new JsonArray();
        list.add(o);
        return ok(list);
    }

    private Object uploadUserFace(Request request) {
        if (!signed(request)) {
            return fail(403, "签名错误");
        }
        JsonObject staff = staff(request);
        if (staff == null) {
            return unknownStaff();
        }
        Request.Part file = request.part("file");
        if (file == null || file.data.length == 0) {
            return fail(201, "请上传人脸照片");
        }
        saveFace(Store.text(staff, "mobile"), file);
        JsonObject o = new JsonObject();
        o.addProperty("isExistFace", 1);
        o.addProperty("uptFaceTimes", faceUploads(Store.text(staff, "mobile")));
        JsonArray list = new JsonArray();
        list.add(o);
        return ok(list);
    }
}

/*
 * Stands in for the school's HTTP server, which is not available here. It runs in-process on
 * 127.0.0.1 (free port), starts from the data file stubs/server/school.json, answers every call
 * the app makes in the JSON shapes the app reads, stores what the app sends (attendance, marks,
 * homework, assignments, remarks, chat messages, uploaded files) so later replies show it, and
 * serves the photo URLs it hands out as small solid-colour PNGs. Used by the tests and the start.
 */
package com.brinorel.desis.teacher.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class SchoolServer {

    /** Path of the login call under the base URL (the app's fixed login URL has the same path). */
    public static final String LOGIN_PATH = "schoolapi/api/v2/teacher/ValidateTeachers";
    /** System property read by AuthService for the login URL; {@link #start()} sets it. */
    public static final String LOGIN_PROPERTY = "desis.login.url";

    /** One attendance mark received through BulkAttendanceMobile; date is yyyy-MM-dd. */
    public record Attendance(int studentid, int classid, int attendancetypeid, String date) { }

    /** One chat message received through SendMessage; time is yyyy-MM-dd HH:mm. */
    public record Message(int messageid, int teacherid, String message, String time) { }

    /** One file received through AddHomeWork.ashx (pactionid 1 = homework, 2 = assignment). */
    public record Upload(int actionid, int lookupid, String fileName, String partFileName,
                         String contentType, byte[] bytes, String attachmentId) { }

    /** A call refused with a message; the reply takes the refusal shape its caller reads. */
    private static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message);
        }
    }

    private record Reply(int status, JsonElement json) { }

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** List key of each object reply, by the last path segment (lower case). */
    private static final Map<String, String> LIST_KEYS = Map.of(
            "getannouncement", "annoucementlist",
            "getogassignments", "AssignmentList",
            "getphotogalleryv2", "photoalbumlist",
            "getoghomework", "HowmWorkList",
            "getnoticeboardsfortechers", "noticelist",
            "getogremraks", "RemarkList",
            "getogsuggestions", "SuggestionList");

    private final Path dataFile;
    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private JsonObject db;
    private final List<Attendance> attendance = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final Map<String, String> failures = new LinkedHashMap<>();
    private final Map<String, Integer> broken = new LinkedHashMap<>();

    private SchoolServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on the data file stubs/server/school.json under the working directory. */
    public static SchoolServer start() throws IOException {
        return start(Paths.get(System.getProperty("user.dir"), "stubs", "server", "school.json"));
    }

    /** Starts a server on the given data file and points the app's login URL at it. */
    public static SchoolServer start(Path dataFile) throws IOException {
        SchoolServer server = new SchoolServer(dataFile);
        server.http.start();
        System.setProperty(LOGIN_PROPERTY, server.loginUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The server's own base URL, ending in "/": handed out as teacherprofile.apilocation. */
    public String baseUrl() {
        return baseUrl;
    }

    public String loginUrl() {
        return baseUrl + LOGIN_PATH;
    }

    /** Reloads the data file and forgets everything received and every pending failure. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        attendance.clear();
        messages.clear();
        uploads.clear();
        failures.clear();
        broken.clear();
    }

    /**
     * Makes the next call whose path ends with pathSuffix (case-insensitive, e.g. "GetOgHomeWork")
     * fail with the given message, in the refusal shape its caller reads.
     */
    public synchronized void failNext(String pathSuffix, String message) {
        failures.put(normalize(pathSuffix), message);
    }

    /**
     * Until reset, makes every call whose path ends with pathSuffix answer that HTTP status with no
     * JSON, or with status 0 drops its connection unanswered (a network error).
     */
    public synchronized void breakCalls(String pathSuffix, int status) {
        broken.put(normalize(pathSuffix), status);
    }

    public synchronized List<Attendance> attendance() {
        return new ArrayList<>(attendance);
    }

    public synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    /** A copy of one table of the store as it is now, e.g. "homework", "assignments", "remarks", "marks". */
    public synchronized JsonArray table(String name) {
        return t(name).deepCopy();
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private static String normalize(String path) {
        return path.replaceAll("/+", "/").toLowerCase(Locale.ROOT);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The raw request target: URI parsing would take "//Api/x" as host "Api", path "/x".
            String target = ex.getRequestURI().toString();
            String path = normalize(target.split("\\?", 2)[0]);
            String rawQuery = target.contains("?") ? target.substring(target.indexOf('?') + 1) : null;
            byte[] body = ex.getRequestBody().readAllBytes();
            Integer status = brokenStatus(path);
            if (status != null) {
                // Closing the exchange with no reply sent drops the connection.
                if (status > 0) send(ex, status, "text/plain; charset=utf-8", ("HTTP " + status).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/photos/") && path.endsWith(".png")) {
                // failNext("photo-1.png", message) makes the next fetch of that photo a 404.
                String failure;
                synchronized (this) {
                    failure = takeFailure(path);
                }
                if (failure != null) {
                    send(ex, 404, "text/plain; charset=utf-8", failure.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", png(path.substring(8, path.length() - 4)));
                }
                return;
            }
            Reply reply;
            synchronized (this) {
                try {
                    String failure = takeFailure(path);
                    if (failure != null) {
                        throw new Refused(failure);
                    }
                    reply = route(path, rawQuery, ex, body);
                } catch (Refused r) {
                    reply = refusal(path, r.getMessage());
                } catch (RuntimeException e) {
                    reply = refusal(path, "Bad request: " + e.getMessage());
                }
            }
            send(ex, reply.status(), "application/json; charset=utf-8",
                    reply.json().toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private synchronized Integer brokenStatus(String path) {
        for (Map.Entry<String, Integer> e : broken.entrySet()) {
            if (path.endsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    private String takeFailure(String path) {
        for (String suffix : failures.keySet()) {
            if (path.endsWith(suffix)) {
                return failures.remove(suffix);
            }
        }
        return null;
    }

    private Reply route(String path, String rawQuery, HttpExchange ex, byte[] body) {
        switch (path) {
            case "/schoolapi/api/v2/teacher/validateteachers": return ok(login(obj(body)));
            case "/api/v2/parent/getannouncement": return ok(announcements(obj(body)));
            case "/api/v2/teacher/getogassignments": return ok(assignments(obj(body)));
            case "/api/teacher/addormodifyogassignment": return ok(addAssignment(obj(body)));
            case "/api/student/bulkattendancemobile": return ok(bulkAttendance(body));
            case "/api/student/getcalendar": return ok(calendar(obj(body)));
            case "/api/teacher/sendmessage": return ok(sendMessage(obj(body)));
            case "/api/teacher/getexamlistforteacherapp": return ok(examList(obj(body)));
            case "/api/teacher/getexamsforteacher": return ok(examSubjects(obj(body)));
            case "/api/teacher/getexdetails": return ok(examDetails(obj(body)));
            case "/api/teacher/submitobtainedmarks": return ok(submitMarks(obj(body)));
            case "/api/v2/parent/getphotogalleryv2": return ok(gallery(obj(body)));
            case "/api/v2/teacher/getoghomework": return ok(homework(obj(body)));
            case "/api/teacher/addormodifyoghomework": return ok(addHomework(obj(body)));
            case "/api/v2/teacher/getnoticeboardsfortechers": return ok(notices(obj(body)));
            case "/api/v2/teacher/getogremraks": return ok(remarks(obj(body)));
            case "/api/teacher/addormodifyogremarks": return ok(addRemark(obj(body)));
            case "/api/v2/teacher/getogsuggestions": return ok(suggestions(obj(body)));
            case "/api/student/gettimetable": return ok(timetable(obj(body)));
            case "/api/addhomework.ashx":
                return ok(upload(query(rawQuery), ex.getRequestHeaders().getFirst("Content-Type"), body));
            default:
                return new Reply(404, json("Message", "No such call: " + path));
        }
    }

    private static Reply ok(JsonElement json) {
        return new Reply(200, json);
    }

    /** The refusal shape each caller reads, chosen by the last path segment. */
    private static Reply refusal(String path, String message) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.equals("validateteachers")) {
            return ok(json("profilecount", 0, "classcount", 0, "stdcount", 0, "haserror", 1, "errormsg", message,
                    "teacherclass", new JsonArray(), "studentDets", new JsonArray()));
        }
        if (LIST_KEYS.containsKey(name)) {
            return ok(json("listcount", 0, "haserror", 1, "errormsg", message, LIST_KEYS.get(name), new JsonArray()));
        }
        switch (name) {
            case "addormodifyogassignment":
            case "addormodifyoghomework":
            case "bulkattendancemobile":
            case "addhomework.ashx":
                return ok(result(0, message));
            case "submitobtainedmarks":
                return ok(array(result(0, message)));
            case "sendmessage":
                return ok(array(json("messageid", 0, "Message", message)));
            case "addormodifyogremarks":
                return ok(array(json("remarkid", 0, "notmsg", message)));
            default:
                // The list calls that reply with a bare array get an HTTP error (their onError).
                return new Reply(500, json("Message", message));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Calls

    /**
     * ValidateTeachers: {puserid, ppassword, pdeviceid, pgcmid}. Answers the teacher's profile (with
     * apilocation, this server's address), the classes and subjects taught and their students; a
     * wrong user id or password is refused with "Invalid user id or password".
     */
    private JsonObject login(JsonObject req) {
        JsonObject teacher = null;
        for (JsonObject c : rows("teachers")) {
            if (s(c, "userid").equals(s(req, "puserid")) && s(c, "password").equals(s(req, "ppassword"))) {
                teacher = c;
            }
        }
        if (teacher == null) {
            throw new Refused("Invalid user id or password");
        }
        teacher.addProperty("deviceid", s(req, "pdeviceid"));
        teacher.addProperty("gcmid", s(req, "pgcmid"));
        JsonObject profile = copy(teacher, "employeeid", "teacherid", "empname", "fathersname", "gender",
                "dateofbirth", "address", "city", "prcontact", "emcontact", "maritalstatus", "deviceid", "gcmid");
        profile.addProperty("teacherphotourl", url(s(teacher, "photo")));
        profile.addProperty("teacherphotothumburl", url(s(teacher, "photo")));
        profile.addProperty("apilocation", baseUrl);

        JsonObject medium = rows("mediums").get(0);
        JsonArray classes = new JsonArray();
        List<Integer> sections = new ArrayList<>();
        for (JsonObject te : rows(teacher.getAsJsonArray("teaches"))) {
            JsonObject section = row("sections", "sectionid", i(te, "sectionid"));
            classes.add(json("sectionid", i(section, "sectionid"), "classid", i(section, "classid"),
                    "mediumid", i(medium, "mediumid"), "subjectid", i(te, "subjectid"), "appallowed", 1,
                    "sectionname", s(section, "sectionname"), "classname", className(i(section, "classid")),
                    "mediumname", s(medium, "mediumname"), "subjectname", subjectName(i(te, "subjectid"))));
            if (!sections.contains(i(section, "sectionid"))) {
                sections.add(i(section, "sectionid"));
            }
        }
        // The teacher's students, section by section in the order taught, by roll number.
        JsonArray students = new JsonArray();
        for (int sectionid : sections) {
            for (JsonObject st : sorted(t("students"), "rollno", false)) {
                if (i(st, "sectionid") == sectionid) {
                    students.add(studentDet(st));
                }
            }
        }
        return json("profilecount", 1, "classcount", classes.size(), "stdcount", students.size(), "haserror", 0,
                "errormsg", "", "teacherprofile", profile, "teacherclass", classes, "studentDets", students);
    }

    /** A student as StudentDet reads it (also the base of exam, remark and suggestion rows). */
    private JsonObject studentDet(JsonObject st) {
        JsonObject section = row("sections", "sectionid", i(st, "sectionid"));
        JsonObject o = copy(st, "studentid", "grnumber", "rollno", "gender", "studentname", "studentsurname",
                "fathersname");
        o.addProperty("classname", className(i(section, "classid")));
        o.addProperty("sectionname", s(section, "sectionname"));
        o.addProperty("stdphotothumburl", url("student-" + i(st, "studentid")));
        o.addProperty("sectionid", i(section, "sectionid"));
        o.addProperty("classid", i(section, "classid"));
        o.addProperty("modified", s(st, "modified"));
        return o;
    }

    /** GetAnnouncement: {paction, plookupid}; answers the announcements (plookupid 0 = all, else that one), newest first. */
    private JsonObject announcements(JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonObject a : sorted(t("announcements"), "created", true)) {
            if (matches(req, "plookupid", a, "announcementid")) {
                JsonObject o = a.deepCopy();
                o.addProperty("modified", s(a, "created"));
                list.add(o);
            }
        }
        return listReply("annoucementlist", list);
    }

    /** GetOgAssignments: {pasignmentid, pclassid, pteacherid, psubjectid}; answers the teacher's assignments, newest first, ids > 0 filtering. */
    private JsonObject assignments(JsonObject req) {
        JsonObject teacher = teacher(i(req, "pteacherid"));
        JsonArray list = new JsonArray();
        for (JsonObject a : sorted(t("assignments"), "assignmentdate", true)) {
            if (i(a, "teacherid") == i(teacher, "teacherid") && matches(req, "pasignmentid", a, "asignmentid")
                    && matches(req, "pclassid", a, "classid") && matches(req, "psubjectid", a, "subjectid")) {
                String files = s(a, "attachements");
                JsonObject o = copy(a, "asignmentid", "subjectid", "teacherid", "title", "description",
                        "assignmentdate", "submissiondate", "attachements");
                list.add(merge(o, json("itemid", i(a, "classid"), "created", s(a, "assignmentdate"),
                        "modified", s(a, "assignmentdate"), "nofoatc", files.isEmpty() ? 0 : files.split(",").length,
                        "teachername", s(teacher, "empname"), "itemname", className(i(a, "classid")),
                        "teacherphotothumburl", url(s(teacher, "photo")))));
            }
        }
        return listReply("AssignmentList", list);
    }

    /** AddOrModifyOgAssignment: {pasignmentid, pclassid, psubjectid, pteacherid, ptitle, ...}; stores a new one and answers its id. */
    private JsonObject addAssignment(JsonObject req) {
        JsonObject teacher = teacher(i(req, "pteacherid"));
        checkClassAndSubject(req);
        LocalDateTime now = LocalDateTime.now();
        String due = s(req, "psubmissiondate");
        if (due.isEmpty()) {
            due = now.plusDays(7).format(STAMP);
        } else if (due.length() == 10) {
            due += " 23:59";
        }
        int id = nextId("assignments", "asignmentid");
        t("assignments").add(json("asignmentid", id, "teacherid", i(teacher, "teacherid"),
                "classid", i(req, "pclassid"), "subjectid", i(req, "psubjectid"), "title", s(req, "ptitle"),
                "description", s(req, "pdescription"), "assignmentdate", now.format(STAMP),
                "submissiondate", due, "attachements", ""));
        return result(id, "Assignment saved");
    }

    /** BulkAttendanceMobile: array of {studentid, classid, attendancetypeid}; stores today's marks (replacing earlier ones) and answers their count. */
    private JsonObject bulkAttendance(byte[] body) {
        JsonArray marks = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray();
        if (marks.size() == 0) {
            throw new Refused("No students selected");
        }
        String today = LocalDate.now().toString();
        List<Attendance> received = new ArrayList<>();
        for (JsonObject m : rows(marks)) {
            student(i(m, "studentid"));
            int type = i(m, "attendancetypeid");
            if (type < 1 || type > 3) {
                throw new Refused("Unknown attendance type " + type);
            }
            received.add(new Attendance(i(m, "studentid"), i(m, "classid"), type, today));
        }
        for (Attendance a : received) {
            attendance.removeIf(old -> old.studentid() == a.studentid() && old.date().equals(a.date()));
            attendance.add(a);
        }
        return result(received.size(), "Attendance saved for " + received.size() + " students");
    }

    /** GetCalendar: {paction, plookupid = month 1-12}; answers the events of that month, dated from now. */
    private JsonArray calendar(JsonObject req) {
        JsonArray list = new JsonArray();
        YearMonth thisMonth = YearMonth.now();
        for (JsonObject ev : sorted(t("events"), "day", false)) {
            LocalDate date = thisMonth.plusMonths(i(ev, "monthoffset")).atDay(i(ev, "day"));
            if (date.getMonthValue() == i(req, "plookupid")) {
                list.add(json("eventid", i(ev, "eventid"), "eventtitle", s(ev, "eventtitle"),
                        "eventstart", date.toString(), "eventend", date.toString(), "allday", 1,
                        "eventtype", i(ev, "eventtype"), "eventsource", 1));
            }
        }
        return list;
    }

    /** SendMessage: {pmessageid, pmessage, pteacherid}; stores the chat message and answers [{messageid}]. */
    private JsonArray sendMessage(JsonObject req) {
        JsonObject teacher = teacher(i(req, "pteacherid"));
        if (s(req, "pmessage").trim().isEmpty()) {
            throw new Refused("Message is empty");
        }
        Message m = new Message(messages.size() + 1, i(teacher, "teacherid"), s(req, "pmessage"),
                LocalDateTime.now().format(STAMP));
        messages.add(m);
        return array(json("messageid", m.messageid(), "Message", "Message sent"));
    }

    /** GetExamListForTeacherApp: {paction, plookupid = teacherid}; answers the exams with a subject the teacher teaches. */
    private JsonArray examList(JsonObject req) {
        JsonObject teacher = teacher(i(req, "plookupid"));
        JsonArray list = new JsonArray();
        for (JsonObject exam : rows("exams")) {
            if (!taughtSubjects(exam, teacher).isEmpty()) {
                JsonObject o = copy(exam, "examid", "examname", "acadmicyear", "createddate", "startsfrom", "endsto");
                o.addProperty("classname", className(i(exam, "classid")));
                o.addProperty("teacherid", i(teacher, "teacherid"));
                list.add(o);
            }
        }
        return list;
    }

    /** GetExamsForTeacher: {paction = examid, plookupid = teacherid}; answers one row per subject and section the teacher teaches. */
    private JsonArray examSubjects(JsonObject req) {
        JsonObject exam = need("exams", "examid", i(req, "paction"), "exam");
        JsonArray list = new JsonArray();
        for (JsonObject es : taughtSubjects(exam, teacher(i(req, "plookupid")))) {
            list.add(json("examid", i(exam, "examid"), "examname", s(exam, "examname"),
                    "subjectid", i(es, "subjectid"), "subjectname", subjectName(i(es, "subjectid")),
                    "classname", sectionLabel(i(es, "sectionid")), "examdate", s(es, "examdate")));
        }
        return list;
    }

    private List<JsonObject> taughtSubjects(JsonObject exam, JsonObject teacher) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject es : rows(exam.getAsJsonArray("subjects"))) {
            for (JsonObject te : rows(teacher.getAsJsonArray("teaches"))) {
                if (i(te, "sectionid") == i(es, "sectionid") && i(te, "subjectid") == i(es, "subjectid")) {
                    out.add(es);
                }
            }
        }
        return out;
    }

    /** GetExDetails: {pexamid, psubjectid}; answers every student of every section sitting that subject, with the marks stored. */
    private JsonArray examDetails(JsonObject req) {
        JsonObject exam = need("exams", "examid", i(req, "pexamid"), "exam");
        JsonArray list = new JsonArray();
        for (JsonObject es : rows(exam.getAsJsonArray("subjects"))) {
            if (i(es, "subjectid") != i(req, "psubjectid")) {
                continue;
            }
            for (JsonObject st : sorted(t("students"), "rollno", false)) {
                if (i(st, "sectionid") == i(es, "sectionid")) {
                    JsonObject det = studentDet(st);
                    JsonObject mark = mark(i(exam, "examid"), i(es, "subjectid"), i(st, "studentid"));
                    list.add(merge(json("examid", i(exam, "examid"), "classid", i(det, "classid"),
                            "examname", s(exam, "examname"), "subjectid", i(es, "subjectid"),
                            "subjectname", subjectName(i(es, "subjectid"))),
                            copy(det, "studentname", "studentsurname", "fathersname", "gender", "stdphotothumburl",
                                    "rollno", "studentid", "classname", "sectionname"),
                            json("minmarks", i(es, "minmarks"), "totalmarks", i(es, "totalmarks"),
                                    "marksobtained", mark == null ? 0 : i(mark, "marksobtained"))));
                }
            }
        }
        return list;
    }

    private JsonObject mark(int examid, int subjectid, int studentid) {
        for (JsonObject m : rows("marks")) {
            if (i(m, "examid") == examid && i(m, "subjectid") == subjectid && i(m, "studentid") == studentid) {
                return m;
            }
        }
        return null;
    }

    /** SubmitObtainedMarks: {pindex, pstudentid, psubjectid, pexamid, pobtained, pisabsent}; stores the mark and answers "Marks saved for" the student. */
    private JsonArray submitMarks(JsonObject req) {
        JsonObject exam = need("exams", "examid", i(req, "pexamid"), "exam");
        JsonObject st = student(i(req, "pstudentid"));
        JsonObject sitting = null;
        for (JsonObject es : rows(exam.getAsJsonArray("subjects"))) {
            if (i(es, "subjectid") == i(req, "psubjectid") && i(es, "sectionid") == i(st, "sectionid")) {
                sitting = es;
            }
        }
        if (sitting == null) {
            throw new Refused("The student does not sit this exam subject");
        }
        int absent = i(req, "pisabsent") == 1 ? 1 : 0;
        int obtained = absent == 1 ? 0 : i(req, "pobtained");
        if (obtained < 0 || obtained > i(sitting, "totalmarks")) {
            throw new Refused("Marks must be between 0 and " + i(sitting, "totalmarks"));
        }
        JsonObject m = mark(i(exam, "examid"), i(sitting, "subjectid"), i(st, "studentid"));
        if (m == null) {
            m = json("examid", i(exam, "examid"), "subjectid", i(sitting, "subjectid"), "studentid", i(st, "studentid"));
            t("marks").add(m);
        }
        m.addProperty("marksobtained", obtained);
        m.addProperty("isabsent", absent);
        return array(result(1, "Marks saved for " + s(st, "studentname") + " " + s(st, "studentsurname")));
    }

    /** GetPhotoGalleryV2: {paction, plookupid}; answers the albums with their photos (plookupid 0 = all, else that album). */
    private JsonObject gallery(JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonObject album : rows("albums")) {
            if (!matches(req, "plookupid", album, "albumid")) {
                continue;
            }
            JsonArray photos = new JsonArray();
            for (JsonObject photo : rows(album.getAsJsonArray("photos"))) {
                String name = "photo-" + i(photo, "photoid");
                photos.add(json("photoid", i(photo, "photoid"), "albumid", i(album, "albumid"),
                        "phototitle", s(photo, "phototitle"), "googleimgurl", url(name),
                        "googlethmburl", url(name + "-thumb"), "modified", s(photo, "modified")));
            }
            String name = "album-" + i(album, "albumid");
            list.add(json("albumid", i(album, "albumid"), "albumname", s(album, "albumname"),
                    "photocount", photos.size(), "googleimgurl", url(name), "googlethmburl", url(name + "-thumb"),
                    "modified", s(album, "modified"), "albumphotolist", photos));
        }
        return listReply("photoalbumlist", list);
    }

    /** GetOgHomeWork: {phomeworkid, pclassid, pteacherid, psubjectid}; answers the teacher's homework, newest first, ids > 0 filtering. */
    private JsonObject homework(JsonObject req) {
        JsonObject teacher = teacher(i(req, "pteacherid"));
        JsonArray list = new JsonArray();
        for (JsonObject h : sorted(t("homework"), "startdate", true)) {
            if (i(h, "teacherid") == i(teacher, "teacherid") && matches(req, "phomeworkid", h, "homeworkid")
                    && matches(req, "pclassid", h, "classid") && matches(req, "psubjectid", h, "subjectid")) {
                list.add(merge(h.deepCopy(), json("created", s(h, "startdate"), "modified", s(h, "startdate"),
                        "teachername", s(teacher, "empname"), "subjectname", subjectName(i(h, "subjectid")),
                        "classname", className(i(h, "classid")), "teacherphotothumburl", url(s(teacher, "photo")))));
            }
        }
        return listReply("HowmWorkList", list);
    }

    /** AddOrModifyOgHomeWork: {phomeworkid, pclassid, psubjectid, pteacherid, ptitle, pdescription, ...}; stores a new one and answers its id. */
    private JsonObject addHomework(JsonObject req) {
        JsonObject teacher = teacher(i(req, "pteacherid"));
        checkClassAndSubject(req);
        LocalDateTime now = LocalDateTime.now();
        int id = nextId("homework", "homeworkid");
        t("homework").add(json("homeworkid", id, "teacherid", i(teacher, "teacherid"),
                "classid", i(req, "pclassid"), "subjectid", i(req, "psubjectid"), "title", s(req, "ptitle"),
                "description", s(req, "pdescription"), "startdate", now.format(STAMP),
                "enddate", now.plusDays(1).format(STAMP), "attachements", ""));
        return result(id, "Homework saved");
    }

    private void checkClassAndSubject(JsonObject req) {
        if (row("classes", "classid", i(req, "pclassid")) == null) {
            throw new Refused("Select a class");
        }
        if (row("subjects", "subjectid", i(req, "psubjectid")) == null) {
            throw new Refused("Select a subject");
        }
    }

    /** GetNoticeBoardsForTechers: {paction, plookupid = employeeid}; answers the notices for all and for that employee. */
    private JsonObject notices(JsonObject req) {
        JsonObject teacher = need("teachers", "employeeid", i(req, "plookupid"), "employee");
        JsonArray list = new JsonArray();
        for (JsonObject n : sorted(t("notices"), "created", true)) {
            if (i(n, "employeeid") == 0 || i(n, "employeeid") == i(teacher, "employeeid")) {
                list.add(merge(n.deepCopy(), json("modified", s(n, "created"))));
            }
        }
        return listReply("noticelist", list);
    }

    /** GetOgRemraks: {premarkid, pclassid, pteacherid, psubjectid}; answers the teacher's remarks, newest first, ids > 0 filtering. */
    private JsonObject remarks(JsonObject req) {
        JsonObject teacher = teacher(i(req, "pteacherid"));
        JsonArray list = new JsonArray();
        for (JsonObject r : sorted(t("remarks"), "created", true)) {
            JsonObject o = studentNote(r, teacher, req, "premarkid", "remarkid");
            if (o != null) {
                list.add(merge(o, json("remarkid", i(r, "remarkid"), "remarks", s(r, "remarks"),
                        "assignmentdate", s(r, "created"))));
            }
        }
        return listReply("RemarkList", list);
    }

    /** AddOrModifyOgRemarks: {remarkid, pclassid, pteacherid, pstudentid, premarks}; stores the remark and answers [{remarkid, notmsg}]. */
    private JsonArray addRemark(JsonObject req) {
        JsonObject teacher = teacher(i(req, "pteacherid"));
        JsonObject st = student(i(req, "pstudentid"));
        if (s(req, "premarks").trim().isEmpty()) {
            throw new Refused("Remark is empty");
        }
        int id = nextId("remarks", "remarkid");
        t("remarks").add(json("remarkid", id, "teacherid", i(teacher, "teacherid"), "studentid", i(st, "studentid"),
                "remarks", s(req, "premarks"), "created", LocalDateTime.now().format(STAMP)));
        return array(json("remarkid", id, "gcmid", "",
                "notmsg", "Remark for " + s(st, "studentname") + " " + s(st, "studentsurname") + " saved"));
    }

    /** GetOgsuggestions: {psuggestionid, pclassid, pteacherid, psubjectid}; answers the suggestions for the teacher, ids > 0 filtering. */
    private JsonObject suggestions(JsonObject req) {
        JsonObject teacher = teacher(i(req, "pteacherid"));
        JsonArray list = new JsonArray();
        for (JsonObject sg : sorted(t("suggestions"), "created", true)) {
            JsonObject o = studentNote(sg, teacher, req, "psuggestionid", "suggestionid");
            if (o != null) {
                list.add(merge(o, json("suggestionid", i(sg, "suggestionid"), "suggestion", s(sg, "suggestion"),
                        "suggestiondate", s(sg, "created"))));
            }
        }
        return listReply("SuggestionList", list);
    }

    /**
     * The fields remarks and suggestions share, or null when the note is not the teacher's or the
     * request's id or pclassid (> 0) names another.
     */
    private JsonObject studentNote(JsonObject note, JsonObject teacher, JsonObject req, String reqKey, String key) {
        JsonObject det = studentDet(student(i(note, "studentid")));
        if (i(note, "teacherid") != i(teacher, "teacherid") || !matches(req, reqKey, note, key)
                || !matches(req, "pclassid", det, "classid")) {
            return null;
        }
        return json("classid", i(det, "classid"), "studentid", i(det, "studentid"), "created", s(note, "created"),
                "createdgrp", s(note, "created").substring(0, 10), "modified", s(note, "created"),
                "teachername", s(teacher, "empname"),
                "studentname", s(det, "studentname") + " " + s(det, "studentsurname"),
                "classname", sectionLabel(i(det, "sectionid")), "teacherphotothumburl", url(s(teacher, "photo")),
                "studentphotothumburl", s(det, "stdphotothumburl"));
    }

    /** GetTimeTable: {paction, plookupid = teacherid}; answers the teacher's periods of the week, dayid 1 = Monday. */
    private JsonArray timetable(JsonObject req) {
        JsonObject teacher = teacher(i(req, "plookupid"));
        List<JsonObject> periods = new ArrayList<>();
        for (JsonObject r : rows("timetable")) {
            if (i(r, "teacherid") == i(teacher, "teacherid")) {
                periods.add(r);
            }
        }
        periods.sort(Comparator.comparing((JsonObject r) -> i(r, "dayid")).thenComparing(r -> s(r, "ttime")));
        JsonArray list = new JsonArray();
        for (JsonObject r : periods) {
            list.add(json("ttime", s(r, "ttime"), "dayid", i(r, "dayid"),
                    "period", subjectName(i(r, "subjectid")) + " - " + sectionLabel(i(r, "sectionid")),
                    "classid", i(row("sections", "sectionid", i(r, "sectionid")), "classid")));
        }
        return list;
    }

    /** AddHomeWork.ashx?pactionid=1|2&plookupid=ID&pfileName=NAME, multipart with one file part; attaches it to that homework (1) or assignment (2). */
    private JsonObject upload(Map<String, String> query, String contentType, byte[] body) {
        int action = Integer.parseInt(query.getOrDefault("pactionid", "0"));
        int lookup = Integer.parseInt(query.getOrDefault("plookupid", "0"));
        JsonObject target = action == 1 ? row("homework", "homeworkid", lookup)
                : action == 2 ? row("assignments", "asignmentid", lookup) : null;
        if (target == null) {
            throw new Refused("No record found");
        }
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            throw new Refused("Not a multipart upload");
        }
        // Parts are cut on the boundary in ISO-8859-1 text, which keeps every byte as one char.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : text.split(Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("filename=")) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)Content-Type:\\s*([^\r\n]*)").matcher(head);
            String id = "upload-" + (uploads.size() + 1);
            uploads.add(new Upload(action, lookup, query.getOrDefault("pfileName", ""),
                    name.find() ? name.group(1) : "", type.find() ? type.group(1).trim() : "",
                    data.getBytes(StandardCharsets.ISO_8859_1), id));
            String old = s(target, "attachements");
            target.addProperty("attachements", old.isEmpty() ? id : old + "," + id);
            return result(uploads.size(), "File uploaded");
        }
        throw new Refused("No file in the upload");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }

    /** The photos' URLs answer a small solid-colour PNG whose colour follows the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------------------------------------
    // Store helpers

    private JsonArray t(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> rows(String table) {
        return rows(t(table));
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject row(String table, String key, int id) {
        for (JsonObject o : rows(table)) {
            if (i(o, key) == id) {
                return o;
            }
        }
        return null;
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : rows(table)) {
            max = Math.max(max, i(o, key));
        }
        return max + 1;
    }

    /** The row with that id, or a refusal "Unknown <what> <id>". */
    private JsonObject need(String table, String key, int id, String what) {
        JsonObject o = row(table, key, id);
        if (o == null) {
            throw new Refused("Unknown " + what + " " + id);
        }
        return o;
    }

    private JsonObject teacher(int teacherid) {
        return need("teachers", "teacherid", teacherid, "teacher");
    }

    private JsonObject student(int studentid) {
        return need("students", "studentid", studentid, "student");
    }

    private String className(int classid) {
        return s(row("classes", "classid", classid), "classname");
    }

    private String subjectName(int subjectid) {
        return s(row("subjects", "subjectid", subjectid), "subjectname");
    }

    /** "5 (A)": the form ExamDetail.getClassSectionname() builds, so the marks screen finds its rows. */
    private String sectionLabel(int sectionid) {
        JsonObject section = row("sections", "sectionid", sectionid);
        return className(i(section, "classid")) + " (" + s(section, "sectionname") + ")";
    }

    private String url(String photoName) {
        return baseUrl + "photos/" + photoName + ".png";
    }

    /** Rows ordered by the text of key, shorter first (so "2" comes before "10"). */
    private static List<JsonObject> sorted(JsonArray array, String key, boolean descending) {
        List<JsonObject> out = rows(array);
        Comparator<JsonObject> c = Comparator.comparing((JsonObject o) -> s(o, key).length()).thenComparing(o -> s(o, key));
        out.sort(descending ? c.reversed() : c);
        return out;
    }

    /** True when the request value is not a positive id, or equals the row's value. */
    private static boolean matches(JsonObject req, String reqKey, JsonObject row, String key) {
        return i(req, reqKey) <= 0 || i(req, reqKey) == i(row, key);
    }

    /** An object from key, value pairs (values: JsonElement, Number or text). */
    private static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) {
            Object v = pairs[k + 1];
            if (v instanceof JsonElement) {
                o.add((String) pairs[k], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[k], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) pairs[k], (Boolean) v);
            } else {
                o.addProperty((String) pairs[k], String.valueOf(v));
            }
        }
        return o;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.get(k));
        }
        return o;
    }

    private static JsonObject merge(JsonObject into, JsonObject... others) {
        for (JsonObject other : others) {
            other.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        }
        return into;
    }

    private static JsonObject listReply(String key, JsonArray list) {
        return json("listcount", list.size(), "haserror", 0, "errormsg", list.size() > 0 ? "" : "No record found",
                key, list);
    }

    private static JsonObject result(int result, String message) {
        return json("Result", result, "HasError", result <= 0, "Message", message);
    }

    private static JsonArray array(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject obj(byte[] body) {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) {
            throw new Refused("Expected a JSON object");
        }
        return e.getAsJsonObject();
    }

    private static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

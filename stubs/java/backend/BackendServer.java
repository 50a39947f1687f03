// Stand-in for the app's backend server (the real one cannot be had here), used by the start
// command and the tests. Plain JDK HTTP server + Gson; in-memory state seeded from
// /backend/seed.json on the class path; every reply is computed from the request and the state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final int PAGE_SIZE = 10;
    private static final int HOME_SIZE = 12;
    /** Fields of the app's LoginBean.InfoPersonBean, all sent on login. */
    private static final String[] PERSON_FIELDS = {"isLost", "nation", "birthday", "childrenName",
            "outFlow", "partyStatus", "id", "landline", "name", "isFlow", "lostDate", "personType",
            "phone", "idCard", "sex", "health", "education", "childrenPhone", "address",
            "joinPartyDate", "photo", "inPartyJob", "turnRoundDate", "deptId", "oldUnitJob",
            "oldUnit", "deptName", "deptPhone"};

    private JsonObject db;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;
    private int port;

    /** A reply of state "fail" with a message for the app. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg, null, false, false);
        }
    }

    public BackendServer() {
        reset();
    }

    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json is not on the class path");
            db = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        uploads.clear();
    }

    public int start(int port) {
        if (server != null) throw new IllegalStateException("already started");
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        return this.port;
    }

    public void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/app/";
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = new BackendServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- read-only accessors for tests ----

    public synchronized String cidOf(String userId) {
        JsonObject u = find("users", "id", userId);
        return u == null ? null : s(u, "cid");
    }

    public synchronized int videoSecondsOf(String userId) {
        JsonObject u = find("users", "id", userId);
        return u == null || !u.has("videoSeconds") ? 0 : u.get("videoSeconds").getAsInt();
    }

    public synchronized List<String> errorReportsOf(String userId) {
        JsonObject u = find("users", "id", userId);
        List<String> out = new ArrayList<>();
        if (u != null) for (JsonElement e : arr(u, "errorReports")) out.add(s(e.getAsJsonObject(), "message"));
        return out;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/")) {
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                JsonObject reply;
                synchronized (this) {
                    reply = call(path.substring(5), body, type);
                }
                if (reply == null) send(ex, 404, "text/plain; charset=utf-8", "no such call".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, JSON_TYPE, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object[] res;
            synchronized (this) {
                res = resource(path);
            }
            if (res == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, (String) res[0], (byte[]) res[1]);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** GET resources: images (seeded and uploaded), link pages. {contentType, bytes} or null. */
    private Object[] resource(String path) throws IOException {
        Matcher m = Pattern.compile("/img/upload/([\\w.-]+)").matcher(path);
        if (m.matches()) {
            byte[] b = uploads.get(m.group(1));
            return b == null ? null : new Object[]{mime(m.group(1)), b};
        }
        if ((m = Pattern.compile("/img/([\\w-]+\\.png)").matcher(path)).matches()) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend/img/" + m.group(1))) {
                return in == null ? null : new Object[]{"image/png", readAll(in)};
            }
        }
        if ((m = Pattern.compile("/page/(\\w+)\\.html").matcher(path)).matches()) {
            JsonObject a = find("articles", "id", m.group(1));
            if (a == null || s(a, "link").isEmpty()) return null;
            String t = esc(s(a, "title"));
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>"
                    + t + "</h1><p>" + esc(s(a, "organizeName")) + " " + s(a, "createDate") + "</p>"
                    + s(a, "content") + "</body></html>";
            return new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
        }
        return null;
    }

    private static String mime(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".gif") ? "image/gif" : n.endsWith(".webp") ? "image/webp" : "application/octet-stream";
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- calls ----

    /** The reply envelope for a call, or null when there is no such call. */
    private JsonObject call(String name, byte[] body, String contentType) {
        JsonObject reply = new JsonObject();
        try {
            JsonObject data = name.equals("updateUserImg") ? updateUserImg(body, contentType) : api(name, parse(body));
            if (data == null) return null;
            reply.addProperty("state", "success");
            reply.addProperty("msg", "");
            reply.add("data", data);
        } catch (Fail f) {
            reply.addProperty("state", "fail");
            reply.addProperty("msg", f.getMessage());
        }
        return reply;
    }

    private static JsonObject parse(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = GSON.fromJson(text, JsonElement.class);
            if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the failure below
        }
        throw new Fail("请求格式错误");
    }

    private JsonObject api(String name, JsonObject q) {
        JsonObject d = new JsonObject();
        JsonObject u;
        switch (name) {
            case "userLogin": {
                String username = req(q, "username"), password = req(q, "password");
                u = first(list("users").stream().filter(x -> s(x, "username").equals(username)
                        && s(x, "password").equals(password)));
                if (u == null) throw new Fail("用户名或密码错误");
                JsonObject dept = dept(u), p = new JsonObject();
                for (String f : PERSON_FIELDS) p.addProperty(f, s(u, f));
                p.addProperty("deptName", s(dept, "name"));
                p.addProperty("deptPhone", s(dept, "phone"));
                p.addProperty("photo", url(s(u, "photo")));
                d.addProperty("result", "0");
                d.add("infoPerson", p);
                return d;
            }
            case "bindCid":
                user(q).addProperty("cid", req(q, "cid"));
                return result(d);
            case "homeBanner":
                d.add("bannerList", rows(list("banners"), b -> {
                    JsonObject a = find("articles", "id", s(b, "infoId")), r = new JsonObject();
                    r.addProperty("title", s(b, "title"));
                    r.addProperty("img", url(s(b, "img")));
                    r.addProperty("belongClass", a == null ? "" : s(a, "belongClass"));
                    r.addProperty("infoId", s(b, "infoId"));
                    return r;
                }));
                return d;
            case "homeInfoList":
                d.add("infoList", rows(articles(a -> true).subList(0, Math.min(HOME_SIZE, list("articles").size())),
                        a -> row(a, false)));
                return d;
            case "articleClass": {
                optUser(q);
                String bc = section(q);
                d.add("classList", rows(slice(list("classes").stream().filter(c -> s(c, "belongClass").equals(bc))
                        .collect(Collectors.toList()), q), c -> pick(c, "id", "name", "status")));
                return d;
            }
            case "partyList": {
                optUser(q);
                String bc = section(q);
                JsonObject c = find("classes", "id", req(q, "articleClassId"));
                if (c == null) throw new Fail("文章分类不存在");
                if (!s(c, "belongClass").equals(bc)) throw new Fail("文章分类不属于该栏目");
                boolean good = "1".equals(s(q, "isGood"));
                d.add("infoList", rows(page(articles(a -> s(a, "classId").equals(s(c, "id"))
                        && (!good || "1".equals(s(a, "isGood")))), q), a -> row(a, true)));
                return d;
            }
            case "searchInfoList": {
                optUser(q);
                String bc = section(q), title = s(q, "title").trim();
                d.add("infoList", rows(page(articles(a -> s(a, "belongClass").equals(bc)
                        && s(a, "title").contains(title)), q), a -> row(a, true)));
                return d;
            }
            case "articleDetail": {
                u = optUser(q);
                JsonObject a = article(q);
                a.addProperty("searchTimes", String.valueOf(num(s(a, "searchTimes"), 0) + 1));
                if (u != null) {
                    JsonArray steps = arr(u, "steps");
                    steps.remove(new JsonPrimitive(s(a, "id")));
                    steps.add(s(a, "id"));
                }
                List<JsonObject> cs = list("comments").stream().filter(c -> s(c, "infoId").equals(s(a, "id")))
                        .collect(Collectors.toList());
                d.addProperty("articleDetail", s(a, "content"));
                d.add("commentList", rows(cs, c -> {
                    JsonObject by = find("users", "id", s(c, "userId")), r = new JsonObject();
                    r.addProperty("photo", by == null ? "" : url(s(by, "photo")));
                    r.addProperty("name", by == null ? "" : s(by, "name"));
                    r.addProperty("lateDate", s(c, "lateDate"));
                    r.addProperty("comment", s(c, "comment"));
                    r.addProperty("apply", s(c, "apply"));
                    r.addProperty("status", s(c, "apply").isEmpty() ? "0" : "1");
                    r.addProperty("userId", s(c, "userId"));
                    return r;
                }));
                d.addProperty("commentCount", cs.size());
                d.addProperty("isCollect", String.valueOf(u != null && arr(u, "collects").contains(new JsonPrimitive(s(a, "id")))));
                d.addProperty("videoSrc", s(a, "video").isEmpty() ? "" : url(s(a, "video")));
                d.addProperty("videoImg", s(a, "videoImg").isEmpty() ? "" : url(s(a, "videoImg")));
                return d;
            }
            case "saveUserComment": {
                u = user(q);
                JsonObject a = article(q), c = new JsonObject();
                c.addProperty("infoId", s(a, "id"));
                c.addProperty("userId", s(u, "id"));
                c.addProperty("comment", req(q, "comment"));
                c.addProperty("lateDate", now());
                c.addProperty("apply", "");
                db.getAsJsonArray("comments").add(c);
                return result(d);
            }
            case "userCollect": {
                JsonArray cs = arr(user(q), "collects");
                JsonPrimitive id = new JsonPrimitive(s(article(q), "id"));
                boolean had = cs.remove(id);
                if (!had) cs.add(id);
                d.addProperty("collectMsg", had ? "取消收藏成功" : "收藏成功");
                return d;
            }
            case "myCollect": {
                String bc = section(q);
                d.add("infoList", rows(page(reversedArticles(arr(user(q), "collects"), bc), q), a -> row(a, true)));
                return d;
            }
            case "myStep":
                d.add("infoList", rows(page(reversedArticles(arr(user(q), "steps"), null), q), a -> row(a, false)));
                return d;
            case "userVideo": {
                u = user(q);
                int secs = num(req(q, "videoTime"), -1);
                if (secs < 0) throw new Fail("学习时长无效");
                u.addProperty("videoSeconds", (u.has("videoSeconds") ? u.get("videoSeconds").getAsInt() : 0) + secs);
                return result(d);
            }
            case "checkMessageState": {
                String uid = s(user(q), "id"), deptId = req(q, "deptId");
                if (find("depts", "id", deptId) == null) throw new Fail("支部不存在");
                boolean ann = list("announcements").stream().anyMatch(a -> s(a, "deptId").equals(deptId)
                        && !arr(a, "readBy").contains(new JsonPrimitive(uid)));
                boolean rep = list("consultations").stream().anyMatch(c -> s(c, "userId").equals(uid)
                        && "1".equals(s(c, "type")) && !"1".equals(s(c, "read")));
                JsonObject st = new JsonObject();
                st.addProperty("announcementsState", ann ? "1" : "0");
                st.addProperty("consultationState", rep ? "1" : "0");
                d.add("messagetSate", st);
                return d;
            }
            case "updateMessageState": {
                u = user(q);
                String uid = s(u, "id"), type = req(q, "type");
                if ("0".equals(type)) {
                    for (JsonObject a : list("announcements")) {
                        JsonArray rb = arr(a, "readBy");
                        if (s(a, "deptId").equals(s(u, "deptId")) && !rb.contains(new JsonPrimitive(uid))) rb.add(uid);
                    }
                } else if ("1".equals(type)) {
                    for (JsonObject c : list("consultations"))
                        if (s(c, "userId").equals(uid) && "1".equals(s(c, "type"))) c.addProperty("read", "1");
                } else {
                    throw new Fail("消息类型无效");
                }
                return d;
            }
            case "listAnnouncements": {
                JsonObject dept = dept(user(q));
                d.add("deptCounts", rows(slice(newest(list("announcements"), a -> s(a, "deptId").equals(s(dept, "id"))), q), a -> {
                    JsonObject r = pick(a, "title", "createDate", "content");
                    r.addProperty("deptName", s(dept, "name"));
                    return r;
                }));
                return d;
            }
            case "userPartInfo": {
                String deptId = s(user(q), "deptId");
                List<JsonObject> people = new ArrayList<>(list("users"));
                people.addAll(list("members"));
                d.add("infoPersons", rows(people.stream().filter(p -> s(p, "deptId").equals(deptId))
                        .collect(Collectors.toList()), p -> pick(p, "name", "phone", "inPartyJob")));
                return d;
            }
            case "userPayInfos": {
                u = user(q);
                String uid = s(u, "id"), year = req(q, "year"), deptName = s(dept(u), "name");
                List<JsonObject> ps = list("payments").stream().filter(p -> s(p, "userId").equals(uid)
                        && s(p, "payDate").startsWith(year + ".")).collect(Collectors.toList());
                ps.sort(Comparator.comparing((JsonObject p) -> s(p, "payDate")).reversed());
                d.add("payInfos", rows(slice(ps, q), p -> {
                    JsonObject r = pick(p, "id", "payDate", "payEndDate", "money");
                    r.addProperty("deptName", deptName);
                    return r;
                }));
                return d;
            }
            case "userPayInfo": {
                JsonObject p = find("payments", "id", req(q, "infoPayId"));
                if (p == null) throw new Fail("缴费记录不存在");
                JsonObject owner = find("users", "id", s(p, "userId"));
                JsonObject r = pick(p, "createDatet", "payDate", "payEndDate", "allMoney", "discountMoney", "money");
                r.addProperty("userName", s(owner, "name"));
                r.addProperty("deptName", s(dept(owner), "name"));
                d.add("payInfo", r);
                return d;
            }
            case "leaveMessageLists": {
                String uid = s(user(q), "id");
                d.add("list", rows(slice(newest(list("leaveMessages"), m -> s(m, "userId").equals(uid)), q),
                        m -> pick(m, "status", "message", "createDate", "phone")));
                return d;
            }
            case "insertUpdateLeaveMessage": {
                JsonObject m = new JsonObject();
                m.addProperty("userId", s(user(q), "id"));
                m.addProperty("message", req(q, "message"));
                m.addProperty("phone", s(q, "phone"));
                m.addProperty("createDate", now());
                m.addProperty("status", "待反馈");
                db.getAsJsonArray("leaveMessages").add(m);
                return result(d);
            }
            case "errorInfo": {
                JsonObject r = new JsonObject();
                r.addProperty("name", s(q, "name"));
                r.addProperty("message", req(q, "message"));
                arr(user(q), "errorReports").add(r);
                return result(d);
            }
            case "userListConsultation": {
                String uid = s(user(q), "id");
                d.add("listConsultation", rows(slice(newest(list("consultations"), c -> s(c, "userId").equals(uid)), q),
                        c -> pick(c, "content", "type", "createDate")));
                return d;
            }
            case "saveConsultation": {
                JsonObject c = new JsonObject();
                c.addProperty("userId", s(user(q), "id"));
                c.addProperty("type", "0");
                c.addProperty("content", req(q, "userContent"));
                c.addProperty("createDate", now());
                c.addProperty("read", "1");
                db.getAsJsonArray("consultations").add(c);
                d.addProperty("userContent", s(c, "content"));
                d.addProperty("createDate", s(c, "createDate"));
                return d;
            }
            default:
                return null;
        }
    }

    /** Multipart upload: part "userId" (raw id text) and part "img" (the file). */
    private JsonObject updateUserImg(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) throw new Fail("请求格式错误");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        String userId = null, fileName = null;
        byte[] file = null;
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start), headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher nm = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head);
            Matcher fm = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            String part = nm.find() ? nm.group(1) : "";
            if (part.equals("userId")) userId = new String(content, StandardCharsets.UTF_8).trim().replaceAll("^\"|\"$", "");
            if (part.equals("img")) {
                file = content;
                fileName = fm.find() ? fm.group(1) : "";
            }
            pos = next;
        }
        JsonObject q = new JsonObject();
        if (userId != null) q.addProperty("userId", userId);
        JsonObject u = user(q);
        if (file == null || file.length == 0) throw new Fail("请选择图片");
        Matcher em = Pattern.compile("\\.(\\w{1,5})$").matcher(fileName);
        String ext = em.find() ? em.group(1).toLowerCase() : "jpg";
        String name = (uploads.size() + 1) + "." + ext;
        uploads.put(name, file);
        u.addProperty("photo", "img/upload/" + name);
        JsonObject d = new JsonObject();
        d.addProperty("result", "0");
        d.addProperty("img", url(s(u, "photo")));
        return d;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- helpers ----

    private String url(String rel) {
        return "http://127.0.0.1:" + port + "/" + rel;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** A required, non-empty request field. */
    private static String req(JsonObject q, String key) {
        String v = s(q, key);
        if (v.trim().isEmpty()) throw new Fail("缺少参数" + key);
        return v;
    }

    private static int num(String v, int otherwise) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject result(JsonObject d) {
        d.addProperty("result", "0");
        return d;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(db, key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String key, String field, String value) {
        return first(list(key).stream().filter(o -> s(o, field).equals(value)));
    }

    private static JsonObject first(java.util.stream.Stream<JsonObject> st) {
        return st.findFirst().orElse(null);
    }

    private static JsonObject pick(JsonObject o, String... fields) {
        JsonObject r = new JsonObject();
        for (String f : fields) r.addProperty(f, s(o, f));
        return r;
    }

    private static JsonArray rows(List<JsonObject> items, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(f.apply(o));
        return a;
    }

    /** The user named by userId; fails when missing or unknown. */
    private JsonObject user(JsonObject q) {
        JsonObject u = find("users", "id", req(q, "userId"));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** Like user(), but nobody logged in (userId "" or absent) gives null. */
    private JsonObject optUser(JsonObject q) {
        return s(q, "userId").trim().isEmpty() ? null : user(q);
    }

    private JsonObject dept(JsonObject u) {
        JsonObject d = find("depts", "id", s(u, "deptId"));
        if (d == null) throw new Fail("支部不存在");
        return d;
    }

    private static String section(JsonObject q) {
        String bc = req(q, "belongClass");
        if (!bc.equals("0") && !bc.equals("1") && !bc.equals("2")) throw new Fail("栏目不存在");
        return bc;
    }

    /** The article of request fields infoId + belongClass. */
    private JsonObject article(JsonObject q) {
        String bc = section(q);
        JsonObject a = find("articles", "id", req(q, "infoId"));
        if (a == null || !s(a, "belongClass").equals(bc)) throw new Fail("文章不存在");
        return a;
    }

    private static List<JsonObject> newest(List<JsonObject> items, Predicate<JsonObject> keep) {
        return items.stream().filter(keep).sorted(Comparator.comparing((JsonObject o) -> s(o, "createDate")).reversed())
                .collect(Collectors.toList());
    }

    private List<JsonObject> articles(Predicate<JsonObject> keep) {
        return list("articles").stream().filter(keep).sorted(Comparator.comparing((JsonObject o) -> s(o, "createDate"))
                .thenComparing(o -> num(s(o, "id"), 0)).reversed()).collect(Collectors.toList());
    }

    /** The articles of an id list kept oldest-first, newest first; only section bc unless null. */
    private List<JsonObject> reversedArticles(JsonArray ids, String bc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject a = find("articles", "id", e.getAsString());
            if (a != null && (bc == null || s(a, "belongClass").equals(bc))) out.add(a);
        }
        Collections.reverse(out);
        return out;
    }

    /** Page-numbered paging: page "1" first, PAGE_SIZE a page, empty past the end. */
    private static <T> List<T> page(List<T> all, JsonObject q) {
        int p = num(req(q, "page"), 0);
        if (p < 1) throw new Fail("页码无效");
        return window(all, (long) (p - 1) * PAGE_SIZE, PAGE_SIZE);
    }

    /** Offset paging: from offset total, count items. */
    private static <T> List<T> slice(List<T> all, JsonObject q) {
        int from = num(req(q, "total"), -1), count = num(req(q, "count"), -1);
        if (from < 0 || count < 0) throw new Fail("分页参数无效");
        return window(all, from, count);
    }

    private static <T> List<T> window(List<T> all, long from, long count) {
        int a = (int) Math.min(from, all.size()), b = (int) Math.min(from + count, all.size());
        return new ArrayList<>(all.subList(a, b));
    }

    /** A list row of an article: PartyListBean (with link) or HomeInfoListBean (with belongClass). */
    private JsonObject row(JsonObject a, boolean withLink) {
        JsonObject r = pick(a, "id", "title", "organizeName", "createDate", "searchTimes");
        r.addProperty("img", url(s(a, "img")));
        if (withLink) r.addProperty("link", s(a, "link").isEmpty() ? "" : url(s(a, "link")));
        else r.addProperty("belongClass", s(a, "belongClass"));
        return r;
    }
}

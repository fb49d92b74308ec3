// Stands in for the OA server (oa.admin.example): every AppApi endpoint, with its state in memory, loaded from stubs/server/seed.json.
package oaserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OaServer {

    static final String BASE = "http://oa.admin.example/";
    static final String SEED = "stubs/server/seed.json";
    static final int OK = 200;
    static final int REFUSED = 500;
    static final int TOKEN_INVALID = 401;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        int id;
        String username;
        String password;
        String name;
        String head;
        int departmentId;
        int workGroupId;
    }

    static final class News {
        int id;
        int userId;
        int source;
        String title;
        String content;
        String remindTime;
        boolean read;
        Approvals.App app;
        String taskId;
    }

    static final class Notice {
        int id;
        String title;
        String content;
        String publisher;
        String createTime;
        final Set<Integer> readBy = new HashSet<>();
    }

    /** A refused request: answered as a BaseBean with this code and message. */
    static final class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refuse refuse(String msg) {
        return new Refuse(REFUSED, msg);
    }

    /** A reply that is not a BaseBean (a file or a page). */
    static class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A BaseBean reply: msg and data, code 200. */
    static final class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static final class Req {
        String method;
        String path;
        final Map<String, String> q = new HashMap<>();
        byte[] body;
        String contentType;
        String range;

        String s(String key) {
            return q.get(key);
        }

        int i(String key, int def) {
            String v = q.get(key);
            if (v == null || v.isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw refuse("参数错误：" + key);
            }
        }

        Integer optInt(String key) {
            String v = q.get(key);
            return v == null || v.isEmpty() ? null : i(key, 0);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw refuse("请求数据格式错误");
        }
    }

    private HttpServer http;
    private ExecutorService pool;
    private long clockOffset;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<News> news = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    final List<String> targets = new ArrayList<>();
    boolean unsizedFiles;
    final Map<String, JsonObject> versions = new HashMap<>();
    JsonObject seed;
    String companyName;
    final Map<Integer, String> departments = new HashMap<>();
    int nextNewsId;
    int nextFileId = 1;
    Approvals approvals;
    Attendance attendance;

    private OaServer() {
    }

    /** Starts a server on 127.0.0.1:80 with fresh state from the seed file. */
    public static OaServer start() {
        OaServer s = new OaServer();
        try {
            s.load(JsonParser.parseString(Files.readString(Paths.get(SEED))).getAsJsonObject());
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        } catch (IOException e) {
            throw new IllegalStateException("OA server stand-in cannot start: " + e, e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "oaserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("OA server stand-in listening on 127.0.0.1:80");
        Thread.currentThread().join();
    }

    /** For tests: the last feedback text the user with this account sent, or null. */
    public synchronized String lastFeedback(String username) {
        for (int i = feedback.size() - 1; i >= 0; i--) {
            if (feedback.get(i)[0].equals(username)) {
                return feedback.get(i)[1];
            }
        }
        return null;
    }

    /** For tests: the path and query of every request so far, the latest last. */
    public synchronized List<String> requestTargets() {
        return new ArrayList<>(targets);
    }

    /** For tests: files go out chunked, without a length, as from a server that compresses them. */
    public synchronized void sendFilesUnsized(boolean unsized) {
        unsizedFiles = unsized;
    }

    /** For tests: moves the server's clock so that it reads this time now (it keeps running). */
    public synchronized void setNow(long epochMillis) {
        clockOffset = epochMillis - System.currentTimeMillis();
    }

    /** For tests: the latest version the server answers for this type, and whether it must be installed. */
    public synchronized void setLatestVersion(String type, String versionCode, int isForce) {
        versions.get(type).addProperty("versionCode", versionCode);
        versions.get(type).addProperty("isForce", isForce);
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static String format(long millis, DateTimeFormatter f) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE).format(f);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** A page of rows as PageBean; null when nothing matches, as the lists read "no data". */
    static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        if (rows.isEmpty()) {
            return null;
        }
        int size = pageSize > 0 ? pageSize : 10;
        int num = Math.max(pageNum, 1);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
            list.add(rows.get(i));
        }
        return obj("pageNum", num, "pageSize", size, "total", rows.size(),
                "pages", (rows.size() + size - 1) / size, "list", list);
    }

    private void load(JsonObject seed) {
        this.seed = seed;
        JsonObject company = seed.getAsJsonObject("company");
        companyName = company.get("name").getAsString();
        for (JsonElement e : seed.getAsJsonArray("departments")) {
            departments.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = GSON.fromJson(o, User.class);
            String path = "files/avatar/" + u.id + ".png";
            files.put(path, Media.png(o.get("color").getAsString(), 96, 96));
            u.head = BASE + path;
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject o = e.getAsJsonObject();
            files.put("files/banner/" + o.get("id").getAsInt() + ".png", Media.png(o.get("color").getAsString(), 360, 150));
        }
        for (JsonElement e : seed.getAsJsonArray("files")) {
            JsonObject o = e.getAsJsonObject();
            files.put(o.get("path").getAsString(), o.has("color") ? Media.png(o.get("color").getAsString(), 120, 90)
                    : o.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        for (JsonElement e : seed.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            versions.put(v.get("type").getAsString(), v);
            String url = v.get("url").getAsString();
            if (url.startsWith(BASE)) {
                files.put(url.substring(BASE.length()), Media.apk(v.get("versionCode").getAsString(), 256 * 1024));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("news")) {
            News n = GSON.fromJson(e, News.class);
            news.add(n);
            nextNewsId = Math.max(nextNewsId, n.id);
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            notices.add(GSON.fromJson(e, Notice.class));
        }
        approvals = new Approvals(this, seed);
        attendance = new Attendance(this, seed);
    }

    User user(int id) {
        return users.get(id);
    }

    User auth(Req q) {
        Integer id = tokens.get(q.s("accessToken"));
        if (id == null) {
            throw new Refuse(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return users.get(id);
    }

    /** Adds a message for a user (approval messages carry their application and task). */
    void message(int userId, int source, String title, String content, Approvals.App app, String taskId) {
        News n = new News();
        n.id = ++nextNewsId;
        n.userId = userId;
        n.source = source;
        n.title = title;
        n.content = content;
        n.remindTime = format(now(), MINUTE);
        n.app = app;
        n.taskId = taskId;
        news.add(n);
    }

    private void exchange(HttpExchange ex) {
        Object out;
        boolean unsized = false;
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod();
            q.path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            try (InputStream in = ex.getRequestBody()) {
                q.body = in.readAllBytes();
            }
            q.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            // Parameters come in the query and, for a form post, in the body as well.
            String query = ex.getRequestURI().getRawQuery();
            if (q.contentType != null && q.contentType.startsWith("application/x-www-form-urlencoded")) {
                query = (query == null ? "" : query + "&") + new String(q.body, StandardCharsets.UTF_8);
            }
            if (query != null) {
                for (String kv : query.split("&")) {
                    int eq = kv.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                    q.q.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            q.range = ex.getRequestHeaders().getFirst("Range");
            synchronized (this) {
                targets.add(ex.getRequestURI().toString());
                unsized = unsizedFiles && q.path.startsWith("files/");
                out = route(q);
            }
        } catch (Refuse r) {
            out = r;
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            out = refuse("服务器错误：" + e);
        }
        try {
            Raw raw;
            if (out instanceof Raw) {
                raw = (Raw) out;
            } else {
                JsonObject bean = out instanceof Refuse
                        ? obj("code", ((Refuse) out).code, "msg", ((Refuse) out).getMessage(), "data", null)
                        : obj("code", OK, "msg", ((Ok) out).msg, "data", ((Ok) out).data);
                raw = new Raw(200, "application/json;charset=UTF-8", GSON.toJson(bean).getBytes(StandardCharsets.UTF_8));
            }
            ex.getResponseHeaders().set("Content-Type", raw.type);
            if (raw instanceof RangeRaw) {
                ex.getResponseHeaders().set("Content-Range", ((RangeRaw) raw).contentRange);
            }
            ex.sendResponseHeaders(raw.status, unsized ? 0 : raw.bytes.length == 0 ? -1 : raw.bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.bytes);
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Object route(Req q) {
        if (q.method.equals("GET") && q.path.startsWith("files/")) {
            return file(q);
        }
        if (q.method.equals("GET") && q.path.startsWith("mobile/version/")) {
            return version(q);
        }
        switch (q.method + " " + q.path) {
            case "POST mobile/login": return login(q);
            case "POST mobile/login/token": return new Ok("登录成功", countModel(auth(q), q.s("accessToken")));
            case "POST mobile/login/logout": auth(q); tokens.remove(q.s("accessToken")); return new Ok("退出成功", null);
            case "GET mobile/user": return new Ok("获取成功", userModel(auth(q)));
            case "PUT mobile/update/name": return updateName(q);
            case "POST mobile/updatePassword": return updatePassword(q);
            case "POST mobile/updateImage": return updateImage(q);
            case "POST mobile/feedback/addFeedback": return addFeedback(q);
            case "POST common/upload/image": return new Ok("上传成功", upload(q, "image"));
            case "POST common/upload/file": return new Ok("上传成功", upload(q, "file"));
            case "GET mobile/index": return index(q);
            case "GET mobile/news/getNewsList": return newsList(q);
            case "GET mobile/news/getNewsInfo": return newsInfo(q);
            case "GET mobile/news/marksRead": return newsMarkRead(q);
            case "GET mobile/news/deleteNews": return newsDelete(q);
            case "GET mobile/notice/getNoticeList": return noticeList(q);
            case "GET mobile/notice/marksRead": return noticeMarkRead(q);
            case "GET mobile/notice/h5": return noticePage(q);
            case "GET mobile/banner/h5": return bannerPage(q);
            case "POST mobile/common/getTypeDict": return approvals.typeDict(q);
            case "POST mobile/common/getProjectDict": return approvals.projectDict(q);
            case "GET mobile/common/getFilterConditions": return approvals.filterConditions(q);
            case "POST mobile/processapproval/getApproveProcess": return approvals.approveProcess(q);
            case "GET mobile/processapproval/getApproveList": return approvals.approveList(q);
            case "GET mobile/processapproval/toDoList": return approvals.toDoList(q);
            case "GET mobile/processapproval/markedRead": return approvals.markedRead(q);
            case "GET mobile/processapproval/validateRefuse": return approvals.validateRefuse(q);
            case "GET mobile/processapproval/passOrRefuse": return approvals.passOrRefuse(q);
            case "POST mobile/projectinfo/submitProjectInfo": return approvals.submit(q, Approvals.PROJECT);
            case "POST mobile/contractinfo/submitContractInfo": return approvals.submit(q, Approvals.CONTRACT);
            case "POST mobile/paymentinfo/submitPaymentInfo": return approvals.submit(q, Approvals.PAYMENT);
            case "GET mobile/projectinfo/getMobileProjectInfo": return approvals.info(q, Approvals.PROJECT, q.s("projectCode"));
            case "GET mobile/contractinfo/getMobileContractInfo": return approvals.info(q, Approvals.CONTRACT, q.s("contractCode"));
            case "GET mobile/paymentinfo/getMobilePaymentInfo": return approvals.info(q, Approvals.PAYMENT, q.s("paymentCode"));
            case "GET v2/mobile/clock": return attendance.page(q);
            case "POST v2/mobile/clock": return attendance.clock(q);
            case "POST v2/mobile/clock/update": return attendance.update(q);
            default: return new Raw(404, "application/json;charset=UTF-8",
                    GSON.toJson(obj("code", 404, "msg", "接口不存在：" + q.method + " " + q.path, "data", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- account and profile ----

    private Ok login(Req q) {
        String username = q.s("username");
        String password = q.s("password");
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw refuse("请输入账号和密码");
        }
        for (User u : users.values()) {
            if (u.username.equals(username) && u.password.equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u.id);
                return new Ok("登录成功", countModel(u, token));
            }
        }
        throw refuse("账号或密码错误");
    }

    private JsonObject countModel(User u, String token) {
        JsonObject o = obj("accessToken", token);
        o.addProperty("userId", u.id);
        return o;
    }

    JsonObject userModel(User u) {
        return obj("username", u.username, "name", u.name, "head", u.head,
                "companyName", companyName, "departmentName", departments.get(u.departmentId));
    }

    private Ok updateName(Req q) {
        User u = auth(q);
        String name = q.s("name") == null ? "" : q.s("name").trim();
        if (name.isEmpty()) {
            throw refuse("请输入新名称");
        }
        u.name = name;
        return new Ok("姓名修改成功", null);
    }

    private Ok updatePassword(Req q) {
        User u = auth(q);
        String oldPassword = q.s("oldPassword");
        String newPassword = q.s("newPassword");
        if (!u.password.equals(oldPassword)) {
            throw refuse("原密码错误");
        }
        if (newPassword == null || newPassword.length() < 6 || newPassword.length() > 20) {
            throw refuse("请输入6-20位新密码");
        }
        u.password = newPassword;
        return new Ok("密码修改成功", null);
    }

    private Ok updateImage(Req q) {
        User u = auth(q);
        u.head = upload(q, "head");
        return new Ok("头像修改成功", null);
    }

    private Ok addFeedback(Req q) {
        User u = auth(q);
        JsonElement content = q.json().get("content");
        String text = content == null || content.isJsonNull() ? "" : content.getAsString().trim();
        if (text.isEmpty()) {
            throw refuse("请填写您的意见");
        }
        feedback.add(new String[]{u.username, text, format(now(), SECOND)});
        return new Ok("感谢您的反馈，我们会尽快处理", null);
    }

    // ---- files ----

    /** Stores the uploaded file and answers the URL it is served at. */
    private String upload(Req q, String folder) {
        Media.Part part = Media.firstFile(q.contentType, q.body);
        if (part == null) {
            throw refuse("请选择要上传的文件");
        }
        String ext = "";
        if (part.fileName != null && part.fileName.lastIndexOf('.') >= 0) {
            ext = part.fileName.substring(part.fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        }
        String path = "files/" + folder + "/" + (nextFileId++) + ext;
        files.put(path, part.bytes);
        return BASE + path;
    }

    private Object file(Req q) {
        byte[] bytes = files.get(q.path);
        if (bytes == null) {
            return new Raw(404, "text/plain;charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
        }
        String ext = q.path.substring(q.path.lastIndexOf('.') + 1).toLowerCase();
        String type = switch (ext) {
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif" -> "image/gif";
            case "apk" -> "application/vnd.android.package-archive";
            case "pdf" -> "application/pdf";
            case "txt" -> "text/plain";
            default -> "application/octet-stream";
        };
        if (q.range != null && q.range.startsWith("bytes=")) {
            String[] r = q.range.substring(6).split("-", -1);
            int from = Integer.parseInt(r[0]);
            int to = r.length > 1 && !r[1].isEmpty() ? Math.min(Integer.parseInt(r[1]), bytes.length - 1) : bytes.length - 1;
            if (from > to) {
                return new Raw(416, type, new byte[0]);
            }
            return new RangeRaw(type, java.util.Arrays.copyOfRange(bytes, from, to + 1), from, to, bytes.length);
        }
        return new Raw(200, type, bytes);
    }

    private static final class RangeRaw extends Raw {
        final String contentRange;

        RangeRaw(String type, byte[] bytes, int from, int to, int total) {
            super(206, type, bytes);
            this.contentRange = "bytes " + from + "-" + to + "/" + total;
        }
    }

    private Ok version(Req q) {
        JsonObject v = versions.get(q.s("type") == null ? "" : q.s("type"));
        if (v == null) {
            throw refuse("暂无该类型的版本信息");
        }
        return new Ok("获取成功", v);
    }

    // ---- work tab, messages and notices ----

    private int unreadNews(User u) {
        int n = 0;
        for (News m : news) {
            n += m.userId == u.id && !m.read ? 1 : 0;
        }
        return n;
    }

    private Ok index(Req q) {
        User u = auth(q);
        String[] times = attendance.shiftTimes(u);
        JsonArray banners = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            banners.add(obj("image", BASE + "files/banner/" + b.get("id").getAsInt() + ".png", "target", b.get("target").getAsString()));
        }
        return new Ok("获取成功", obj("onWorkTime", times[0], "offWorkTime", times[1], "banners", banners,
                "functions", seed.getAsJsonArray("functions"), "myTaskCount", approvals.openTasks(u).size(),
                "newsCount", unreadNews(u)));
    }

    private JsonObject newsModel(News n) {
        JsonObject o = obj("id", n.id, "newsId", String.valueOf(n.id), "isRead", n.read ? 1 : 0, "title", n.title,
                "content", n.content, "source", n.source, "remindTime", n.remindTime, "taskId", n.taskId);
        if (n.app != null) {
            approvals.describeForNews(n.app, o);
        }
        return o;
    }

    private News ownNews(User u, int id) {
        for (News n : news) {
            if (n.id == id && n.userId == u.id) {
                return n;
            }
        }
        return null;
    }

    private Ok newsList(Req q) {
        User u = auth(q);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = news.size() - 1; i >= 0; i--) {
            if (news.get(i).userId == u.id) {
                rows.add(newsModel(news.get(i)));
            }
        }
        return new Ok("获取成功", page(rows, q.i("pageNum", 1), q.i("pageSize", 10)));
    }

    private Ok newsInfo(Req q) {
        User u = auth(q);
        News n = ownNews(u, q.i("id", 0));
        if (n == null) {
            throw refuse("消息不存在或已删除");
        }
        n.read = true;
        return new Ok("获取成功", newsModel(n));
    }

    private List<News> selectedNews(User u, Req q) {
        List<News> picked = new ArrayList<>();
        for (String id : ids(q)) {
            News n = ownNews(u, id);
            if (n != null) {
                picked.add(n);
            }
        }
        if (picked.isEmpty()) {
            throw refuse("消息不存在或已删除");
        }
        return picked;
    }

    private News ownNews(User u, String id) {
        try {
            return ownNews(u, Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<String> ids(Req q) {
        List<String> ids = new ArrayList<>();
        for (String id : (q.s("ids") == null ? "" : q.s("ids")).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            throw refuse("请选择消息");
        }
        return ids;
    }

    private Ok newsMarkRead(Req q) {
        for (News n : selectedNews(auth(q), q)) {
            n.read = true;
        }
        return new Ok("已标记为已读", null);
    }

    private Ok newsDelete(Req q) {
        news.removeAll(selectedNews(auth(q), q));
        return new Ok("删除成功", null);
    }

    private JsonObject noticeModel(Notice n, User u) {
        return obj("id", n.id, "title", n.title, "name", n.publisher, "createTime", n.createTime,
                "readFlag", n.readBy.contains(u.id) ? 1 : 0, "h5Url", BASE + "mobile/notice/h5");
    }

    private Ok noticeList(Req q) {
        User u = auth(q);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            rows.add(noticeModel(notices.get(i), u));
        }
        return new Ok("获取成功", page(rows, q.i("pageNum", 1), q.i("pageSize", 10)));
    }

    private Notice notice(String id) {
        for (Notice n : notices) {
            if (String.valueOf(n.id).equals(id == null ? null : id.trim())) {
                return n;
            }
        }
        return null;
    }

    private Ok noticeMarkRead(Req q) {
        User u = auth(q);
        int marked = 0;
        for (String id : ids(q)) {
            Notice n = notice(id);
            if (n != null) {
                n.readBy.add(u.id);
                marked++;
            }
        }
        if (marked == 0) {
            throw refuse("通知不存在");
        }
        return new Ok("已标记为已读", null);
    }

    private static Raw html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new Raw(status, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Raw noticePage(Req q) {
        Integer userId = tokens.get(q.s("accessToken"));
        if (userId == null) {
            return html(401, "登录已失效", "<p>请重新登录后查看。</p>");
        }
        Notice n = notice(q.s("id"));
        if (n == null) {
            return html(404, "通知不存在", "<p>该通知不存在或已删除。</p>");
        }
        n.readBy.add(userId);
        return html(200, n.title, "<p>" + esc(n.publisher) + "　" + esc(n.createTime) + "</p><p>"
                + esc(n.content).replace("\n", "<br>") + "</p>");
    }

    private Raw bannerPage(Req q) {
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("id").getAsString().equals(q.s("id"))) {
                return html(200, b.get("title").getAsString(), "<p>" + esc(b.get("content").getAsString()) + "</p>");
            }
        }
        return html(404, "页面不存在", "<p>该页面不存在。</p>");
    }

    LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZONE).toLocalDate();
    }
}

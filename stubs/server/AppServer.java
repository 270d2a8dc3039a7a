// A small working replacement of the app's server (LiJiServer and LiJiServer2), written from the app's callers.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * 礼记服务端的本地替身：一个进程同时服务 /LiJiServer/ 和 /LiJiServer2/，
 * 数据在启动时从 seed.json 载入内存，所有请求共用这一份数据。
 * 图片和网页地址按请求的 Host 拼成指向本服务的绝对地址。
 */
public class AppServer {

    private static final String SUCCESS = "100", FAILURE = "101", EXIST = "102", NO_EXIST = "103";
    private static final String L = "LiJiServer/", L2 = "LiJiServer2/", AVATAR = "/LiJiServer/images/avatar.png";

    private static final String[] TABLES = {"users", "themes", "gifts", "strategies", "questions", "comments", "feedbacks",
            "messages", "commodities", "activities", "collections", "likes"};

    private final HttpServer http;
    /** 表名 → 行，行即 seed.json 里的对象 */
    private final Map<String, List<JSONObject>> db = new HashMap<>();
    /** User/update 上传的头像，文件名 → 内容 */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private int seq = 100;
    private long lastTime;
    /** 当前请求的 Host，用来拼绝对地址 */
    private String host;

    /** 一次请求的参数（查询串与表单合并）和上传的文件 */
    private static class Req {
        final Map<String, String> p = new HashMap<>();
        byte[] file;

        String s(String k) {
            return p.get(k);
        }

        int i(String k, int def) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        }
    }

    private AppServer(int port) throws IOException {
        byte[] json = resource("/server/seed.json");
        JSONObject seed = JSON.parseObject(new String(json, StandardCharsets.UTF_8));
        for (String table : TABLES) {
            db.put(table, seed.containsKey(table) ? seed.getJSONArray(table).toJavaList(JSONObject.class) : new ArrayList<>());
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** 在 127.0.0.1 上启动，port 为 0 时取空闲端口 */
    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBase() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8181);
        System.out.println("server at " + server.getBase());
    }

    // ------------------------------------------------------------------ 接口表

    private void routes() {
        // 礼物
        on(L + "Gift/findHots", r -> list(r, "gifts", x -> true, desc("commentNum")));
        on(L + "Gift/findRecos", r -> list(r, "gifts", x -> x.getBooleanValue("reco"), desc("createTime")));
        on(L + "Gift/collect", r -> link(r, "collections", "giftId", "gifts"));
        on(L + "Gift/unCollect", r -> unlink(r, "collections", "giftId"));
        on(L + "Gift/collectionList", r -> list(r, "gifts", x -> linked("collections", r.s("userId"), x), desc("createTime")));
        on(L + "Gift/findGiftByName", r -> list(r, "gifts", x -> contains(x, "name", r.s("giftName")), asc("createTime")));
        on(L + "Gift/webpage", r -> {
            JSONObject g = find("gifts", r.s("giftId"));
            return g == null ? page("礼物不存在", "") : page(g.getString("name"), img(g.getString("image"))
                    + "<p>¥ " + g.get("price") + "</p><p>" + g.getString("introduce") + "</p>");
        });
        // 主题
        on(L + "Theme/findAll", r -> list(r, "themes", x -> eq(x, "dataType", r.s("dataType")), desc("createTime")));
        on(L + "Theme/findByObjectType", r -> list(r, "themes", x -> eq(x, "dataType", r.s("dataType"))
                && x.getJSONArray("objectType").contains(r.i("objectType", 0)), asc("createTime")));
        on(L + "Theme/findGiftsByTheme", r -> list(r, "gifts", x -> eq(x, "themeId", r.s("themeId")), asc("createTime")));
        on(L + "Theme/findStrategiesByTheme", r -> list(r, "strategies", x -> eq(x, "themeId", r.s("themeId")), asc("createTime")));
        // 攻略
        on(L + "Strategy/findRecos", r -> list(r, "strategies", x -> x.getBooleanValue("reco"), desc("createTime")));
        on(L + "Strategy/findById", r -> out("strategies", find("strategies", r.s("strategyId"))));
        on(L + "Strategy/collect", r -> link(r, "collections", "strategyId", "strategies"));
        on(L + "Strategy/unCollect", r -> unlink(r, "collections", "strategyId"));
        on(L + "Strategy/collectionList", r -> list(r, "strategies", x -> linked("collections", r.s("userId"), x), desc("createTime")));
        on(L + "Strategy/findStrategyByTitle", r -> list(r, "strategies", x -> contains(x, "title", r.s("strategyTitle")), asc("createTime")));
        on(L + "Strategy/loadStrategyDetailtWebPage", r -> {
            JSONObject s = find("strategies", r.s("strategyId"));
            return s == null ? page("攻略不存在", "") : page(s.getString("title"), img(s.getString("themePic")) + s.getString("html"));
        });
        // 问题
        on(L + "Question/findHots", r -> list(r, "questions", x -> true, desc("commentNum")));
        on(L + "Question/findLatests", r -> list(r, "questions", x -> true, desc("createTime")));
        on(L + "Question/findByObjectType", r -> list(r, "questions", x -> eq(x, "objectType", r.s("objectType")), desc("createTime")));
        on(L + "Question/findMyQuestion", r -> list(r, "questions", x -> eq(x, "userId", r.s("userId")), desc("createTime")));
        on(L + "Question/findById", r -> out("questions", find("questions", r.s("questionId"))));
        on(L + "Question/publish", r -> add(r, "questions", "q", "content", "objectType"));
        // 评论：攻略、问题（LiJiServer）和商品（LiJiServer2）的评论在同一张表里，按 ownerId 区分
        on(L + "Comment/findAll", r -> list(r, "comments", x -> eq(x, "ownerId", r.s("ownerId")), desc("createTime")));
        on(L + "Comment/publish", r -> comment(r, r.s("beCommentedId"), "LiJiServer"));
        on(L + "Comment/reply", r -> comment(r, r.s("commentId"), "LiJiServer"));
        on(L2 + "Comment/findByOwnerId", r -> list(r, "comments", x -> eq(x, "ownerId", r.s("ownerId")), desc("createTime")));
        on(L2 + "Comment/publish", r -> comment(r, r.s("beCommentedId"), "LiJiServer2"));
        // 反馈：被采纳的即有官方回复的
        on(L + "Feedback/findHots", r -> list(r, "feedbacks", x -> true, desc("supportNum")));
        on(L + "Feedback/findLatests", r -> list(r, "feedbacks", x -> true, desc("createTime")));
        on(L + "Feedback/findAdopts", r -> list(r, "feedbacks", x -> x.get("reply") != null,
                desc("supportNum").thenComparing(desc("createTime"))));
        on(L + "Feedback/support", r -> {
            JSONObject f = find("feedbacks", r.s("feedbackId"));
            if (f == null) return NO_EXIST;
            f.put("supportNum", f.getIntValue("supportNum") + 1);
            return SUCCESS;
        });
        on(L + "Feedback/publish", r -> add(r, "feedbacks", "f", "content", "linkWay"));
        on(L2 + "Feedback/publish", r -> add(r, "feedbacks", "f", "content", "linkWay"));
        // 消息：回复别人的评论时产生，按应用分开
        on(L + "Message/findMsg", r -> list(r, "messages", x -> eq(x, "toUserId", r.s("userId")) && eq(x, "app", "LiJiServer"), desc("createTime")));
        on(L2 + "Message/findByUserId", r -> list(r, "messages", x -> eq(x, "toUserId", r.s("userId")) && eq(x, "app", "LiJiServer2"), desc("createTime")));
        // 用户
        on(L + "User/register", this::signIn);
        on(L2 + "User/login", this::signIn);
        on(L + "User/login", r -> userOr(r.s("userId"), NO_EXIST));
        on(L2 + "User/findById", r -> userOr(r.s("userId"), NO_EXIST));
        on(L + "User/update", this::update);
        on(L2 + "User/findCollections", r -> list(r, "collections",
                x -> eq(x, "userId", r.s("userId")) && find("commodities", x.getString("targetId")) != null, desc("createTime")));
        on(L2 + "User/aboutUs", r -> page("关于我们", "<p>礼记：为你挑选每一份心意。</p>"));
        on(L + "Common/getVersionCode", r -> System.getProperty("server.versionCode", "1"));
        // 商品：每种类型最新的一件是今日推荐，其余为往期
        on(L2 + "Commodity/findTodayReco", r -> out("commodities", today(r.s("type"))));
        on(L2 + "Commodity/findById", r -> out("commodities", find("commodities", r.s("commodityId"))));
        on(L2 + "Commodity/findHistoryRecos", r -> {
            JSONObject today = today(r.s("type"));
            return list(r, "commodities", x -> eq(x, "type", r.s("type")) && x != today, desc("createTime"));
        });
        on(L2 + "Commodity/getCommentNumById", r -> String.valueOf(count("comments", "ownerId", r.s("commodityId"))));
        on(L2 + "Commodity/getLikeNumById", r -> String.valueOf(count("likes", "targetId", r.s("commodityId"))));
        on(L2 + "Commodity/getCollectionNumById", r -> String.valueOf(count("collections", "targetId", r.s("commodityId"))));
        on(L2 + "Commodity/like", r -> link(r, "likes", "commodityId", "commodities"));
        on(L2 + "Commodity/unLike", r -> unlink(r, "likes", "commodityId"));
        on(L2 + "Commodity/isLike", r -> pair("likes", r.s("userId"), r.s("commodityId")) != null ? EXIST : NO_EXIST);
        on(L2 + "Commodity/collect", r -> link(r, "collections", "commodityId", "commodities"));
        on(L2 + "Commodity/unCollect", r -> unlink(r, "collections", "commodityId"));
        on(L2 + "Commodity/isCollection", r -> pair("collections", r.s("userId"), r.s("commodityId")) != null ? EXIST : NO_EXIST);
        on(L2 + "Commodity/webpage", r -> {
            JSONObject c = find("commodities", r.s("id"));
            return c == null ? page("商品不存在", "") : page(c.getString("title"), img(c.getString("mainPic")) + "<p>¥ " + c.get("price") + "</p>"
                    + c.getJSONArray("modules").stream().map(m -> "<p>" + ((JSONObject) m).getString("content") + "</p>").collect(Collectors.joining()));
        });
        // 活动
        on(L2 + "Activity/findRecents", r -> list(r, "activities", x -> true, desc("startTime")));
    }

    private void on(String path, Function<Req, Object> action) {
        routes.put("/" + path, action);
    }

    // ------------------------------------------------------------------ 写操作

    /** QQ/微博/ShareSDK 登录后按 openId 找到或新建用户；第三方头像不保存，用本地默认头像 */
    private Object signIn(Req r) {
        String openId = r.s("openId");
        if (openId == null || openId.isEmpty()) return FAILURE;
        JSONObject u = first("users", x -> eq(x, "openId", openId));
        if (u == null) {
            u = row("u");
            u.put("openId", openId);
            u.put("nickName", r.s("nickName"));
            u.put("sex", r.i("sex", 0));
            u.put("photo", AVATAR);
            db.get("users").add(u);
        }
        return out("users", u);
    }

    private Object userOr(String userId, String code) {
        JSONObject u = find("users", userId);
        return u == null ? code : out("users", u);
    }

    /** 修改昵称、性别，带 file 时保存头像并由本服务提供 */
    private Object update(Req r) {
        JSONObject u = find("users", r.s("userId"));
        if (u == null) return FAILURE;
        if (r.s("nickName") != null) u.put("nickName", r.s("nickName"));
        if (r.s("sex") != null) u.put("sex", r.i("sex", 0));
        if (r.file != null) {
            String name = u.getString("id") + "-" + (++seq) + ".png";
            uploads.put(name, r.file);
            u.put("photo", "/LiJiServer/images/" + name);
        }
        return out("users", u);
    }

    /** 新建属于 userId 的一行（问题、反馈），keys 为从参数里取的字段 */
    private String add(Req r, String table, String prefix, String... keys) {
        if (find("users", r.s("userId")) == null) return FAILURE;
        JSONObject x = row(prefix);
        x.put("userId", r.s("userId"));
        for (String k : keys) {
            if (r.s(k) != null) x.put(k, k.equals("objectType") ? (Object) r.i(k, 0) : r.s(k));
        }
        db.get(table).add(x);
        return SUCCESS;
    }

    /** 发表评论；回复别人的评论时给被回复者一条消息 */
    private String comment(Req r, String beCommentedId, String app) {
        String userId = r.s("userId");
        if (find("users", userId) == null) return FAILURE;
        JSONObject c = row("cm");
        c.put("ownerId", r.s("ownerId"));
        c.put("userId", userId);
        c.put("content", r.s("content"));
        JSONObject be = find("comments", beCommentedId);
        if (be != null) {
            c.put("beCommentedId", be.getString("id"));
            JSONObject m = row("m");
            m.put("toUserId", be.getString("userId"));
            m.put("fromUserId", userId);
            m.put("ownerId", r.s("ownerId"));
            m.put("content", r.s("content"));
            m.put("app", app);
            db.get("messages").add(m);
        }
        db.get("comments").add(c);
        return SUCCESS;
    }

    /** 收藏或点赞：(userId, 目标) 一对，已有时 "102" */
    private String link(Req r, String table, String idKey, String targetTable) {
        String userId = r.s("userId"), targetId = r.s(idKey);
        if (find("users", userId) == null || find(targetTable, targetId) == null) return NO_EXIST;
        if (pair(table, userId, targetId) != null) return EXIST;
        JSONObject x = row("cl");
        x.put("userId", userId);
        x.put("targetId", targetId);
        db.get(table).add(x);
        return SUCCESS;
    }

    /** 取消收藏或点赞；没有 userId 时取消所有人对该目标的 */
    private String unlink(Req r, String table, String idKey) {
        String userId = r.s("userId"), targetId = r.s(idKey);
        return db.get(table).removeIf(x -> eq(x, "targetId", targetId) && (userId == null || eq(x, "userId", userId))) ? SUCCESS : NO_EXIST;
    }

    private JSONObject row(String prefix) {
        JSONObject x = new JSONObject(true);
        x.put("id", prefix + (++seq));
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1); // 新行总比旧行新
        x.put("createTime", lastTime);
        return x;
    }

    // ------------------------------------------------------------------ 查询

    private JSONObject find(String table, String id) {
        return id == null ? null : first(table, x -> id.equals(x.getString("id")));
    }

    private JSONObject first(String table, Predicate<JSONObject> filter) {
        return db.get(table).stream().filter(filter).findFirst().orElse(null);
    }

    private JSONObject pair(String table, String userId, String targetId) {
        return first(table, x -> eq(x, "userId", userId) && eq(x, "targetId", targetId));
    }

    private boolean linked(String table, String userId, JSONObject target) {
        return pair(table, userId, target.getString("id")) != null;
    }

    private long count(String table, String key, String value) {
        return db.get(table).stream().filter(x -> eq(x, key, value)).count();
    }

    private JSONObject today(String type) {
        return db.get("commodities").stream().filter(x -> eq(x, "type", type))
                .max(Comparator.comparingLong(x -> x.getLongValue("createTime"))).orElse(null);
    }

    private static boolean eq(JSONObject x, String key, String value) {
        return value != null && value.equals(x.getString(key));
    }

    private static boolean contains(JSONObject x, String key, String text) {
        return text != null && x.getString(key).toLowerCase().contains(text.toLowerCase());
    }

    private static Comparator<JSONObject> desc(String key) {
        return Comparator.comparingLong((JSONObject x) -> x.getLongValue(key)).reversed();
    }

    private static Comparator<JSONObject> asc(String key) {
        return Comparator.comparingLong(x -> x.getLongValue(key));
    }

    /** 过滤、输出、排序后按 start（偏移）和 max（默认 10）取一页 */
    private JSONArray list(Req r, String table, Predicate<JSONObject> filter, Comparator<JSONObject> order) {
        List<JSONObject> all = db.get(table).stream().filter(filter).map(x -> out(table, x)).sorted(order).collect(Collectors.toList());
        int start = Math.min(r.i("start", 0), all.size()), end = Math.min(start + r.i("max", 10), all.size());
        return new JSONArray(new ArrayList<>(all.subList(start, end)));
    }

    // ------------------------------------------------------------------ 输出

    /** 一行的回复形式：地址变绝对地址，补上计数和嵌套对象（嵌套用户取当前数据） */
    private JSONObject out(String table, JSONObject row) {
        if (row == null) return null;
        JSONObject o = new JSONObject(true);
        o.putAll(row);
        for (String k : new String[]{"image", "themePic", "photo", "mainPic"}) {
            if (o.get(k) != null) o.put(k, abs(o.getString(k)));
        }
        String id = row.getString("id");
        switch (table) {
            case "gifts":
                o.put("collectionNum", count("collections", "targetId", id));
                o.put("commentNum", row.getIntValue("baseCommentNum"));
                o.put("webUrl", abs("/LiJiServer/Gift/webpage?giftId=" + id));
                o.put("theme", out("themes", find("themes", row.getString("themeId"))));
                break;
            case "strategies":
                o.remove("html");
                o.put("webUrl", abs("/LiJiServer/Strategy/loadStrategyDetailtWebPage?strategyId=" + id));
                o.put("collectionNum", count("collections", "targetId", id));
                o.put("commentNum", count("comments", "ownerId", id));
                break;
            case "questions":
                o.put("commentNum", count("comments", "ownerId", id));
                o.put("user", out("users", find("users", row.getString("userId"))));
                break;
            case "comments":
                JSONObject be = out("comments", find("comments", row.getString("beCommentedId")));
                if (be != null) be.remove("beCommented");
                o.put("beCommented", be);
                o.put("time", row.get("createTime"));
                o.put("user", out("users", find("users", row.getString("userId"))));
                break;
            case "feedbacks":
                o.put("time", row.get("createTime"));
                o.put("user", out("users", find("users", row.getString("userId"))));
                break;
            case "messages":
                o.put("time", row.get("createTime"));
                o.put("fromUser", out("users", find("users", row.getString("fromUserId"))));
                break;
            case "commodities":
                o.put("otherPics", row.getJSONArray("otherPics").stream().map(p -> abs((String) p)).collect(Collectors.toList()));
                o.put("modules", row.getJSONArray("modules").stream().map(m -> {
                    JSONObject mo = new JSONObject(true);
                    mo.putAll((JSONObject) m);
                    mo.put("image", abs(mo.getString("image")));
                    return mo;
                }).collect(Collectors.toList()));
                o.put("webUrl", abs("/LiJiServer2/Commodity/webpage?id=" + id));
                break;
            case "activities":
                o.put("commodities", row.getJSONArray("commodityIds").stream()
                        .map(c -> out("commodities", find("commodities", (String) c))).collect(Collectors.toList()));
                break;
            case "collections":
                o.put("commodity", out("commodities", find("commodities", row.getString("targetId"))));
                break;
            default:
        }
        return o;
    }

    private String abs(String path) {
        return path != null && path.startsWith("/") ? "http://" + host + path : path;
    }

    private String img(String path) {
        return "<p><img src=\"" + abs(path) + "\" width=\"100%\"></p>";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
    }

    // ------------------------------------------------------------------ HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + getPort();
            String[] seg = path.split("/");
            if (seg.length == 4 && seg[2].equals("images") && (seg[1].equals("LiJiServer") || seg[1].equals("LiJiServer2"))) {
                byte[] image = uploads.containsKey(seg[3]) ? uploads.get(seg[3]) : resource("/server/img/" + seg[3]);
                reply(ex, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
                return;
            }
            Function<Req, Object> action = routes.get(path);
            if (action == null) {
                reply(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Object result = action.apply(request(ex));
            String type = result instanceof JSONObject || result instanceof JSONArray || result == null ? "application/json"
                    : result.toString().startsWith("<!DOCTYPE") ? "text/html" : "text/plain";
            String body = result instanceof String ? (String) result : JSON.toJSONString(result);
            reply(ex, 200, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** 合并查询串和请求体（表单或 multipart）的参数 */
    private static Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            Pattern name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = name.matcher(h < 0 ? "" : part.substring(0, h));
                if (!m.find()) continue;
                String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, h).contains("filename=")) {
                    if (m.group(1).equals("file")) r.file = bytes;
                } else {
                    r.p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void form(String query, Req r) {
        if (query == null || query.isEmpty()) return;
        for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq < 0) continue;
            r.p.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}

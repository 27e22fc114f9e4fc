/*
 * Answers the app in one pass per request: handle picks a branch by path, api fills the fields f
 * and parts from the form body or the multipart body and wraps whatever route returns, and route's
 * cases read the request only through req, opt, phone and save. So f and parts must be set before
 * route runs, and each new request replaces them. Cases change state by writing into the
 * JsonObjects that db.get, db.find and db.add return, and by filling codes, files and orderSeq,
 * which live only in this object's fields. A Fail thrown partway through a case leaves the writes
 * made before it in place. For example, add_comment may already have added comments for earlier
 * entries when a later entry is refused.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static backend.Store.n;
import static backend.Store.s;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The backend stand-in: a small HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1, on a port the
 * system picks, run in-process by the tests and the start. It answers the ApiServer paths the app calls
 * (POST index.php?s=/Home/App/<name>, form fields or multipart uploads) from the Store seeded from
 * seed.json, in the BaseModel envelope {"code":1,"msg":...,"data":...} (code 2 and a message on
 * errors). It serves the images it names (GET /img/<name>.png, a generated solid PNG) and the uploads
 * it keeps (GET /uploads/<name>). The SMS gateway is not rebuilt: send_sms prints the code in this log.
 * Use: Backend backend = Backend.start(); BaseContent.baseUrl = backend.baseUrl(); ... backend.stop();
 */
public final class Backend {
    /** A refused request: the app gets code 2 and this message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private final HttpServer server;
    private final String base;
    private final Store db = new Store();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int orderSeq;
    // The request being answered: the server's one dispatcher thread answers them one at a time.
    private Map<String, String> f;
    private List<Map.Entry<String, byte[]>> parts;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
        log("listening on " + base);
    }

    /** Seeds the store and starts listening on 127.0.0.1 with a free port. */
    public static Backend start() {
        try {
            return new Backend();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the value for BaseContent.baseUrl. */
    public String baseUrl() {
        return base;
    }

    /** The SMS code last sent to this phone and not yet used, or null. */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        server.stop(0);
        log("stopped");
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = read(ex.getRequestBody());
        byte[] out = null;
        String type = "application/json;charset=utf-8";
        if (path.equals("/index.php")) {
            out = api(ex, body);
        } else if (path.startsWith("/img/")) {
            out = png(path.hashCode());
            type = "image/png";
        } else if (files.containsKey(path)) {
            out = files.get(path);
            type = String.valueOf(URLConnection.guessContentTypeFromName(path));
        }
        if (out == null) {
            log("GET " + path + " -> 404");
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int len; (len = in.read(buf)) > 0; ) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    /** A small solid PNG whose colour follows the name. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 96 * 96; i++) {
            img.setRGB(i % 96, i / 96, seed | 0x404040);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private byte[] api(HttpExchange ex, byte[] body) throws UnsupportedEncodingException {
        String query = String.valueOf(ex.getRequestURI().getQuery());
        String route = query.substring(query.lastIndexOf('/') + 1);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        f = new HashMap<>();
        parts = new ArrayList<>();
        if (type.startsWith("multipart/")) {
            String all = new String(body, ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher m = FILENAME.matcher(head < 0 ? "" : part.substring(0, head));
                if (m.find()) {
                    parts.add(new AbstractMap.SimpleEntry<>(m.group(1), part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1)));
                }
            }
        } else {
            for (String pair : new String(body, UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        JsonObject env = new JsonObject();
        try {
            JsonElement data = route(route);
            env.addProperty("code", 1);
            env.addProperty("msg", "成功");
            env.add("data", data);
        } catch (RuntimeException e) {
            env.addProperty("code", 2);
            env.addProperty("msg", e instanceof Fail ? e.getMessage() : "服务器错误：" + e);
            if (!(e instanceof Fail)) {
                e.printStackTrace(System.out);
            }
        }
        log(route + " " + f + (parts.isEmpty() ? "" : " " + parts.size() + " file(s)") + " -> " + env.get("code") + " " + env.get("msg"));
        return gson.toJson(env).replace("{base}", base).getBytes(UTF_8);
    }

    private JsonElement route(String route) {
        switch (route) {
            // 账号
            case "send_sms": {
                String phone = phone("phone");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                log("sms code for " + phone + ": " + code);
                return str("发送成功");
            }
            case "login": {
                String phone = req("phone");
                if (!req("code").equals(codes.get(phone))) {
                    throw new Fail("验证码错误");
                }
                codes.remove(phone);
                JsonObject u = db.find("users", "phone", phone);
                if (u == null) {
                    u = db.add("users", o("phone", phone, "nickname", "用户" + phone.substring(phone.length() - 4),
                            "img", "{base}img/avatar.png", "status", "0", "shop_status", "0"));
                }
                return o("uid", s(u, "id"), "userSig", "sig-" + s(u, "id"), "nickname", s(u, "nickname"), "img", s(u, "img"));
            }
            case "essential_information": {
                JsonObject u = me();
                String phone = s(u, "phone");
                int read = map(messages(s(u, "id")), m -> db.find("reads", "uid", s(u, "id"), "message_id", s(m, "id"))).size();
                return o("img", s(u, "img"), "nickname", s(u, "nickname"), "true_mobile", phone.substring(0, 3) + "****" + phone.substring(7),
                        "phone", phone, "ready", String.valueOf(messages(s(u, "id")).size() - read), "status", s(u, "status"),
                        "shop_status", s(u, "shop_status"));
            }
            case "up_nickname": {
                JsonObject u = me();
                String phone = phone("phone");
                JsonObject other = db.find("users", "phone", phone);
                if (other != null && other != u) {
                    throw new Fail("该手机号已被使用");
                }
                put(u, "nickname", req("nickname"), "phone", phone);
                if (!opt("img").isEmpty()) {
                    u.addProperty("img", url(opt("img")));
                }
                return str("修改成功");
            }
            case "up_img":
                return o("imgid", s(save().get(0), "id"));
            case "up":
                return arr(map(save(), up -> o("img", s(up, "url"), "id", s(up, "id"))));
            case "about":
            case "agree":
                return o("content", db.text(route));
            // 消息、关注、收藏
            case "new_message": {
                List<JsonObject> list = messages(opt("uid"));
                return list.isEmpty() ? o("create_time", "", "simple", "") : pick(list.get(0), "create_time", "simple");
            }
            case "message_index":
                return page(map(messages(uid()), m -> pick(m, "id", "name", "create_time", "simple")));
            case "message_detail": {
                String uid = uid();
                JsonObject m = db.get("messages", req("id"));
                if (!s(m, "uid").isEmpty() && !s(m, "uid").equals(uid)) {
                    throw new Fail("消息不存在");
                }
                db.link("reads", true, "uid", uid, "message_id", s(m, "id"));
                return o("name", s(m, "name"), "create_time", s(m, "create_time"), "content", s(m, "simple"));
            }
            case "follow": {
                String uid = uid();
                boolean on = "1".equals(req("type"));
                db.link("follows", on, "uid", uid, "media_id", s(db.get("media", req("id")), "id"));
                return str(on ? "关注成功" : "已取消关注");
            }
            case "my_follow":
                return page(map(db.rows("follows", "uid", uid()), row -> pick(db.get("media", s(row, "media_id")), "id", "name", "img", "brief")));
            case "collection": {
                String uid = uid();
                boolean on = "1".equals(req("status"));
                db.link("collections", on, "uid", uid, "article_id", s(db.get("articles", req("id")), "id"));
                return str(on ? "收藏成功" : "已取消收藏");
            }
            case "my_collection": {
                List<JsonObject> out = map(db.rows("collections", "uid", uid()), row -> {
                    JsonObject a = db.get("articles", s(row, "article_id"));
                    return o("id", s(a, "id"), "type", s(a, "type"), "media_id", s(a, "media_id"), "img", s(a, "img"),
                            "title", s(a, "title"), "media_name", s(db.get("media", s(a, "media_id")), "name"));
                });
                Collections.reverse(out);
                return page(out);
            }
            // 首页与搜索
            case "index":
                return home(opt("type_id"));
            case "search_index":
                return db.db.get("hot");
            case "search_good":
                return page(map(db.rows("goods"), g -> s(g, "name").contains(opt("name"))
                        ? o("id", s(g, "id"), "type", s(g, "type"), "img", s(g, "img"), "name", s(g, "name"),
                        "present_price", s(g, "present_price"), "count", s(g, "monthly_sales")) : null));
            case "search_shop":
                return page(map(db.rows("shops"), shop -> s(shop, "shop_name").contains(opt("name")) ? pick(shop, "id", "img", "shop_name", "content") : null));
            case "search_article":
                return page(map(newest(db.rows("articles")), a -> s(a, "title").contains(opt("name"))
                        ? o("id", s(a, "id"), "media_id", s(a, "media_id"), "type", s(a, "type"), "img", s(a, "img"), "title", s(a, "title"),
                        "name", s(db.get("media", s(a, "media_id")), "name"), "create_time", s(a, "create_time")) : null));
            case "search_author":
                return page(map(db.rows("media"), m -> s(m, "name").contains(opt("name"))
                        ? o("id", s(m, "id"), "name", s(m, "name"), "img", s(m, "img"), "count", String.valueOf(db.rows("follows", "media_id", s(m, "id")).size()), "follow", follow(s(m, "id"))) : null));
            // 动态与文章
            case "dynamic_index":
                return o("media_list", arr(map(db.rows("media"), m -> o("id", s(m, "id"), "name", s(m, "name"), "img", s(m, "img"),
                        "isGZ", "2".equals(follow(s(m, "id")))))), "article_list", page(posts(db.rows("articles", "type", "1"), "isGZ")));
            case "dynamic_f": {
                List<JsonObject> followed = new ArrayList<>();
                for (JsonObject row : db.rows("follows", "uid", uid())) {
                    followed.addAll(db.rows("articles", "type", "1", "media_id", s(row, "media_id")));
                }
                return page(posts(followed, "isGZ"));
            }
            case "dt_search": {
                String name = opt("name");
                return o("media", page(map(db.rows("media"), m -> s(m, "name").contains(name)
                                ? o("id", s(m, "id"), "name", s(m, "name"), "img", s(m, "img"), "follow", follow(s(m, "id"))) : null)),
                        "media_article", page(posts(map(db.rows("articles", "type", "1"),
                                a -> s(a, "title").contains(name) || s(a, "brief").contains(name) ? a : null), "follow")));
            }
            case "media_index": {
                JsonObject m = db.get("media", req("id"));
                List<JsonObject> list = db.rows("articles", "type", "1", "media_id", s(m, "id"));
                return o("info", o("img", s(m, "img"), "name", s(m, "name"), "count", String.valueOf(db.rows("follows", "media_id", s(m, "id")).size()), "d_count", String.valueOf(list.size()),
                        "follow", follow(s(m, "id"))), "article", page(map(posts(list, null),
                        p -> pick(p, "id", "img", "create_time", "title", "brief", "number", "zan", "is_zan"))));
            }
            case "media_info":
            case "article_detail":
                return detail(db.get("articles", req("id")));
            case "dz": {
                String uid = uid();
                String kind = "3".equals(opt("type")) ? "live" : "article";
                String id = s(db.get(kind.equals("live") ? "lives" : "articles", req("id")), "id");
                boolean on = db.find("likes", "uid", uid, "kind", kind, "target", id) == null;
                db.link("likes", on, "uid", uid, "kind", kind, "target", id);
                return str(on ? "点赞成功" : "已取消点赞");
            }
            case "dt_comment":
                return page(map(newest(db.rows("comments", "article_id", s(db.get("articles", req("id")), "id"))), c -> {
                    JsonObject u = db.get("users", s(c, "uid"));
                    return o("img", s(u, "img"), "nickname", s(u, "nickname"), "create_time", s(c, "create_time"), "content", s(c, "content"));
                }));
            case "order_comment": {
                String uid = uid();
                db.add("comments", o("article_id", s(db.get("articles", req("id")), "id"), "uid", uid, "content", req("content"), "create_time", now()));
                return str("评论成功");
            }
            // 直播
            case "broadcast_list":
                return page(map(db.rows("lives"), l -> "4".equals(s(l, "status")) ? null : liveCard(l)));
            case "broadcast_detail": {
                JsonObject l = db.get("lives", req("broadcast_id"));
                JsonObject anchor = db.get("users", s(l, "uid"));
                JsonArray goods = new JsonArray();
                for (String id : ids(s(l, "goods"))) {
                    JsonObject g = db.get("goods", id);
                    goods.add(o("good_id", id, "type", s(g, "type"), "img", s(g, "img"), "good_name", s(g, "name"),
                            "yg", s(g, "monthly_sales"), "price", s(g, "present_price")));
                }
                return o("is_sj", goods.size() > 0 ? "1" : "0", "number", String.valueOf(db.rows("viewers", "live_id", s(l, "id")).size()),
                        "img", s(anchor, "img"), "nickname", s(anchor, "nickname"), "content", s(l, "content"),
                        "zan", db.rows("likes", "kind", "live", "target", s(l, "id")).size(),
                        "is_zan", db.find("likes", "uid", opt("uid"), "kind", "live", "target", s(l, "id")) == null ? "1" : "2", "goods", goods);
            }
            case "lk": {
                String uid = uid();
                JsonObject l = db.get("lives", req("broadcast_id"));
                boolean in = "1".equals(req("type"));
                if (in && !"3".equals(s(l, "status"))) {
                    throw new Fail("直播暂未开启");
                }
                db.link("viewers", in, "uid", uid, "live_id", s(l, "id"));
                return str(in ? "已进入直播间" : "已退出直播间");
            }
            case "getPushUrl":
                // Nothing on this port speaks RTMP, and handle answers the /live/ play paths with
                // 404. So a broadcast here neither sends nor plays video, and begin_show and
                // end_show only change the live row's status.
                return str("rtmp://127.0.0.1:" + server.getAddress().getPort() + "/live/" + s(ownLive(), "id"));
            case "begin_show":
                ownLive().addProperty("status", "3");
                return str("开播成功");
            case "end_show": {
                JsonObject l = ownLive();
                l.addProperty("status", "4");
                db.remove("viewers", "live_id", s(l, "id"));
                return str("直播已结束");
            }
            case "kb_echo": {
                JsonObject l = db.find("lives", "uid", uid());
                return l == null ? o("broadcast_id", "", "title", "", "img", "", "imgid", "", "k_time", "", "content", "")
                        : o("broadcast_id", s(l, "id"), "title", s(l, "title"), "img", url(s(l, "imgid")), "imgid", s(l, "imgid"),
                        "k_time", s(l, "k_time"), "content", s(l, "content"));
            }
            case "broadcast_good":
                uid();
                return page(map(db.rows("goods"), g -> o("id", s(g, "id"), "img", s(g, "img"), "name", s(g, "name"),
                        "present_price", s(g, "present_price"), "lx", s(g, "monthly_sales"))));
            case "broadcast_manage": {
                JsonObject u = me();
                if (!"2".equals(s(u, "status"))) {
                    throw new Fail("您的开播申请尚未通过");
                }
                String title = req("title");
                url(req("img"));
                for (String id : ids(opt("goods"))) {
                    db.get("goods", id);
                }
                long time = new Date().getTime();
                if (!opt("k_time").isEmpty()) {
                    try {
                        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(opt("k_time")).getTime();
                    } catch (ParseException e) {
                        throw new Fail("开播时间格式不正确");
                    }
                }
                JsonObject l = db.find("lives", "uid", s(u, "id"));
                if (l == null) {
                    l = db.add("lives", o("uid", s(u, "id")));
                }
                put(l, "title", title, "imgid", req("img"), "content", opt("content"), "k_time", String.valueOf(time / 1000),
                        "goods", opt("goods"), "status", "1");
                return str(s(l, "id"));
            }
            case "broadcast_echo": {
                JsonObject a = db.find("live_apply", "uid", uid());
                if (a == null) {
                    throw new Fail("暂无开播申请");
                }
                JsonObject out = pick(a, "name", "contacts", "contact_information", "province", "city", "area", "contact_address");
                regions(out, a);
                uploads(out, a, "business_license", "id_card_z", "id_card_f", "other_licenses");
                return out;
            }
            case "broadcast_info": {
                JsonObject u = me();
                JsonObject a = fields("uid", s(u, "id"), "name", "contacts", "contact_information", "contact_address",
                        "business_license", "id_card_z", "id_card_f", "province", "city", "area");
                a.addProperty("other_licenses", opt("other_licenses"));
                check(a);
                db.remove("live_apply", "uid", s(u, "id"));
                db.add("live_apply", a);
                u.addProperty("status", "1");
                return str("提交成功");
            }
            // 培训
            case "train_list": {
                String uid = "2".equals(opt("type")) ? uid() : null;
                return page(map(db.rows("trainings"), t -> (uid != null ? db.find("signups", "uid", uid, "train_id", s(t, "id")) == null
                        : s(t, "end_time").compareTo(today()) < 0) ? null : o("id", s(t, "id"), "img", s(t, "img"), "name", s(t, "name"),
                        "create_time", s(t, "create_time"), "count", String.valueOf(db.rows("signups", "train_id", s(t, "id")).size()))));
            }
            case "train_detail": {
                JsonObject t = db.get("trainings", req("id"));
                JsonObject out = pick(t, "img", "name", "begin_time", "end_time", "content");
                put(out, "count", String.valueOf(db.rows("signups", "train_id", s(t, "id")).size()),
                        "is_recommend", db.find("signups", "uid", opt("uid"), "train_id", s(t, "id")) == null ? "1" : "2");
                return out;
            }
            case "sign_up": {
                String uid = uid();
                JsonObject t = db.get("trainings", req("id"));
                JsonObject row = fields("uid", uid, "name", "img", "id_card_z", "id_card_f");
                put(row, "train_id", s(t, "id"), "mobile", phone("mobile"), "create_time", now());
                check(row);
                if (db.find("signups", "uid", uid, "train_id", s(t, "id")) != null) {
                    throw new Fail("您已报名");
                }
                if (s(t, "end_time").compareTo(today()) < 0) {
                    throw new Fail("报名已结束");
                }
                db.add("signups", row);
                return str("报名成功");
            }
            case "my_train":
                return page(map(newest(db.rows("signups", "uid", uid())), row -> {
                    JsonObject t = db.get("trainings", s(row, "train_id"));
                    return o("train_id", s(t, "id"), "img", s(t, "img"), "name", s(t, "name"), "create_time", s(row, "create_time"));
                }));
            // 商城与店铺
            case "mall_index":
                return page(map(db.rows("goods"), g -> opt("type").isEmpty() || opt("type").equals(s(db.get("shops", s(g, "shop_id")), "type"))
                        ? goodCard(g) : null));
            case "store_type":
                return arr(map(db.rows("store_types", "hall", ""), t -> pick(t, "id", "name")));
            case "shop_list": {
                String type = req("type");
                return page(map(db.rows("shops"), shop -> type.equals(s(shop, "type")) || type.equals(s(shop, "hall"))
                        ? o("id", s(shop, "id"), "img", s(shop, "img"), "shop_name", s(shop, "shop_name"), "content", s(shop, "content"),
                        "good", arr(map(first(db.rows("goods", "shop_id", s(shop, "id")), 3), g -> pick(g, "id", "type", "img")))) : null));
            }
            case "shop_detail": {
                JsonObject shop = db.get("shops", req("shop_id"));
                return o("uid", s(shop, "uid"), "shop", pick(shop, "img", "shop_name"),
                        "good", page(map(db.rows("goods", "shop_id", s(shop, "id")), Backend::goodCard)));
            }
            case "shop_good":
                return page(map(db.rows("goods", "shop_id", s(db.get("shops", req("shop_id")), "id")), g -> s(g, "name").contains(opt("name"))
                        ? o("id", s(g, "id"), "type", s(g, "type"), "img", s(g, "img"), "name", s(g, "name"),
                        "present_price", s(g, "present_price"), "count", s(g, "monthly_sales")) : null));
            case "shop_type":
                return arr(map(db.rows("shop_types", "shop_id", s(db.get("shops", req("shop_id")), "id")), t -> pick(t, "type_name", "sub")));
            case "type_good":
                return page(map(db.rows("goods", "type_id", req("type_id")), Backend::goodCard));
            case "good_info": {
                JsonObject g = db.get("goods", req("good_id"));
                JsonObject shop = db.get("shops", s(g, "shop_id"));
                JsonObject spec = db.get("specs", s(g, "spec"));
                JsonObject out = pick(g, "name", "monthly_sales", "present_price", "original_price", "postage", "section", "dp_content");
                put(out, "shop_id", s(shop, "id"), "uid", s(shop, "uid"), "shop_name", s(shop, "shop_name"), "img", s(shop, "img"),
                        "count", String.valueOf(db.rows("good_comments", "good_id", s(g, "id")).size()),
                        "content", "<p>" + s(g, "name") + "</p><p><img src=\"{base}img/good" + s(g, "id") + "_detail.png\"/></p>");
                out.add("detail_img", arr(Arrays.asList(s(g, "img"), "{base}img/good" + s(g, "id") + "_2.png")));
                out.add("sku", arr(map(toList(spec.getAsJsonArray("sku")),
                        k -> o("img", s(g, "img"), "price", price(g, k), "name", s(k, "name"), "attr_symbol_path", s(k, "attr_symbol_path")))));
                out.add("arrt", spec.get("arrt"));
                return out;
            }
            case "good_comment":
                return page(map(newest(db.rows("good_comments", "good_id", s(db.get("goods", req("good_id")), "id"))), c -> {
                    JsonObject u = db.get("users", s(c, "uid"));
                    return o("member_img", s(u, "img"), "nickname", s(u, "nickname"), "create_time", s(c, "create_time"),
                            "content", s(c, "content"), "img", c.get("img"));
                }));
            // 购物车与订单
            case "add_car": {
                String uid = uid();
                JsonObject g = db.get("goods", req("good_id"));
                String path = s(sku(g, req("ids")), "attr_symbol_path");
                int number = count(req("number"));
                JsonObject line = db.find("cart", "uid", uid, "good_id", s(g, "id"), "path", path);
                if (line == null) {
                    db.add("cart", o("uid", uid, "good_id", s(g, "id"), "path", path, "number", String.valueOf(number)));
                } else {
                    line.addProperty("number", String.valueOf(n(line, "number") + number));
                }
                return str("添加成功");
            }
            case "car":
                return page(map(byShop(db.rows("cart", "uid", uid())).entrySet(), e -> o("shop_info", o("shop_name", s(db.get("shops", e.getKey()), "shop_name"),
                        "good_info", arr(map(e.getValue(), line -> {
                            JsonObject g = db.get("goods", s(line, "good_id"));
                            return o("car_id", s(line, "id"), "good_id", s(g, "id"), "good_img", s(g, "img"), "good_name", s(g, "name"),
                                    "price", price(g, sku(g, s(line, "path"))), "number", s(line, "number"), "attr", attrs(g, s(line, "path")));
                        }))))));
            case "auto_car": {
                JsonObject line = db.get("cart", req("id"));
                int number = n(line, "number") + ("1".equals(req("type")) ? 1 : -1);
                if (number < 1) {
                    throw new Fail("数量不能少于1");
                }
                line.addProperty("number", String.valueOf(number));
                return str(String.valueOf(number));
            }
            case "order_begin_car": {
                String uid = uid();
                List<JsonObject> items = opt("good_info").isEmpty() ? cartItems(uid, req("id")) : Collections.singletonList(byNow(req("good_info")));
                Map<String, List<JsonObject>> byShop = byShop(items);
                BigDecimal goods = BigDecimal.ZERO;
                BigDecimal postage = BigDecimal.ZERO;
                JsonArray list = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> e : byShop.entrySet()) {
                    JsonObject shop = db.get("shops", e.getKey());
                    BigDecimal sum = BigDecimal.ZERO;
                    for (JsonObject item : e.getValue()) {
                        JsonObject g = db.get("goods", s(item, "good_id"));
                        sum = sum.add(new BigDecimal(price(g, sku(g, s(item, "path")))).multiply(new BigDecimal(s(item, "number"))));
                    }
                    BigDecimal fee = postage(e.getValue());
                    list.add(o("shop_info", o("shop_img", s(shop, "img"), "shop_name", s(shop, "shop_name"), "postage", money(fee),
                            "xj", money(sum.add(fee)), "content", "", "good_info", arr(map(e.getValue(), item -> {
                                JsonObject g = db.get("goods", s(item, "good_id"));
                                JsonObject k = sku(g, s(item, "path"));
                                return o("car_id", s(item, "id"), "good_img", s(g, "img"), "good_name", s(g, "name"), "gg_co", s(k, "name"),
                                        "price", price(g, k), "number", s(item, "number"));
                            })))));
                    goods = goods.add(sum);
                    postage = postage.add(fee);
                }
                JsonObject g = db.get("goods", s(items.get(0), "good_id"));
                JsonObject address = db.find("addresses", "uid", uid, "def", "1");
                address = address == null ? db.find("addresses", "uid", uid) : address;
                return o("address_info", address == null ? o("id", "", "name", "", "mobile", "", "address", "")
                                : o("id", s(address, "id"), "name", s(address, "name"), "mobile", s(address, "mobile"), "address", fullAddress(address)),
                        "list", list, "ryrq", opt("ryrq"), "effective", s(g, "effective"), "voucher", s(g, "voucher"),
                        "spze", money(goods), "total_price", money(goods.add(postage)));
            }
            case "car_opens": {
                String uid = uid();
                String pay = req("type");
                boolean ticket = "2".equals(req("good_type"));
                JsonObject address = ticket ? null : db.get("addresses", req("address"));
                if (address != null && !uid.equals(s(address, "uid"))) {
                    throw new Fail("地址不存在");
                }
                String ticketTime = ticket ? req("ticket_time") : "";
                // One checkout: its lines with each shop's remark; every shop gets an order, all under one number.
                Map<JsonObject, String> remarks = new LinkedHashMap<>();
                if (!opt("good_info").isEmpty()) {
                    JsonObject item = byNow(req("good_info"));
                    remarks.put(item, s(item, "remark"));
                } else {
                    for (JsonObject shop : toList(parse(req("car_id")).getAsJsonArray())) {
                        for (JsonElement ids : shop.getAsJsonArray("car_id")) {
                            for (JsonObject line : cartItems(uid, ids.getAsString())) {
                                remarks.put(line, s(shop, "content"));
                            }
                        }
                    }
                }
                String number = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + String.format("%02d", ++orderSeq % 100);
                for (Map.Entry<String, List<JsonObject>> e : byShop(new ArrayList<>(remarks.keySet())).entrySet()) {
                    JsonArray goods = arr(map(e.getValue(), item -> {
                        JsonObject g = db.get("goods", s(item, "good_id"));
                        JsonObject k = sku(g, s(item, "path"));
                        return o("good_id", s(g, "id"), "gg_content", s(k, "name"), "price", price(g, k), "count", s(item, "number"));
                    }));
                    JsonObject order = db.add("orders", o("uid", uid, "order_number", number, "shop_id", e.getKey(), "status", "0",
                            "good_type", ticket ? "2" : "1", "pay", pay, "remark", remarks.get(e.getValue().get(0)),
                            "postage", money(postage(e.getValue())), "ticket_time", ticketTime, "zb_id", opt("zb_id"), "create_time", now(), "goods", goods));
                    if (address != null) {
                        put(order, "name", s(address, "name"), "mobile", s(address, "mobile"), "address", fullAddress(address));
                    }
                    for (JsonObject item : e.getValue()) {
                        db.remove("cart", "id", s(item, "id"));
                    }
                }
                return o("order_number", number);
            }
            case "pay_z": {
                List<JsonObject> orders = unpaid(req("order_id"), "1");
                String biz = "{\"out_trade_no\":\"" + req("order_id") + "\",\"total_amount\":\"" + money(total(orders))
                        + "\",\"subject\":\"林子文化订单\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
                // Here sign is left empty. A real Alipay order string ends with an RSA2 signature
                // over the other fields, made with the merchant's private key, as the sign_type
                // here names.
                return str("app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                        + "&sign_type=RSA2&timestamp=" + enc(now() + ":00") + "&version=1.0&sign=");
            }
            case "wxpay":
                unpaid(req("order_id"), "2");
                // Here app_id and mch_id are fixed, prepay_id is built from the order number and
                // sign is empty. With WeChat Pay, the prepay_id comes from its own ordering API
                // and the app's request carries a signature over these fields.
                return o("orderStr", o("app_id", "YOUR_WECHAT_APP_ID", "nonce_str", Long.toHexString(random.nextLong()), "package_str", "Sign=WXPay",
                        "mch_id", "0000000000", "prepay_id", "wx" + req("order_id"), "timestamp", String.valueOf(new Date().getTime() / 1000), "sign", ""));
            case "order": {
                String status = opt("status");
                return page(map(newest(db.rows("orders", "uid", uid())), order -> {
                    JsonObject shop = db.get("shops", s(order, "shop_id"));
                    return status.isEmpty() || status.equals(s(order, "status")) ? o("id", s(order, "id"), "status", s(order, "status"),
                            "order_number", s(order, "order_number"), "img", s(shop, "img"), "shop_name", s(shop, "shop_name"),
                            "good_type", s(order, "good_type"), "goods_list", arr(map(toList(order.getAsJsonArray("goods")), line -> {
                                JsonObject g = db.get("goods", s(line, "good_id"));
                                return o("type", s(g, "type"), "img", s(g, "img"), "name", s(g, "name"), "gg_content", s(line, "gg_content"),
                                        "price", s(line, "price"), "count", s(line, "count"));
                            }))) : null;
                }));
            }
            case "order_detail": {
                JsonObject order = db.get("orders", req("order_id"));
                if (!uid().equals(s(order, "uid"))) {
                    throw new Fail("订单不存在");
                }
                JsonObject shop = db.get("shops", s(order, "shop_id"));
                List<JsonObject> lines = toList(order.getAsJsonArray("goods"));
                JsonObject first = db.get("goods", s(lines.get(0), "good_id"));
                BigDecimal sp = total(Collections.singletonList(order)).subtract(new BigDecimal(s(order, "postage")));
                JsonObject info = o("shop_id", s(shop, "id"), "img", s(shop, "img"), "shop_name", s(shop, "shop_name"), "postage", s(order, "postage"),
                        "xj", money(total(Collections.singletonList(order))), "sp", money(sp), "remark", s(order, "remark"), "mobile", s(shop, "mobile"),
                        "syff", s(first, "syff"), "rydz", s(first, "rydz"), "effective", s(first, "effective"), "order_number", s(order, "order_number"),
                        "create_time", s(order, "create_time"), "type", "1".equals(s(order, "pay")) ? "支付宝" : "微信支付",
                        "good_info", arr(map(lines, line -> {
                            JsonObject g = db.get("goods", s(line, "good_id"));
                            return o("goodid", s(g, "id"), "img", s(g, "img"), "good_name", s(g, "name"), "gg_content", s(line, "gg_content"),
                                    "ticket_time", s(order, "ticket_time"), "price", s(line, "price"), "count", s(line, "count"));
                        })));
                return o("address_info", pick(order, "name", "mobile", "address"), "shop_info", info);
            }
            case "qx":
                return move("0,1,2", "6", "该订单不能取消", "订单已取消");
            case "sh":
                return move("2", "3", "该订单不能确认收货", "已确认收货");
            case "del_order":
                return move("4,6", null, "该订单不能删除", "订单已删除");
            case "comment_echo": {
                JsonObject order = db.get("orders", req("id"));
                if (!"3".equals(s(order, "status"))) {
                    throw new Fail("该订单不能评价");
                }
                return arr(map(toList(order.getAsJsonArray("goods")), line -> {
                    JsonObject g = db.get("goods", s(line, "good_id"));
                    return o("img", s(g, "img"), "good_name", s(g, "name"), "price", s(line, "price"), "count", s(line, "count"),
                            "content", "", "order_number", s(order, "order_number"), "good_id", s(g, "id"));
                }));
            }
            case "add_comment": {
                List<JsonObject> list = toList(parse(req("json")).getAsJsonArray());
                if (list.isEmpty()) {
                    throw new Fail("请填写评论");
                }
                for (JsonObject c : list) {
                    JsonObject order = db.get("orders", s(c, "id"));
                    if (!"3".equals(s(order, "status")) || !s(db.get("users", s(c, "uid")), "id").equals(s(order, "uid"))) {
                        throw new Fail("该订单不能评价");
                    }
                    JsonArray img = new JsonArray();
                    for (JsonElement ids : c.has("img") ? c.getAsJsonArray("img") : new JsonArray()) {
                        for (String id : ids(ids.getAsString())) {
                            img.add(url(id));
                        }
                    }
                    db.add("good_comments", o("good_id", s(db.get("goods", s(c, "good_id")), "id"), "uid", s(c, "uid"), "content", s(c, "content"),
                            "img", img, "create_time", now()));
                }
                for (JsonObject c : list) {
                    db.get("orders", s(c, "id")).addProperty("status", "4");
                }
                return str("评价成功");
            }
            // 地址与地区
            case "address_list":
                return page(map(db.rows("addresses", "uid", uid()), a -> regions(pick(a, "id", "name", "mobile", "address", "def"), a)));
            case "address_echo": {
                JsonObject a = db.get("addresses", req("id"));
                return regions(pick(a, "name", "mobile", "province", "city", "area", "address", "def"), a);
            }
            case "address_add":
            case "address_edit": {
                String uid = uid();
                JsonObject a = fields("uid", uid, "name", "province", "city", "area", "address");
                put(a, "mobile", phone("mobile"), "def", "1".equals(opt("def")) ? "1" : "0");
                check(a);
                JsonObject old = route.equals("address_add") ? db.add("addresses", new JsonObject()) : db.get("addresses", req("id"));
                if (!s(old, "uid").isEmpty() && !uid.equals(s(old, "uid"))) {
                    throw new Fail("地址不存在");
                }
                if ("1".equals(s(a, "def"))) {
                    for (JsonObject other : db.rows("addresses", "uid", uid)) {
                        other.addProperty("def", "0");
                    }
                }
                for (Map.Entry<String, JsonElement> e : a.entrySet()) {
                    old.add(e.getKey(), e.getValue());
                }
                return str("保存成功");
            }
            case "del_address":
                db.remove("addresses", "id", s(db.get("addresses", req("id")), "id"));
                return str("删除成功");
            case "address_link": {
                JsonArray one = new JsonArray();
                JsonArray two = new JsonArray();
                JsonArray three = new JsonArray();
                for (JsonObject p : db.rows("regions")) {
                    List<JsonObject> cities = toList(p.getAsJsonArray("city"));
                    one.add(o("single_id", s(p, "id"), "name", s(p, "name"), "city", arr(map(cities,
                            c -> o("cid", s(c, "id"), "area", arr(map(toList(c.getAsJsonArray("area")), a -> o("aid", s(a, "id")))))))));
                    two.add(names(cities));
                    JsonArray areas = new JsonArray();
                    for (JsonObject c : cities) {
                        areas.add(names(toList(c.getAsJsonArray("area"))));
                    }
                    three.add(areas);
                }
                return o("one", one, "two", two, "three", three);
            }
            // 商家入驻
            case "shop_echo": {
                JsonObject a = db.find("shop_apply", "uid", uid());
                if (a == null) {
                    throw new Fail("暂无入驻申请");
                }
                JsonObject out = regions(pick(a, "shop_name", "contacts", "contact_number", "province", "city", "area", "address", "type", "class_type", "content"), a);
                out.addProperty("class_typename", s(a, "class_type").isEmpty() ? "" : s(db.get("store_types", s(a, "class_type")), "name"));
                uploads(out, a, "business_license", "id_card_z", "id_card_f", "img");
                return out;
            }
            case "business_settlement": {
                JsonObject u = me();
                JsonObject a = fields("uid", s(u, "id"), "shop_name", "address", "contacts", "type", "content", "img", "province", "city", "area");
                put(a, "contact_number", phone("contact_number"), "class_type", "3".equals(s(a, "type")) ? "" : s(db.get("store_types", req("class_type")), "id"),
                        "business_license", opt("business_license"), "id_card_z", opt("id_card_z"), "id_card_f", opt("id_card_f"));
                check(a);
                db.remove("shop_apply", "uid", s(u, "id"));
                db.add("shop_apply", a);
                u.addProperty("shop_status", "1");
                return str("提交成功");
            }
            default:
                throw new Fail("未知接口：" + route);
        }
    }

    // ---- the request's fields

    private String req(String key) {
        String value = opt(key);
        if (value.isEmpty()) {
            throw new Fail("缺少参数：" + key);
        }
        return value;
    }

    private String opt(String key) {
        String value = f.get(key);
        return value == null ? "" : value.trim();
    }

    private String phone(String key) {
        String phone = req(key);
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        return phone;
    }

    /** The user the request's uid names; the app must be logged in. */
    private JsonObject me() {
        JsonObject u = db.find("users", "id", opt("uid"));
        if (u == null) {
            throw new Fail("请先登录");
        }
        return u;
    }

    private String uid() {
        return s(me(), "id");
    }

    /** A row of the named required fields, starting with the given key/value pairs. */
    private JsonObject fields(String key, String value, String... names) {
        JsonObject row = o(key, value);
        for (String name : names) {
            row.addProperty(name, req(name));
        }
        return row;
    }

    /** Checks the region codes and upload ids a submitted row names. */
    private void check(JsonObject row) {
        if (row.has("province")) {
            regions(new JsonObject(), row);
        }
        for (String key : Arrays.asList("img", "business_license", "id_card_z", "id_card_f", "other_licenses")) {
            if (!s(row, key).isEmpty()) {
                url(s(row, key));
            }
        }
    }

    /** One page of rows: page counts from 1, pagesize defaults to 20. */
    private JsonArray page(List<JsonObject> rows) {
        int size = opt("pagesize").isEmpty() ? 20 : Integer.parseInt(opt("pagesize"));
        int from = ((opt("page").isEmpty() ? 1 : Integer.parseInt(opt("page"))) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(rows.size(), from + size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    // ---- JSON helpers

    /** An object of key/value pairs: strings, numbers, booleans or JSON. */
    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static void put(JsonObject row, String... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            row.addProperty(kv[i], kv[i + 1]);
        }
    }

    /** The named fields of a row ("" where missing). */
    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            JsonElement v = row.get(key);
            out.add(key, v == null || v.isJsonNull() ? new JsonPrimitive("") : v);
        }
        return out;
    }

    private static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    /** What f makes of each row, leaving out the rows it makes null of. */
    private static <T> List<JsonObject> map(Collection<T> rows, Function<T, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (T row : rows) {
            JsonObject o = f.apply(row);
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray arr(Collection<?> items) {
        JsonArray out = new JsonArray();
        for (Object item : items) {
            out.add(item instanceof JsonElement ? (JsonElement) item : new JsonPrimitive(String.valueOf(item)));
        }
        return out;
    }

    private static JsonArray names(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(s(row, "name"));
        }
        return out;
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonElement parse(String json) {
        try {
            return new JsonParser().parse(json);
        } catch (RuntimeException e) {
            throw new Fail("数据格式不正确");
        }
    }

    private static List<JsonObject> first(List<JsonObject> rows, int count) {
        return rows.subList(0, Math.min(count, rows.size()));
    }

    private static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        for (String id : commaList.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** Newest first by create_time, then by id. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> s(r, "create_time")).thenComparingInt(r -> n(r, "id")).reversed());
        return rows;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- uploads, regions, messages

    /** Keeps the request's uploaded files (there must be one) and serves them back under /uploads/. */
    private List<JsonObject> save() {
        if (parts.isEmpty()) {
            throw new Fail("请选择图片");
        }
        return map(parts, part -> {
            String name = part.getKey();
            JsonObject up = db.add("uploads", new JsonObject());
            String path = "/uploads/" + s(up, "id") + (name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".png");
            files.put(path, part.getValue());
            up.addProperty("url", "{base}" + path.substring(1));
            return up;
        });
    }

    /** The URL of an upload id. */
    private String url(String uploadId) {
        return s(db.get("uploads", uploadId), "url");
    }

    /** Adds key_img (the URL) beside each upload id key of the row. */
    private void uploads(JsonObject out, JsonObject row, String... keys) {
        for (String key : keys) {
            out.addProperty(key, s(row, key));
            out.addProperty(key + "_img", s(row, key).isEmpty() ? "" : url(s(row, key)));
        }
    }

    /** Adds pname, cname, aname for the row's province, city and area codes, which must be a chain. */
    private JsonObject regions(JsonObject out, JsonObject row) {
        JsonObject p = db.find("regions", "id", s(row, "province"));
        JsonObject c = p == null ? null : child(p.getAsJsonArray("city"), s(row, "city"));
        JsonObject a = c == null ? null : child(c.getAsJsonArray("area"), s(row, "area"));
        if (a == null) {
            throw new Fail("请选择所在地区");
        }
        put(out, "pname", s(p, "name"), "cname", s(c, "name"), "aname", s(a, "name"));
        return out;
    }

    private static JsonObject child(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (id.equals(s(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String fullAddress(JsonObject address) {
        JsonObject names = regions(new JsonObject(), address);
        return s(names, "pname") + s(names, "cname") + s(names, "aname") + s(address, "address");
    }

    /** The messages a user sees (to everyone, or to them), newest first. */
    private List<JsonObject> messages(String uid) {
        return newest(map(db.rows("messages"), m -> s(m, "uid").isEmpty() || s(m, "uid").equals(uid) ? m : null));
    }

    // ---- media, posts, lives

    /** "2" if the requesting user follows the media, else "1". */
    private String follow(String mediaId) {
        return db.find("follows", "uid", opt("uid"), "media_id", mediaId) == null ? "1" : "2";
    }

    /** Post rows of a feed, newest first, with the follow state as isGZ (boolean) or follow ("2"/"1"). */
    private List<JsonObject> posts(List<JsonObject> articles, String followKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : newest(articles)) {
            JsonObject m = db.get("media", s(a, "media_id"));
            JsonObject row = o("id", s(a, "id"), "media_id", s(m, "id"), "name", s(m, "name"), "imgg", s(m, "img"), "img", s(a, "img"),
                    "create_time", s(a, "create_time"), "title", s(a, "title"), "brief", s(a, "brief"), "number", s(a, "number"),
                    "zan", db.rows("likes", "kind", "article", "target", s(a, "id")).size(), "is_zan", liked(s(a, "id")));
            if ("isGZ".equals(followKey)) {
                row.addProperty("isGZ", "2".equals(follow(s(m, "id"))));
            } else if (followKey != null) {
                row.addProperty(followKey, follow(s(m, "id")));
            }
            out.add(row);
        }
        return out;
    }

    private String liked(String articleId) {
        return db.find("likes", "uid", opt("uid"), "kind", "article", "target", articleId) == null ? "1" : "2";
    }

    /** A post or article opened: one more view. */
    private JsonObject detail(JsonObject a) {
        a.addProperty("number", String.valueOf(n(a, "number") + 1));
        JsonObject m = db.get("media", s(a, "media_id"));
        String id = s(a, "id");
        JsonObject out = o("media_id", s(m, "id"), "img", s(m, "img"), "name", s(m, "name"),
                "content", "<h3>" + s(a, "title") + "</h3><p>" + s(a, "brief") + "</p><p><img src=\"" + s(a, "img") + "\"/></p>",
                "share", s(a, "share").isEmpty() ? "0" : s(a, "share"),
                "collection", db.find("collections", "uid", opt("uid"), "article_id", id) == null ? "1" : "2",
                "collection_count", db.rows("collections", "article_id", id).size(), "is_zan", liked(id),
                "zan", db.rows("likes", "kind", "article", "target", id).size(), "comment_count", db.rows("comments", "article_id", id).size(),
                "follow", follow(s(m, "id")));
        for (String key : Arrays.asList("title", "create_time", "upfile", "source", "number", "link", "link_name", "address_name", "lat", "lng")) {
            out.addProperty(key, s(a, key));
        }
        return out;
    }

    private JsonObject liveCard(JsonObject l) {
        JsonObject anchor = db.get("users", s(l, "uid"));
        return o("broadcast_id", s(l, "id"), "play", play(s(l, "id")), "img", url(s(l, "imgid")), "user_img", s(anchor, "img"),
                "title", s(l, "title"), "name", s(anchor, "nickname"), "number", String.valueOf(db.rows("viewers", "live_id", s(l, "id")).size()));
    }

    /** A live's play URL (FLV over HTTP); its push URL is rtmp:// on the same port. */
    private static String play(String liveId) {
        return "{base}live/" + liveId + ".flv";
    }

    /** The live room of the request's broadcast_id, which must be the user's own. */
    private JsonObject ownLive() {
        JsonObject l = db.get("lives", req("broadcast_id"));
        if (!s(l, "uid").equals(uid())) {
            throw new Fail("这不是您的直播间");
        }
        return l;
    }

    /** The home page (type_id ""), or a category page: grouped by its sub-categories, or one sub-category's list. */
    private JsonObject home(String typeId) {
        JsonObject type = db.find("types", "id", typeId);
        boolean home = typeId.isEmpty();
        boolean grouped = home || type != null && type.getAsJsonArray("sub").size() > 0;
        List<JsonObject> none = Collections.emptyList();
        List<JsonObject> groups = map(!grouped ? none : home ? db.rows("types") : toList(type.getAsJsonArray("sub")), t -> {
            List<String> ids = new ArrayList<>(Collections.singletonList(s(t, "id")));
            for (JsonObject sub : t.has("sub") ? toList(t.getAsJsonArray("sub")) : none) {
                ids.add(s(sub, "id"));
            }
            return o("pid", s(t, "id"), "type_name", s(t, "type_name"), "article_list", arr(news(ids)));
        });
        return o("three_list", page(groups), "media_list", grouped ? new JsonArray() : page(news(Collections.singletonList(typeId))),
                "banner_list", arr(map(home ? db.rows("banners") : none, b -> {
                    boolean live = "2".equals(s(b, "type"));
                    JsonObject row = pick(b, "img", "type", "type_id");
                    put(row, "media_id", live ? "" : s(db.get("articles", s(b, "type_id")), "media_id"),
                            "status", live ? s(db.get("lives", s(b, "type_id")), "status") : "", "dz", live ? play(s(b, "type_id")) : "");
                    return row;
                })),
                "good_list", arr(map(home ? first(db.rows("goods"), 8) : none, g -> pick(g, "id", "type", "img", "name", "present_price"))),
                "broadcast_list", arr(first(map(home ? db.rows("lives") : none, l -> "4".equals(s(l, "status")) ? null : liveCard(l)), 4)),
                "type_list", arr(map(db.rows("types"), t -> pick(t, "id", "type_name", "sub"))));
    }

    /** The news articles of these categories, newest first. */
    private List<JsonObject> news(List<String> typeIds) {
        return map(newest(db.rows("articles", "type", "2")), a -> typeIds.contains(s(a, "type_id")) ? pick(a, "id", "img", "title", "source", "create_time") : null);
    }

    // ---- goods, cart, orders

    private static JsonObject goodCard(JsonObject g) {
        return pick(g, "id", "type", "img", "name", "present_price", "monthly_sales");
    }

    /** The sku of a good for a comma-joined symbol path. */
    private JsonObject sku(JsonObject good, String path) {
        for (JsonElement e : db.get("specs", s(good, "spec")).getAsJsonArray("sku")) {
            if (path.equals(s(e.getAsJsonObject(), "attr_symbol_path"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("该规格暂时缺货");
    }

    private static String price(JsonObject good, JsonObject sku) {
        return money(new BigDecimal(s(good, "present_price")).add(new BigDecimal(s(sku, "plus"))));
    }

    /** The attribute values a symbol path picks, in row order. */
    private JsonArray attrs(JsonObject good, String path) {
        JsonArray out = new JsonArray();
        List<String> symbols = ids(path);
        for (JsonElement row : db.get("specs", s(good, "spec")).getAsJsonArray("arrt")) {
            for (JsonElement sub : row.getAsJsonObject().getAsJsonArray("sub")) {
                if (symbols.contains(s(sub.getAsJsonObject(), "symbol"))) {
                    out.add(s(sub.getAsJsonObject(), "attr_value"));
                }
            }
        }
        return out;
    }

    private static int count(String number) {
        int n = number.matches("\\d{1,6}") ? Integer.parseInt(number) : 0;
        if (n < 1) {
            throw new Fail("数量不正确");
        }
        return n;
    }

    /** The user's cart lines of a comma-joined id list. */
    private List<JsonObject> cartItems(String uid, String carIds) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids(carIds)) {
            JsonObject line = db.get("cart", id);
            if (!uid.equals(s(line, "uid"))) {
                throw new Fail("购物车商品不存在");
            }
            out.add(line);
        }
        if (out.isEmpty()) {
            throw new Fail("请选择商品");
        }
        return out;
    }

    /** A bought good (ByNowBean JSON) as a cart-like line without id. */
    private JsonObject byNow(String json) {
        JsonObject b = parse(json).getAsJsonObject();
        StringBuilder path = new StringBuilder();
        for (JsonElement symbol : b.has("gg_co") ? b.getAsJsonArray("gg_co") : new JsonArray()) {
            path.append(path.length() == 0 ? "" : ",").append(symbol.getAsString());
        }
        JsonObject g = db.get("goods", s(b, "good_id"));
        sku(g, path.toString());
        return o("good_id", s(g, "id"), "path", path.toString(), "number", String.valueOf(count(s(b, "number"))), "remark", s(b, "remark"));
    }

    private Map<String, List<JsonObject>> byShop(List<JsonObject> items) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject item : items) {
            out.computeIfAbsent(s(db.get("goods", s(item, "good_id")), "shop_id"), k -> new ArrayList<>()).add(item);
        }
        return out;
    }

    /** A shop's postage for these lines: the highest of its goods'. */
    private BigDecimal postage(List<JsonObject> items) {
        BigDecimal max = BigDecimal.ZERO;
        for (JsonObject item : items) {
            String p = s(db.get("goods", s(item, "good_id")), "postage");
            max = p.isEmpty() ? max : max.max(new BigDecimal(p));
        }
        return max;
    }

    /** What the orders cost: their goods and postage. */
    private static BigDecimal total(List<JsonObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            sum = sum.add(new BigDecimal(s(order, "postage")));
            for (JsonElement e : order.getAsJsonArray("goods")) {
                sum = sum.add(new BigDecimal(s(e.getAsJsonObject(), "price")).multiply(new BigDecimal(s(e.getAsJsonObject(), "count"))));
            }
        }
        return sum;
    }

    /** The pending orders of an order number, now to be paid by this channel. */
    private List<JsonObject> unpaid(String orderNumber, String pay) {
        // Only the channel is recorded here. This server has no route for the payment services'
        // notifications, and no case moves an order from status 0 to 1 or 2. So sh, which needs
        // status 2, only works on orders that already have that status in the store.
        List<JsonObject> orders = db.rows("orders", "order_number", orderNumber);
        if (orders.isEmpty()) {
            throw new Fail("订单不存在");
        }
        for (JsonObject order : orders) {
            if (!"0".equals(s(order, "status"))) {
                throw new Fail("订单不是待付款状态");
            }
            order.addProperty("pay", pay);
        }
        return orders;
    }

    /** Moves the request's order from one of the listed statuses to another, or deletes it (to null). */
    private JsonPrimitive move(String from, String to, String refused, String done) {
        JsonObject order = db.get("orders", req("id"));
        if (!ids(from).contains(s(order, "status"))) {
            throw new Fail(refused);
        }
        if (to == null) {
            db.remove("orders", "id", s(order, "id"));
        } else {
            order.addProperty("status", to);
        }
        return str(done);
    }
}

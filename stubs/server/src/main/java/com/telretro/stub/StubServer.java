// Stand-in for the app's backend, which cannot be had: answers every endpoint of the app's Retrofit
// services (LoginService, MainService, UploadService, PayService) in the ResponseData envelope,
// with its state in memory. Face swapping and billing are not rebuilt: a task's result is its
// template's media, and an order stays unpaid unless a test calls markOrderPaid.
package com.telretro.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final int OK = 200, NO_USER = 401, BAD_FORMAT = 24107;
    static final long START_TOKENS = 20, INVITE_TOKENS = 10, UPLOAD_COST = 1;
    static final long VIP_MILLIS = 30L * 24 * 3600 * 1000;
    static final String PLAN = "1", CHARGE = "2", CLEAN_WORK = "1";

    record Reply(int code, Object data, String message) {
    }

    static final class User {
        String id, identity, beyla, name, inviteCode, pushToken;
        int loginType;
        long tokens, vipExpire;
        boolean inviteUsed;
        final List<Map<String, Object>> portraits = new ArrayList<>();
        final Map<String, Map<String, Object>> templates = new HashMap<>();
        final List<Task> tasks = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
    }

    static final class Task {
        String id, channel;
        Map<String, Object> template, portrait;
        long created, cost;
        boolean failed;
    }

    static final class Order {
        String id, userId;
        Map<String, Object> pack;
        int status = 1;
        long created;
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    /** Uploaded files: key -> [bytes, content type]; issued holds the keys handed out. */
    private final Map<String, byte[][]> files = new ConcurrentHashMap<>();
    private final Set<String> issued = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> categories = new ArrayList<>();
    /** Catalog templates: id -> [name, description, cost, resource_type, category_id]. */
    private final Map<String, Object[]> catalog = new LinkedHashMap<>();
    private final List<Map<String, Object>> packages = List.of(
            pack(PLAN, "vip_month", 1, "9.99", "19.99", "50"),
            pack(CHARGE, "tokens_10", 10, "1.99", "1.99", "100"),
            pack(CHARGE, "tokens_30", 30, "4.99", "5.99", "83"),
            pack(CHARGE, "tokens_80", 80, "9.99", "15.99", "62"),
            pack(CHARGE, "tokens_200", 200, "19.99", "39.99", "50"));
    /** Test hook: paths whose next call fails, broken (HTTP 500) when true, else an error reply. */
    private final Map<String, Boolean> failing = new ConcurrentHashMap<>();
    private volatile long taskDelayMillis = Long.getLong("stub.taskDelayMillis", 3000);
    private int seq;

    private StubServer(int port) throws IOException {
        loadCatalog();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.getInteger("stub.port", 8088));
        System.out.println("Stub server at " + s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Root URL, trailing slash included: the app's paths resolve against the host root. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostName() + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public void setTaskDelayMillis(long millis) {
        taskDelayMillis = millis;
    }

    /** Marks an unpaid order paid and grants its package; false for an unknown or settled order. */
    public synchronized boolean markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.status != 1) return false;
        o.status = 2;
        User u = users.get(o.userId);
        if (PLAN.equals(o.pack.get("package_type"))) {
            u.vipExpire = Math.max(u.vipExpire, System.currentTimeMillis()) + VIP_MILLIS;
        } else {
            u.tokens += (Integer) o.pack.get("amount");
        }
        return true;
    }

    /** Test hook: the next call of path fails, as a broken backend (HTTP 500) or with an error reply and no data. */
    public void failNext(String path, boolean broken) {
        failing.put(path, broken);
    }

    /** The FCM token the app last sent for the user (pushes would go to it), or null. */
    public synchronized String pushToken(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.pushToken;
    }

    private void loadCatalog() throws IOException {
        try (var in = new InputStreamReader(StubServer.class.getResourceAsStream("/catalog.json"),
                StandardCharsets.UTF_8)) {
            for (JsonElement c : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("categories")) {
                JsonObject co = c.getAsJsonObject();
                String cid = co.get("id").getAsString();
                categories.add(map("category_id", cid, "name", co.get("name").getAsString()));
                int i = 0;
                for (JsonElement t : co.getAsJsonArray("templates")) {
                    var a = t.getAsJsonArray();
                    catalog.put("t" + cid + "_" + i++, new Object[]{a.get(0).getAsString(),
                            a.get(1).getAsString(), a.get(2).getAsInt(), a.get(3).getAsInt(), Integer.parseInt(cid)});
                }
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl().substring(0, baseUrl().length() - 1) : "http://" + host;
            Boolean broken = failing.remove(path);
            if (broken != null) {
                if (broken) send(ex, 500, "text/plain", "Server error".getBytes(StandardCharsets.UTF_8));
                else reply(ex, new Reply(500, null, "error"));
            } else if (path.startsWith("/upload/") && method.equals("PUT") && issued.contains(path.substring(8))) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                files.put(path.substring(8), new byte[][]{ex.getRequestBody().readAllBytes(),
                        (type == null ? "application/octet-stream" : type).getBytes(StandardCharsets.UTF_8)});
                send(ex, 200, "text/plain", new byte[0]);
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                byte[][] f = files.get(path.substring(7));
                send(ex, 200, new String(f[1], StandardCharsets.UTF_8), f[0]);
            } else if (path.matches("/media/[\\w-]+\\.(png|mp4)")) {
                String name = path.substring(7);
                byte[] body = media.computeIfAbsent(name, n -> n.endsWith(".png")
                        ? Media.png(Media.color(n.substring(0, n.length() - 4)))
                        : Media.mp4(Media.color(n.substring(0, n.length() - 4))));
                send(ex, 200, name.endsWith(".png") ? "image/png" : "video/mp4", body);
            } else if (path.startsWith("/checkout/")) {
                checkout(ex, path.substring(10));
            } else if (!path.startsWith("/telretro/")) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> p = params(ex);
                Reply r;
                synchronized (this) {
                    r = api(method + " " + path, p, base);
                }
                reply(ex, r);
            }
        } finally {
            ex.close();
        }
    }

    /** A reply in the app's envelope: result_code, data and message. */
    private void reply(HttpExchange ex, Reply r) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(
                map("result_code", r.code, "data", r.data, "message", r.message)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** Query parameters, plus the keys of a JSON body (POST calls send the params map as body). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (var e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return p;
    }

    private Reply api(String route, Map<String, String> p, String base) {
        switch (route) {
            case "POST /telretro/user/login":
                return ok(userInfo(login(p)));
            case "GET /telretro/category/list":
                return ok(map("categories", categories));
            case "GET /telretro/template/list": {
                List<Object> list = new ArrayList<>();
                catalog.forEach((id, t) -> {
                    if (String.valueOf(t[4]).equals(p.get("category_id"))) list.add(template(id, t, base));
                });
                var page = page(list, p);
                return ok(map("code", OK, "templates", page.get(0), "have_next", page.get(1)));
            }
            case "GET /telretro/payment/package/list":
                return ok(map("code", OK, "plan_packages", packages.subList(0, 1), "charge_packages", packages.subList(1, 5)));
            default:
        }
        User u = users.get(p.getOrDefault("user_id", ""));
        if (u == null || (p.containsKey("identity_id") && !u.identity.equals(p.get("identity_id")))) {
            return new Reply(NO_USER, null, "Please log in");
        }
        switch (route) {
            case "GET /telretro/user/info/get":
                if (!p.getOrDefault("token", "").isEmpty()) u.pushToken = p.get("token");
                return ok(userInfo(u));
            case "GET /telretro/upload/preurl/get":
                return preUrl(p, base, false);
            case "GET /telretro/upload/video/preurl/get":
                return preUrl(p, base, "0".equals(p.get("resource_type")));
            case "POST /telretro/portrait/upload": {
                String url = p.getOrDefault("location_url", "");
                if (!isStored(url)) return fail(404, "Uploaded file not found");
                var portrait = map("portrait_id", next("p"), "portrait_type", "1", "portrait_url", url,
                        "thumbnail_url", url, "status", 0);
                u.portraits.add(0, portrait);
                return ok(portrait);
            }
            case "GET /telretro/portrait/list":
                return ok(map("portraits", u.portraits));
            case "POST /telretro/portrait/delete":
                if (!u.portraits.removeIf(x -> x.get("portrait_id").equals(p.get("portrait_id")))) {
                    return fail(404, "Portrait not found");
                }
                // The swap needs its portrait until it is done: a task still in progress fails, its tokens back.
                for (Task t : u.tasks) {
                    if (!done(t) && t.portrait.get("portrait_id").equals(p.get("portrait_id"))) {
                        t.failed = true;
                        u.tokens += t.cost;
                    }
                }
                return ok(null);
            case "POST /telretro/template/upload": {
                String url = p.getOrDefault("location_url", "");
                if (!isStored(url)) return fail(404, "Uploaded file not found");
                boolean video = "0".equals(p.get("resource_type"));
                String id = next("m");
                String cover = video ? base + "/media/" + id + ".png" : url;
                var t = map("template_id", id, "template_type", "2", "category_id", -1,
                        "description", "", "name", "My upload", "cover", cover(cover),
                        "cost_tokens", UPLOAD_COST, "preview", preview(url, video, cover),
                        "produces", 0, "resource_type", video ? 0 : 1);
                u.templates.put(id, t);
                return ok(t);
            }
            case "POST /telretro/task/face/create":
            case "POST /telretro/task/incentive/face/create":
                return createTask(u, p, base, route.contains("incentive"));
            case "GET /telretro/task/list": {
                List<Object> list = new ArrayList<>();
                for (Task t : u.tasks) list.add(task(t, true));
                var page = page(list, p);
                return ok(map("tasks", page.get(0), "have_next", page.get(1)));
            }
            case "GET /telretro/task/info/get":
                for (Task t : u.tasks) {
                    if (t.id.equals(p.get("task_id"))) return ok(task(t, !CLEAN_WORK.equals(p.get("watermark"))));
                }
                return fail(404, "Task not found");
            case "GET /telretro/task/incompleted/count":
                return ok(map("task_incompleted", u.tasks.stream().filter(t -> !done(t)).count()));
            case "POST /telretro/task/face/delete":
                return u.tasks.removeIf(t -> t.id.equals(p.get("task_id"))) ? ok(null) : fail(404, "Task not found");
            case "GET /telretro/activity/invite":
                return ok(map("invite_code", u.inviteCode));
            case "POST /telretro/activity/invite/apply": {
                String code = p.getOrDefault("invite_code", "").trim();
                User from = users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(code)).findFirst().orElse(null);
                if (from == null) return fail(404, "Unknown invite code");
                if (from == u) return fail(400, "You cannot use your own invite code");
                if (u.inviteUsed) return fail(409, "An invite code has already been used");
                u.inviteUsed = true;
                u.tokens += INVITE_TOKENS;
                from.tokens += INVITE_TOKENS;
                return ok(null);
            }
            case "POST /telretro/payment/purchase": {
                var pack = packages.stream().filter(x -> x.get("package_id").equals(p.get("package_id"))).findFirst().orElse(null);
                if (pack == null) return fail(404, "Unknown package");
                Order o = new Order();
                o.id = next("o");
                o.userId = u.id;
                o.pack = pack;
                o.created = System.currentTimeMillis();
                orders.put(o.id, o);
                u.orders.add(0, o);
                return ok(map("jump_url", base + "/checkout/" + o.id));
            }
            case "GET /telretro/payment/order/list": {
                List<Object> list = new ArrayList<>();
                for (Order o : u.orders) {
                    list.add(map("order_id", o.id, "package_type", Integer.parseInt((String) o.pack.get("package_type")),
                            "package_id", o.pack.get("package_id"), "currency", o.pack.get("currency"), "status", o.status,
                            "create_time", o.created, "amount", String.valueOf(o.pack.get("amount")),
                            "payment_amount", o.pack.get("payment_amount"), "original_amount", o.pack.get("original_amount")));
                }
                var page = page(list, p);
                return ok(map("payment_orders", page.get(0), "have_next", page.get(1)));
            }
            default:
                return fail(404, "No such endpoint: " + route);
        }
    }

    /** Finds the device's user by beyla_id (or the user it last had), else makes one. */
    private User login(Map<String, String> p) {
        String beyla = p.getOrDefault("beyla_id", "");
        User u = beyla.isEmpty() ? users.get(p.getOrDefault("user_id", ""))
                : users.values().stream().filter(x -> beyla.equals(x.beyla)).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.id = next("u");
            u.beyla = beyla;
            u.identity = java.util.UUID.randomUUID().toString();
            u.name = "Guest " + u.id.substring(1);
            u.inviteCode = Integer.toString(100000 + users.size() * 7919 % 900000, 36).toUpperCase();
            u.tokens = START_TOKENS;
            users.put(u.id, u);
        }
        u.loginType = Integer.parseInt(p.getOrDefault("login_type", "0"));
        return u;
    }

    private Map<String, Object> userInfo(User u) {
        boolean vip = u.vipExpire > System.currentTimeMillis();
        return map("user_info", map("user_id", u.id, "name", u.name, "tokens", u.tokens, "free_tokens", u.tokens,
                "unlimited_tokens", 0, "today_valid_tokens", 0, "identity_id", u.identity, "login_type", u.loginType,
                "senior_valid", vip, "expired_timestamp", vip ? u.vipExpire : null, "invite_valid", !u.inviteUsed));
    }

    private Reply preUrl(Map<String, String> p, String base, boolean video) {
        String name = p.getOrDefault("filename", "");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String allowed = video ? "mp4 mov 3gp webm mkv m4v" : "jpg jpeg png webp heic heif bmp gif";
        if (!ext.isEmpty() && !(" " + allowed + " ").contains(" " + ext + " ")) {
            return fail(BAD_FORMAT, "Unsupported file format");
        }
        String key = next("f") + (ext.isEmpty() ? "" : "." + ext);
        issued.add(key);
        return ok(map("pre_signed_url", base + "/upload/" + key, "expire_time",
                System.currentTimeMillis() + 15 * 60 * 1000, "location_url", base + "/files/" + key));
    }

    private boolean isStored(String url) {
        int i = url.indexOf("/files/");
        return i >= 0 && files.containsKey(url.substring(i + 7));
    }

    private Reply createTask(User u, Map<String, String> p, String base, boolean incentive) {
        String tid = p.getOrDefault("template_id", "");
        Object[] c = catalog.get(tid);
        Map<String, Object> template = c != null ? template(tid, c, base) : u.templates.get(tid);
        if (template == null) return fail(404, "Template not found");
        var portrait = u.portraits.stream().filter(x -> x.get("portrait_id").equals(p.get("portrait_id"))).findFirst();
        if (portrait.isEmpty()) return fail(404, "Portrait not found");
        long cost = ((Number) template.get("cost_tokens")).longValue();
        if (!incentive) {
            if (u.tokens < cost) return fail(402, "Not enough tokens");
            u.tokens -= cost;
        }
        Task t = new Task();
        t.id = next("k");
        t.channel = incentive ? "2" : "1";
        t.template = template;
        t.portrait = portrait.get();
        t.created = System.currentTimeMillis();
        t.cost = incentive ? 0 : cost;
        u.tasks.add(0, t);
        return ok(task(t, true));
    }

    private boolean done(Task t) {
        return t.failed || System.currentTimeMillis() - t.created >= taskDelayMillis;
    }

    /** A finished task's work is its template's media; the watermarked one is told by its URL. A failed one has none. */
    private Map<String, Object> task(Task t, boolean watermark) {
        Map<String, Object> work = null;
        if (done(t) && !t.failed) {
            @SuppressWarnings("unchecked") var preview = (Map<String, Map<String, Object>>) t.template.get("preview");
            @SuppressWarnings("unchecked") var cover = (Map<String, Object>) t.template.get("cover");
            String url = (String) preview.get("render_resource").get("url");
            work = map("work_id", "w" + t.id, "work_type", String.valueOf(t.template.get("resource_type")),
                    "work_url", url + (watermark ? "?watermarked=1" : ""), "work_cover", cover.get("url"),
                    "height", cover.get("height"), "width", cover.get("width"));
        }
        return map("task_id", t.id, "status", t.failed ? 3 : done(t) ? 1 : 0, "cost_channel", t.channel, "template", t.template,
                "create_time", t.created, "portrait", t.portrait, "work", work);
    }

    private Map<String, Object> template(String id, Object[] t, String base) {
        boolean video = (Integer) t[3] == 0;
        String cover = base + "/media/" + id + ".png";
        return map("template_id", id, "template_type", "1", "category_id", t[4], "description", t[1], "name", t[0],
                "cover", cover(cover), "cost_tokens", t[2], "preview",
                preview(video ? base + "/media/" + id + ".mp4" : cover, video, cover),
                "produces", 1000L + (id.hashCode() & 0xfff), "resource_type", t[3]);
    }

    private static Map<String, Object> cover(String url) {
        return map("url", url, "height", Media.PNG_H, "width", Media.PNG_W);
    }

    private static Map<String, Object> preview(String url, boolean video, String cover) {
        var v = map("url", url, "ext", video ? "mp4" : "png", "cover", cover,
                "height", video ? Media.MP4_H : Media.PNG_H, "width", video ? Media.MP4_W : Media.PNG_W);
        return map("raw_resource", v, "render_resource", v);
    }

    /** [items of page page_num (from 0) of page_size (default 10), whether more follow]. */
    private static List<Object> page(List<Object> all, Map<String, String> p) {
        int num = Integer.parseInt(p.getOrDefault("page_num", "0"));
        int size = Integer.parseInt(p.getOrDefault("page_size", "10"));
        int from = Math.min(all.size(), num * size), to = Math.min(all.size(), from + size);
        return List.of(new ArrayList<>(all.subList(from, to)), to < all.size());
    }

    private void checkout(HttpExchange ex, String orderId) throws IOException {
        Order o;
        synchronized (this) {
            o = orders.get(orderId);
        }
        String html = o == null ? "<p>Unknown order.</p>" : "<h1>Checkout</h1><p>Order " + o.id + ": "
                + o.pack.get("package_id") + ", " + o.pack.get("currency") + o.pack.get("payment_amount") + "</p>"
                + "<p>Payment is not available on this test server; the order stays unpaid.</p>";
        send(ex, o == null ? 404 : 200, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Checkout</title>"
                        + "</head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private String next(String prefix) {
        return prefix + ++seq;
    }

    private static Reply ok(Object data) {
        return new Reply(OK, data, "success");
    }

    private static Reply fail(int code, String message) {
        return new Reply(code, null, message);
    }

    private static Map<String, Object> pack(String type, String id, int amount, String pay, String orig, String discount) {
        return map("package_type", type, "package_id", id, "amount", amount, "payment_amount", pay,
                "original_amount", orig, "currency", "$", "discount", discount);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}

// Stand-in for the app's backend server (sign-in, profile, products, WeChat/Alipay billing).
// In-memory, seeded from seed.json on every start; used by tests and the README's start.
// Billing answers unpaid until a test's own call (markPaid) marks an order paid.
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStandIn {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final JsonObject account;
    private final JsonObject products;
    private final JsonArray tvProducts;
    private final JsonArray records;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    private final List<String> paths = new ArrayList<>();
    private boolean cancelled;
    private int orderSeq;

    private static final class Order {
        final String productId;
        final int num;
        String state = "NOTPAY"; // NOTPAY, SUCCESS or CLOSED
        Order(String productId, int num) { this.productId = productId; this.num = num; }
    }

    @SuppressWarnings("serial")
    private static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private BackendStandIn(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/standin/seed.json")) {
            if (in == null) throw new IOException("class-path resource /standin/seed.json not found");
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        account = seed.getAsJsonObject("account");
        products = seed.getAsJsonObject("products");
        tvProducts = seed.getAsJsonArray("tvProducts");
        records = seed.getAsJsonArray("usageRecords");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn s = new BackendStandIn(port);
        s.server.start();
        return s;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public synchronized void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("unknown order " + orderNo);
        if (o.state.equals("SUCCESS")) return;
        o.state = "SUCCESS";
        JsonObject p = findProduct(o.productId);
        add("paidMinutes", (long) num(p, "minutes") * o.num);
        add("integral", (long) num(p, "points") * o.num);
        int days = num(p, "memberDays");
        if (days > 0) {
            long base = Math.max(System.currentTimeMillis(), account.get("expireTime").getAsLong());
            account.addProperty("expireTime", base + days * DAY_MS * o.num);
            account.addProperty("nvMember", "1");
            account.addProperty("nvIcon", url() + "static/vip.png");
        }
    }

    public synchronized void addExchangeCode(String code, int minutes) { codes.put(code, minutes); }

    public synchronized int hits(String pathPrefix) {
        int n = 0;
        for (String p : paths) if (p.startsWith(pathPrefix)) n++;
        return n;
    }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        BackendStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out;
            String type = "application/json; charset=utf-8";
            if (path.equals("/static/vip.png")) {
                synchronized (this) { paths.add(path); }
                try (InputStream in = BackendStandIn.class.getResourceAsStream("/standin/vip.png")) {
                    out = in.readAllBytes();
                }
                type = "image/png";
            } else {
                JsonObject res;
                try {
                    synchronized (this) {
                        paths.add(path);
                        res = route(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                                body, ex.getRequestHeaders().getFirst("token"));
                    }
                } catch (Fail f) {
                    res = reply(f.status, f.getMessage(), null);
                } catch (RuntimeException e) {
                    res = reply(500, "服务器错误: " + e, null);
                }
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String m, String p, Map<String, String> q, String rawBody, String token) {
        switch (m + " " + p) {
            case "POST /app/loginV2": {
                JsonObject b = json(rawBody);
                if (!account.get("mobile").getAsString().equals(str(b, "mobile"))
                        || !account.get("password").getAsString().equals(str(b, "password")))
                    throw new Fail(400, "账号或密码错误");
                if (cancelled) throw new Fail(400, "账号已注销");
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.add(t);
                return ok(one("token", t));
            }
            case "GET /goodsFront/tvProductList": {
                if (token != null) auth(token); // the catalogue is public, but a stale sign-in is refused
                JsonArray list = new JsonArray();
                for (JsonElement e : tvProducts) list.add(visible(e.getAsJsonObject(), "id", "payAmount", "originalPrice"));
                return ok(list);
            }
            case "GET /app/userInfo": {
                auth(token);
                return ok(visible(account, "avatar", "nickName", "mobile", "nvMember", "nvIcon", "expireTime", "integral"));
            }
            case "GET /app/gameClientInfo": {
                auth(token);
                JsonArray cards = new JsonArray();
                cards.add(card("付费时长", account.get("paidMinutes").getAsLong()));
                cards.add(card("免费时长", account.get("freeMinutes").getAsLong()));
                return ok(one("totalTimeCardVos", cards));
            }
            case "POST /app/wxPay/placeOrder":
            case "POST /app/aliPay/placeOrder": {
                auth(token);
                JsonObject b = json(rawBody);
                String productId = str(b, "productId");
                if (productId == null || findProduct(productId) == null) throw new Fail(400, "商品不存在");
                int n = b.has("num") && !b.get("num").isJsonNull() ? b.get("num").getAsInt() : 1;
                if (n < 1) throw new Fail(400, "数量错误");
                boolean wx = p.startsWith("/app/wxPay");
                String no = (wx ? "WX" : "ZFB") + (++orderSeq);
                orders.put(no, new Order(productId, n));
                JsonObject d = new JsonObject();
                d.addProperty("orderNo", no);
                if (wx) d.addProperty("codeUrl", "weixin-pay://order/" + no);
                else d.add("codeUrl", one("alipay_trade_precreate_response", one("qr_code", "alipay-pay://order/" + no)));
                return ok(d);
            }
            case "GET /wx/wxpay/queryOrders":
                auth(token);
                return ok(state(order(q.get("orderSn")), true));
            case "GET /wx/wxpay/closeOrders":
            case "GET /aliPay/closeOrders": {
                auth(token);
                Order o = order(q.get("orderSn"));
                if (o.state.equals("SUCCESS")) throw new Fail(400, "订单已支付");
                o.state = "CLOSED";
                return ok(state(o, p.startsWith("/wx/")));
            }
            case "POST /app/logout":
                auth(token);
                tokens.remove(token);
                return reply(200, "已退出登录", null);
            case "GET /app/logOff":
                auth(token);
                tokens.clear();
                cancelled = true;
                return reply(200, "注销成功", null);
            case "POST /app/usageRecord/page": {
                auth(token);
                JsonObject b = json(rawBody);
                int page = Math.max(1, b.has("pageNum") ? b.get("pageNum").getAsInt() : 1);
                int size = Math.max(1, b.has("pageSize") ? b.get("pageSize").getAsInt() : 20);
                JsonArray page0 = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(records.size(), page * size); i++) page0.add(records.get(i));
                JsonObject d = one("total", records.size());
                d.add("records", page0);
                return ok(d);
            }
            default:
                break;
        }
        if (m.equals("GET") && p.startsWith("/goodsFront/appProductList/")) {
            if (token != null) auth(token);
            String type = p.substring("/goodsFront/appProductList/".length());
            JsonArray list = new JsonArray();
            for (JsonElement e : products.has(type) ? products.getAsJsonArray(type) : new JsonArray())
                list.add(visible(e.getAsJsonObject(), "id", "label", "points", "goodsName", "payAmount",
                        "originalPrice", "goodsDescribe", "goodsRemark"));
            return ok(list);
        }
        if (m.equals("GET") && p.startsWith("/aliPay/queryOrders/")) {
            auth(token);
            return ok(state(order(p.substring("/aliPay/queryOrders/".length())), false));
        }
        if (m.equals("GET") && p.startsWith("/app/exchangeCode/")) {
            auth(token);
            Integer minutes = codes.remove(p.substring("/app/exchangeCode/".length()));
            if (minutes == null) throw new Fail(400, "兑换码无效");
            add("paidMinutes", minutes);
            return reply(200, "兑换成功", null);
        }
        throw new Fail(404, "接口不存在");
    }

    private void auth(String token) {
        if (token == null || !tokens.contains(token)) throw new Fail(401, "登录已失效，请重新登录");
    }

    private Order order(String orderNo) {
        Order o = orderNo == null ? null : orders.get(orderNo);
        if (o == null) throw new Fail(404, "订单不存在");
        return o;
    }

    private static JsonObject state(Order o, boolean wx) {
        if (wx) return one("trade_state", o.state);
        return one("tradeStatus", o.state.equals("SUCCESS") ? "TRADE_SUCCESS"
                : o.state.equals("CLOSED") ? "TRADE_CLOSED" : "WAIT_BUYER_PAY");
    }

    private JsonObject findProduct(String id) {
        List<JsonElement> all = new ArrayList<>();
        for (String type : products.keySet()) products.getAsJsonArray(type).forEach(all::add);
        tvProducts.forEach(all::add);
        for (JsonElement e : all) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private void add(String field, long n) { account.addProperty(field, account.get(field).getAsLong() + n); }

    private static int num(JsonObject o, String field) { return o.has(field) ? o.get(field).getAsInt() : 0; }

    private static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, GSON.toJsonTree(value));
        return o;
    }

    private static JsonObject card(String name, long minutes) {
        JsonObject c = one("name", name);
        c.addProperty("remainingDuration", (minutes / 1440) + "天" + (minutes % 1440 / 60) + "时" + (minutes % 60) + "分");
        return c;
    }

    private static JsonObject visible(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (src.has(f)) o.add(f, src.get(f));
        return o;
    }

    private static JsonObject json(String body) {
        try {
            JsonObject o = body.isBlank() ? null : GSON.fromJson(body, JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (RuntimeException e) {
            throw new Fail(400, "请求格式错误");
        }
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject ok(JsonElement data) { return reply(200, "ok", data); }

    private static JsonObject reply(int status, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        if (data != null) r.add("data", data);
        return r;
    }
}

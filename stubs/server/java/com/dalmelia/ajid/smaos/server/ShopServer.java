// Stand-in for the shop server behind ShopService: a TLS MockWebServer on 127.0.0.1 that serves
// the app's endpoints under /app/ from shop-seed.json, keeping users, sessions, codes and orders.
package com.dalmelia.ajid.smaos.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public class ShopServer {
    private static final HeldCertificate CERT = sharedCertificate();
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    // Robolectric loads this class once for each of its sandboxes, while the trust store is the JVM's:
    // every copy serves the first copy's key and certificate, kept in the system properties.
    private static HeldCertificate sharedCertificate() {
        Object[] held = (Object[]) System.getProperties().get("shop.certificate");
        if (held != null) return new HeldCertificate((KeyPair) held[0], (X509Certificate) held[1]);
        HeldCertificate cert = new HeldCertificate.Builder().commonName("localhost")
                .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1").build();
        System.getProperties().put("shop.certificate", new Object[]{cert.keyPair(), cert.certificate()});
        return cert;
    }

    static {
        LOG.setLevel(Level.WARNING);
        // The app's OkHttpClient trusts the platform default store: point the JVM at one holding CERT.
        try {
            File file = File.createTempFile("shop-trust", ".p12");
            file.deleteOnExit();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("shop", CERT.certificate());
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, "shop-trust".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "shop-trust");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>(), products = new LinkedHashMap<>(),
            banks = new LinkedHashMap<>(), records = new LinkedHashMap<>();
    private final JsonArray banners;
    private JsonObject version;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>(); // by "phone/type", by phone
    private final Set<String> verified = new HashSet<>(), changeAllowed = new HashSet<>();
    private final Map<String, Map<String, byte[]>> uploads = new HashMap<>();
    private final Random random = new SecureRandom();
    private volatile boolean reachable = true;
    private int loginIds;
    private HttpUrl lastUrl;
    private final Function<String, String> encrypt;

    /** encrypt turns the seed's plain passwords into what the app sends (its CryptoUtil). */
    public ShopServer(Function<String, String> encrypt) {
        this.encrypt = encrypt;
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                ShopServer.class.getResourceAsStream("/shop-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        load(seed, "users", users);
        load(seed, "products", products);
        load(seed, "banks", banks);
        load(seed, "records", records);
        for (JsonObject u : users.values()) u.addProperty("password", encrypt.apply(str(u, "password")));
        banners = seed.getAsJsonArray("banners");
        version = seed.getAsJsonObject("version");
    }

    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(reachable ? SocketPolicy.KEEP_OPEN : SocketPolicy.DISCONNECT_AT_START);
            }
        });
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(CERT).build().sslSocketFactory(), false);
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The value for the app's "sys_setting" preference "host". */
    public String host() {
        return "127.0.0.1:" + server.getPort() + "/app";
    }

    public String url(String path) {
        return "https://" + host() + "/" + path;
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    /** The address of the last request answered. */
    public synchronized HttpUrl lastUrl() {
        return lastUrl;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    /** The code in the last SMS sent to the phone, whatever its type. */
    public synchronized String lastCode(String phone) {
        return sent.get(phone);
    }

    public synchronized JsonObject user(String phone) {
        return byPhone(phone);
    }

    public synchronized Map<String, byte[]> uploads(String phone) {
        return uploads.get(phone);
    }

    /** The user's trading records, newest first, with product name and code. */
    public synchronized List<JsonObject> records(String phone) {
        JsonObject u = byPhone(phone);
        return u == null ? new ArrayList<JsonObject>() : recordsOf(id(u));
    }

    /** Adds a product given as JSON in the shape of the app's Product; returns its id. */
    public synchronized int addProduct(String json) {
        JsonObject p = new JsonParser().parse(json).getAsJsonObject();
        if (!p.has("id")) p.addProperty("id", nextId(products));
        products.put(id(p), p);
        return id(p);
    }

    /** Adds a user given as JSON in the shape of the seed's users (plain password); returns its id. */
    public synchronized int addUser(String json) {
        JsonObject u = new JsonParser().parse(json).getAsJsonObject();
        if (!u.has("id")) u.addProperty("id", nextId(users));
        u.addProperty("password", encrypt.apply(str(u, "password")));
        users.put(id(u), u);
        return id(u);
    }

    public synchronized void setVersion(int code, String name, String description, boolean downloadable) {
        version = new JsonObject();
        version.addProperty("versionCode", code);
        version.addProperty("versionName", name);
        version.addProperty("description", description);
        version.addProperty("isDownload", downloadable ? 1 : 0);
        version.addProperty("editTime", System.currentTimeMillis());
    }

    /** The package file served at url("android/download") for the current version. */
    public synchronized byte[] apk() {
        return ("smaos " + str(version, "versionName") + " (" + str(version, "versionCode") + ") package")
                .getBytes(StandardCharsets.UTF_8);
    }

    private synchronized MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if (!reachable || url == null) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        lastUrl = url;
        String path = url.encodedPath();
        if (!path.startsWith("/app/")) return new MockResponse().setResponseCode(404);
        path = path.substring(5);
        String tail = path.substring(path.lastIndexOf('/') + 1);
        String token = session(request);
        JsonObject user = token == null ? null : users.get(sessions.get(token));
        if (path.startsWith("image/")) return png(tail);
        if (path.equals("android/download")) return new MockResponse()
                .setHeader("Content-Type", "application/vnd.android.package-archive").setBody(new Buffer().write(apk()));
        if (path.equals("android/info")) {
            JsonObject v = version.deepCopy();
            v.addProperty("size", apk().length + "B");
            return ok("获取成功", v);
        }
        if (path.equals("banner/show/mobile")) {
            JsonArray list = new JsonArray();
            for (JsonElement b : banners) list.add(abs(b.getAsString()));
            return ok("获取成功", list);
        }
        if (path.equals("product/get/product")) {
            List<JsonObject> list = new ArrayList<>(products.values());
            list.sort(Comparator.comparing(p -> num(p, "status")));
            JsonArray out = new JsonArray();
            for (JsonObject p : list) out.add(pub(p));
            return ok("获取成功", out);
        }
        if (path.startsWith("product/get/product/detail/")) {
            JsonObject p = products.get(Integer.valueOf(tail));
            return p == null ? fail("产品不存在") : ok("获取成功", pub(p));
        }
        if (path.equals("product/get/bank")) {
            JsonArray out = new JsonArray();
            for (JsonObject b : banks.values()) out.add(b);
            return ok("获取成功", out);
        }
        if (path.startsWith("product/get/bank/product/")) {
            JsonObject b = banks.get(Integer.valueOf(tail));
            if (b == null) return fail("银行不存在");
            JsonArray list = new JsonArray();
            for (JsonObject p : products.values()) if (num(p, "bankId") == id(b)) list.add(pub(p));
            b = b.deepCopy();
            b.add("products", list);
            return ok("获取成功", b);
        }
        if (path.equals("user/login")) return login(url);
        if (path.startsWith("user/send/message/")) {
            String phone = url.queryParameter("phone");
            if (tail.equals("1") && byPhone(phone) == null) return fail("该手机号未注册");
            return sendCode(phone, tail);
        }
        if (path.startsWith("user/verify/msg/code/")) {
            String phone = url.queryParameter("phone");
            if (!eq(codes.get(phone + "/" + tail), url.queryParameter("code"))) return fail("验证码错误");
            verified.add(phone);
            return ok("验证成功", null);
        }
        if (path.startsWith("user/sign/")) return sign(Integer.parseInt(tail), url, request);
        if (path.equals("user/forget/pwd")) {
            String phone = url.queryParameter("account");
            JsonObject u = byPhone(phone);
            if (u == null) return fail("账号不存在");
            if (!verified.remove(phone)) return fail("请先验证手机号");
            codes.remove(phone + "/1");
            u.addProperty("password", field(request, "newPwd"));
            return ok("密码重置成功", null);
        }
        if (user == null) return new MockResponse().setStatus("HTTP/1.1 411 ");
        int uid = id(user);
        switch (path) {
            case "user/info":
                return ok("获取成功", visible(user));
            case "user/off":
                sessions.remove(token);
                changeAllowed.remove(token);
                return ok("退出成功", null);
            case "user/edit/pwd":
                if (!eq(str(user, "password"), field(request, "oldPwd"))) return fail("原密码错误");
                user.addProperty("password", field(request, "newPwd"));
                return ok("密码修改成功", null);
            case "user/change/phone/verify/pwd":
                if (!eq(str(user, "password"), url.queryParameter("pwd"))) return fail("密码错误");
                changeAllowed.add(token);
                return ok("验证成功", null);
            case "user/change/phone/verify/msg/code":
                if (!eq(codes.get(str(user, "phone") + "/0"), url.queryParameter("code"))) return fail("验证码错误");
                codes.remove(str(user, "phone") + "/0");
                changeAllowed.add(token);
                return ok("验证成功", null);
            case "user/change/phone": {
                String phone = url.queryParameter("phone");
                if (!changeAllowed.contains(token)) return fail("请先验证身份");
                if (byPhone(phone) != null) return fail("该手机号已注册");
                if (!eq(codes.get(phone + "/1"), url.queryParameter("code"))) return fail("验证码错误");
                codes.remove(phone + "/1");
                changeAllowed.remove(token);
                user.addProperty("phone", phone);
                return ok("手机号变更成功", null);
            }
            case "user/get/trading/record": {
                JsonArray out = new JsonArray();
                for (JsonObject r : recordsOf(uid)) out.add(r);
                return ok("获取成功", out.size() == 0 ? null : out);
            }
        }
        if (path.startsWith("user/change/phone/message/")) {
            String phone = url.queryParameter("phone");
            JsonObject owner = byPhone(phone);
            if (owner != null && owner != user) return fail("该手机号已注册");
            return sendCode(phone, tail);
        }
        if (path.startsWith("user/get/trading/record/detail/")) {
            JsonObject r = records.get(Integer.valueOf(tail));
            return r == null || num(r, "userId") != uid ? fail("交易记录不存在") : ok("获取成功", detail(r));
        }
        if (!path.startsWith("user/verify/trading/") && !path.startsWith("user/get/orderno/")) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject p = products.get(Integer.valueOf(url.queryParameter("productId")));
        if (p == null) return fail("产品不存在");
        if (path.equals("user/verify/trading/auth")) return allowed(p, uid) ? ok("验证通过", null) : fail("该产品需要申请码");
        if (path.equals("user/verify/trading/code")) {
            if (!allowed(p, uid) && !eq(str(p, "applyCode"), url.queryParameter("code"))) return fail("申请码错误");
            if (!allowed(p, uid)) p.getAsJsonArray("allowed").add(uid);
            return ok("申请码正确", null);
        }
        return order(Integer.parseInt(tail), p, uid, url);
    }

    private MockResponse login(HttpUrl url) {
        JsonObject u = byPhone(url.queryParameter("account"));
        if (u == null) return fail("账号不存在");
        if (!eq(str(u, "password"), url.queryParameter("password"))) return fail("密码错误");
        String token = UUID.randomUUID().toString();
        sessions.put(token, id(u));
        JsonObject record = new JsonObject();
        record.addProperty("id", ++loginIds);
        record.addProperty("userId", id(u));
        record.addProperty("phoneModel", url.queryParameter("phoneModel"));
        record.addProperty("loginTime", System.currentTimeMillis());
        u.add("loginRecord", record);
        return ok("登录成功", null).addHeader("Set-Cookie", "SESSION=" + token + "; Path=/; HttpOnly");
    }

    private MockResponse sendCode(String phone, String type) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号码有误");
        sent.put(phone, String.format("%06d", random.nextInt(1000000)));
        codes.put(phone + "/" + type, sent.get(phone));
        verified.remove(phone);
        return ok("验证码已发送", null);
    }

    private MockResponse sign(int type, HttpUrl url, RecordedRequest request) {
        String phone = url.queryParameter("phone");
        Map<String, byte[]> parts = parts(request);
        for (String key : new String[]{"name", "identityNo", "phone", "password"}) {
            if (url.queryParameter(key) == null || url.queryParameter(key).isEmpty()) return fail("注册信息不完整");
        }
        if (byPhone(phone) != null) return fail("该手机号已注册");
        if (!verified.contains(phone)) return fail("请先验证手机号");
        if (!parts.containsKey("identityfront") || !parts.containsKey("identityback")) return fail("请上传身份证照片");
        if (type == 1 && !parts.containsKey("businesslicense")) return fail("请上传营业执照");
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId(users));
        u.addProperty("type", type);
        for (String key : new String[]{"name", "identityNo", "phone", "password"}) u.addProperty(key, url.queryParameter(key));
        u.addProperty("deleted", 0);
        u.addProperty("createTime", System.currentTimeMillis());
        users.put(id(u), u);
        uploads.put(phone, parts);
        verified.remove(phone);
        codes.remove(phone + "/0");
        return ok("注册成功", null);
    }

    private MockResponse order(int payMode, JsonObject p, int uid, HttpUrl url) {
        int money = Integer.parseInt(url.queryParameter("money"));
        if (num(p, "isSell") != 1) return fail("该产品不在销售期");
        if (!allowed(p, uid)) return fail("该产品需要申请码");
        if (money < num(p, "startingMoney")) return fail("低于起投金额");
        if (p.get("yieldRate").getAsFloat() + money > num(p, "limitMoney")) return fail("超出购买上限");
        p.addProperty("yieldRate", p.get("yieldRate").getAsFloat() + money);
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId(records));
        r.addProperty("orderNo", "SM" + now + id(r));
        r.addProperty("productId", id(p));
        r.addProperty("userId", uid);
        r.addProperty("money", money);
        r.addProperty("payStatus", 0);
        r.addProperty("tradeType", payMode);
        r.addProperty("deleted", 0);
        r.addProperty("createTime", now);
        r.addProperty("editTime", now);
        records.put(id(r), r);
        return ok("下单成功", r);
    }

    private List<JsonObject> recordsOf(int uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records.values()) if (num(r, "userId") == uid) list.add(detail(r));
        list.sort(Comparator.comparing((JsonObject r) -> r.get("createTime").getAsLong())
                .thenComparing(r -> num(r, "id")).reversed());
        return list;
    }

    private JsonObject detail(JsonObject r) {
        JsonObject d = r.deepCopy();
        JsonObject p = products.get(num(r, "productId"));
        d.addProperty("productName", p == null ? null : str(p, "name"));
        d.addProperty("productCode", p == null ? null : str(p, "code"));
        return d;
    }

    private boolean allowed(JsonObject p, int uid) {
        return !p.has("applyCode") || p.getAsJsonArray("allowed").contains(new JsonPrimitive(uid));
    }

    private JsonObject pub(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("applyCode");
        o.remove("allowed");
        if (o.has("imageUrl")) o.addProperty("imageUrl", abs(str(o, "imageUrl")));
        if (o.has("notice")) {
            StringBuilder notice = new StringBuilder();
            for (String n : str(o, "notice").split(",")) notice.append(notice.length() > 0 ? "," : "").append(abs(n));
            o.addProperty("notice", notice.toString());
        }
        return o;
    }

    private JsonObject visible(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    private String abs(String path) {
        return path.startsWith("http") ? path : url(path);
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users.values()) if (str(u, "phone").equals(phone)) return u;
        return null;
    }

    private static String session(RecordedRequest request) {
        String cookie = request.getHeader("Cookie");
        if (cookie == null) return null;
        for (String c : cookie.split(";\\s*")) if (c.startsWith("SESSION=")) return c.substring(8);
        return null;
    }

    /** A field of a form-encoded body, where the app sends passwords. */
    private static String field(RecordedRequest request, String name) {
        return HttpUrl.parse("https://localhost/?" + request.getBody().clone().readUtf8()).queryParameter(name);
    }

    private static Map<String, byte[]> parts(RecordedRequest request) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = request.getHeader("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        String body = new String(request.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!m.find() || part.length() < split + 6) continue;
            byte[] data = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (data.length > 0) parts.put(m.group(1), data);
        }
        return parts;
    }

    private static MockResponse png(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(0x3060A0 + (name.hashCode() & 0x3F3F3F));
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    private static MockResponse ok(String message, JsonElement data) {
        return result(true, message, data);
    }

    private static MockResponse fail(String message) {
        return result(false, message, null);
    }

    private static MockResponse result(boolean success, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(o.toString());
    }

    private static void load(JsonObject seed, String key, Map<Integer, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) into.put(id(e.getAsJsonObject()), e.getAsJsonObject());
    }

    private static int nextId(Map<Integer, JsonObject> map) {
        int max = 0;
        for (int id : map.keySet()) max = Math.max(max, id);
        return max + 1;
    }

    private static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }

    private static int id(JsonObject o) {
        return num(o, "id");
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : -1;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}

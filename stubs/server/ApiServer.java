/*
 * Stand-in for the launcher's API server, which can't be had: the one host behind every api/*.java
 * Retrofit interface (and DayWordApi, FortuneApi, update.prompt.UpdateApi), plus the other hosts the
 * code reaches through app.network.ApiHost.baseUrl: the XUpdate upgrade check and its APK, the
 * cleaner configuration, the two lyric services, the default plugin covers and the legal pages.
 *
 * A plain JDK HttpServer on 127.0.0.1. State lives in memory, seeded from the JSON files in
 * stubs/server/data (system property "server.data" names another folder); downloads are the files
 * under data/files. Bodies are com.sf.base protobuf messages, JSON where the interface reads JSON;
 * errors are Result.BaseError with the status code (401 for a missing or unknown token).
 *
 * Start: `ApiServer.start(port)` or main(), e.g.
 *   java -cp target/classes:target/generated-sources-classes... server.ApiServer [port]
 * (the README gives the Maven form).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.sf.base.Ai;
import com.sf.base.Inbox;
import com.sf.base.InfoNewsOuterClass;
import com.sf.base.LightAppOuterClass;
import com.sf.base.NewsOuterClass;
import com.sf.base.Result;
import com.sf.base.Theme;
import com.sf.base.Upgrade;
import com.sf.base.User;
import com.sf.base.Wallpapger;
import com.sf.base.Weather;
import com.sf.base.Wuxing;
import com.sf.base.sfgj.Sfgj;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class ApiServer {
    private static final long DAY = 24L * 3600 * 1000;
    private static final int PAGE_SIZE = 3;
    private static final int LIGHT_APP_PAGE_SIZE = 2;

    /** An error answered as Result.BaseError with this HTTP status. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A signed-in user and what the server keeps for them. */
    static final class Account {
        final long id;
        final String name;
        final String token;
        long backupTime;
        List<String> backup = new ArrayList<>();
        final List<String> mineWallpapers = new ArrayList<>();
        final Set<String> readMessages = new HashSet<>();
        final Map<Integer, Long> trials = new HashMap<>();
        /** Owned theme id to expiry millis, -1 for permanent. */
        final Map<Integer, Long> owned = new HashMap<>();

        Account(long id, String name, String token) {
            this.id = id;
            this.name = name;
            this.token = token;
        }
    }

    static final class Order {
        final String sn;
        final Account account;
        final int goodsId;
        final JsonObject scheme;
        final long created = System.currentTimeMillis();
        int status;
        long paidAt;

        Order(String sn, Account account, int goodsId, JsonObject scheme) {
            this.sn = sn;
            this.account = account;
            this.goodsId = goodsId;
            this.scheme = scheme;
        }
    }

    /** One request: path, query, form fields and body. */
    static final class Call {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        Map<String, String> form;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = parseForm(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String q(String name) {
            String v = query.get(name);
            if (v == null) v = form().get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        int qInt(String name, int def) {
            String v = q(name);
            try {
                return v == null ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad " + name);
            }
        }

        Map<String, String> form() {
            if (form == null) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                form = type != null && type.startsWith("application/x-www-form-urlencoded")
                        ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
            }
            return form;
        }

        JsonObject json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "body is not a JSON object");
            }
        }

        String bearer() {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }
    }

    private final HttpServer http;
    private final File data;
    private final String base;
    private final Gson gson = new Gson();
    private final AtomicLong ids = new AtomicLong(1000);

    private final JsonObject themesSeed;
    private final JsonObject wallpaperSeed;
    private final JsonObject appSeed;
    private final JsonObject lightAppSeed;
    private final JsonObject pluginSeed;
    private final JsonObject newsSeed;
    private final JsonObject inboxSeed;
    private final JsonObject toolsSeed;

    private final Set<String> deviceTokens = new HashSet<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final Map<String, Account> accountsByCode = new HashMap<>();
    /** QR login session id to the code that confirmed it, null while pending. */
    private final Map<String, String> loginSessions = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Home grid per owner (user id or device token): entries of plugin_id, location_x, location_y. */
    private final Map<String, List<int[]>> userPlugins = new HashMap<>();
    private final Map<String, List<String>> shareCodes = new HashMap<>();
    private final Map<Integer, Integer> lockScreenUse = new LinkedHashMap<>();
    private final Map<String, Integer> wallpaperUse = new HashMap<>();
    private final List<String> commandReports = new ArrayList<>();

    private ApiServer(int port, File data) throws IOException {
        this.data = data;
        themesSeed = seed("themes.json");
        wallpaperSeed = seed("wallpapers.json");
        appSeed = seed("apps.json");
        lightAppSeed = seed("light_apps.json");
        pluginSeed = seed("plugins.json");
        newsSeed = seed("news.json");
        inboxSeed = seed("inbox.json");
        toolsSeed = seed("tools.json");
        for (JsonElement e : themesSeed.getAsJsonArray("lock_screens")) {
            lockScreenUse.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("use_count").getAsInt());
        }
        for (JsonObject w : objects(wallpaperSeed, "wallpapers")) {
            wallpaperUse.put(str(w, "id"), w.get("use_count").getAsInt());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.createContext("/files/", this::handleFileTransfer);
    }

    /** Starts the server on 127.0.0.1 at the port (0 picks a free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port, dataFolder());
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("API stand-in at " + server.baseUrl() + " serving " + server.data);
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Marks a theme order paid, as a payment would; only a test calls this, nothing over HTTP does. */
    public synchronized void markOrderPaid(String orderSn) {
        Order order = orders.get(orderSn);
        if (order == null) throw new IllegalArgumentException("no order " + orderSn);
        order.status = 1;
        order.paidAt = System.currentTimeMillis();
        int days = order.scheme.get("valid_days").getAsInt();
        order.account.owned.put(order.goodsId, days < 0 ? -1L : order.paidAt + days * DAY);
    }

    /** Marks a theme order failed (pay status 3), as a declined payment would; only a test calls this. */
    public synchronized void markOrderFailed(String orderSn) {
        Order order = orders.get(orderSn);
        if (order == null) throw new IllegalArgumentException("no order " + orderSn);
        order.status = 3;
    }

    /** The texts the app reported on /command/report, oldest first; only a test reads this. */
    public synchronized List<String> commandReports() {
        return new ArrayList<>(commandReports);
    }

    private static File dataFolder() {
        String prop = System.getProperty("server.data");
        if (prop != null) return new File(prop);
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, "stubs/server/data");
            if (candidate.isDirectory()) return candidate;
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dserver.data");
    }

    private JsonObject seed(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(data, name).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---------------------------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            // A network answers after a while; a call on the loopback could otherwise complete before
            // the app's coroutine suspends, and its result land in the middle of a RecyclerView layout.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Call c = new Call(ex);
            Object out;
            synchronized (this) {
                out = route(c);
            }
            if (out instanceof MessageLite) {
                send(ex, 200, "application/x-protobuf", ((MessageLite) out).toByteArray());
            } else if (out instanceof byte[]) {
                send(ex, 200, "application/x-protobuf", (byte[]) out);
            } else if (out instanceof File) {
                File f = (File) out;
                String type = f.getName().endsWith(".png") ? "image/png"
                        : f.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
                send(ex, 200, type, Files.readAllBytes(f.toPath()));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            send(ex, f.status, "application/x-protobuf",
                    Result.BaseError.newBuilder().setMessage(f.getMessage()).build().toByteArray());
        } catch (RuntimeException e) {
            send(ex, 500, "application/x-protobuf",
                    Result.BaseError.newBuilder().setMessage(String.valueOf(e)).build().toByteArray());
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(Call c) throws IOException {
        String p = c.path;
        boolean post = c.method.equals("POST");
        // files, covers and pages go without a token, as the APK download does
        if (p.startsWith("/files/")) return dataFile("files", p.substring(7));
        if (p.startsWith("/images/")) return dataFile("images", p.substring(8));
        if (p.equals("/privacy/")) return dataFile("pages", "privacy.html");
        if (p.equals("/terms/")) return dataFile("pages", "terms.html");
        if (p.equals("/lyrics/search")) return lyricSearch(c);
        if (p.equals("/lyrics/download")) return lyricDownload(c);
        if (p.equals("/ashx/mcar.ashx") && post) return mcarLyric(c);
        if (p.equals("/device/register") && post) return registerDevice(c);
        if (p.equals("/user/login/wx/mp/scan")) return scanLogin(c);
        if (p.equals("/user/login/wx/mp/qrcode")) return loginQrCode(c);

        String owner = client(c);
        switch (p) {
            case "/upgrade": return upgrade(c);
            case "/api/cleanup/configuration": return cleanupConfiguration(c);
            case "/user/profile": return profile(user(c));
            case "/user/login/wx": return loginWx(c);
            case "/user/login/wx/mp/session": return newLoginSession();
            case "/user/login/wx/mp/session/status": return loginSessionStatus(c);
            case "/log/upload": return uploadLog(c, user(c));
            case "/app/list": return appList(c);
            case "/app/detail": return appDetail(c);
            case "/app/related": return appRelated(c);
            case "/app/v2/activity": return appActivity();
            case "/app/list_by_pkgs": return appsByPackages(c.q("pkgs"));
            case "/app/tops": return hotApps();
            case "/app/recommend": return recommend(c);
            case "/app/ranking": return ranking();
            case "/tools/huangli": return almanac();
            case "/tools/weather": return weather(c);
            case "/tools/news": return news(c);
            case "/tools/dayword": return dayWord();
            case "/tools/fortune": return fortune(c);
            case "/tools/apps/restore": return appsByPackages(String.join(",", user(c).backup));
            case "/tools/apps/code-get": return shareCode(c);
            case "/tools/apps/backup": return backup(c, user(c));
            case "/tools/apps/code-restore": return restoreByCode(c);
            case "/theme/detail": return themeDetail(c);
            case "/theme/list": return themeList(c);
            case "/theme/new_count": return newCount();
            case "/theme/use/goods": return useTheme(c, user(c));
            case "/theme/trial": return trialTheme(c, user(c));
            case "/theme/plugin/user/list": return userPluginList(owner);
            case "/theme/plugin/user/add": return addUserPlugin(c, owner);
            case "/theme/plugin/user/del": return deleteUserPlugin(c, owner);
            case "/theme/plugin/list": return pluginList(c);
            case "/theme/plugin/type/list": return pluginTypeList(c);
            case "/theme/topic/list": return topicList(c);
            case "/theme/order/gen": return genOrder(c, user(c));
            case "/theme/pay/status": return payStatus(c, user(c));
            case "/theme/mine/del": return deleteMineTheme(c, user(c));
            case "/theme/order/list": return orderList(c, user(c));
            case "/theme/lock_screen/use/list": return lockScreenUseList();
            case "/theme/lock_screen/use": return useLockScreen(c, user(c));
            case "/wallpaper/ratio": return wallpaperRatios();
            case "/wallpaper/type": return wallpaperTypes();
            case "/wallpaper/v2/list": return wallpaperList(c);
            case "/wallpaper/mine/add": return addMineWallpaper(c, user(c));
            case "/wallpaper/mine/delete": return deleteMineWallpaper(c, user(c));
            case "/wallpaper/mine/list": return mineWallpapers(c, user(c), null, PAGE_SIZE);
            case "/wallpaper/mine/static/list": return mineWallpapers(null, user(c), "0", c.qInt("size", PAGE_SIZE));
            case "/wallpaper/mine/dynamic/list": return mineWallpapers(null, user(c), "1", c.qInt("size", PAGE_SIZE));
            case "/plugin/navigation/package": return navigationPackages();
            case "/plugin/list": return pluginCenterList(c);
            case "/inbox/message/list": return inbox(user(c));
            case "/infonews/list": return infoNews();
            case "/lightapp/types": return lightAppTypes();
            case "/lightapp/apps_by_type": return lightAppsByType(c);
            case "/lightapp/apps_by_event": return lightApps(a -> contains(a.getAsJsonArray("events"), c.q("event")), 0);
            case "/lightapp/apps_by_ids": return lightAppsByIds(c);
            case "/ai/chat": return aiChat(c);
            case "/command/list": return commandList();
            case "/command/report": return reportCommand(c);
            default:
                if (p.startsWith("/inbox/message/") && p.endsWith("/read") && post) {
                    return readMessage(p.substring(15, p.length() - 5), user(c));
                }
                throw new Fail(404, "no such endpoint " + c.method + " " + p);
        }
    }

    // ------------------------------------------------------------------------------- auth, users

    /** The caller's owner key: the user id when signed in, else the registered device token. */
    private String client(Call c) {
        String token = c.bearer();
        if (token == null) throw new Fail(401, "no token");
        Account account = account(token);
        if (account != null) return "user:" + account.id;
        if (deviceTokens.contains(token) || issued(token, "dev-")) return "device:" + token;
        throw new Fail(401, "unknown token");
    }

    private Account user(Call c) {
        Account account = account(c.bearer());
        if (account == null) throw new Fail(401, "login required");
        return account;
    }

    /**
     * Tokens are signed with the server's key, as a real server's outlive its restarts: the app keeps
     * its device and login tokens while the stand-in is started afresh (a test each), so a token this
     * server signed before is still taken; any other is unknown.
     */
    private static String sign(String id) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(TOKEN_KEY, "HmacSHA256"));
            byte[] sig = mac.doFinal(id.getBytes(StandardCharsets.UTF_8));
            return id + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(sig).substring(0, 22);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final byte[] TOKEN_KEY = "api stand-in token key".getBytes(StandardCharsets.UTF_8);

    private static boolean issued(String token, String kind) {
        int dot = token == null ? -1 : token.lastIndexOf('.');
        return dot > 0 && token.startsWith(kind) && sign(token.substring(0, dot)).equals(token);
    }

    /** The account of a login token; one this server signed before its restart gets a new, empty account. */
    private Account account(String token) {
        Account account = token == null ? null : accountsByToken.get(token);
        if (account == null && issued(token, "usr-")) {
            account = new Account(ids.incrementAndGet(), "user", token);
            accountsByToken.put(token, account);
        }
        return account;
    }

    private Object registerDevice(Call c) {
        JsonObject info = c.json();
        if (info.size() == 0) throw new Fail(400, "empty device info");
        String token = sign("dev-" + UUID.randomUUID());
        deviceTokens.add(token);
        Map<String, String> out = new HashMap<>();
        out.put("access_token", token);
        return out;
    }

    private Account accountFor(String code) {
        return accountsByCode.computeIfAbsent(code, k ->
                newAccount("wx_" + k));
    }

    private Account newAccount(String name) {
        Account account = new Account(ids.incrementAndGet(), name, sign("usr-" + UUID.randomUUID()));
        accountsByToken.put(account.token, account);
        return account;
    }

    private Object loginWx(Call c) {
        String code = c.q("code");
        if (code == null) throw new Fail(400, "code missing");
        return User.UserToken.newBuilder().setAccessToken(accountFor(code).token).build();
    }

    private Object newLoginSession() {
        String id = UUID.randomUUID().toString().replace("-", "");
        loginSessions.put(id, null);
        return User.WXMPLoginReq.newBuilder().setSessionId(id)
                .setQrcodeUrl(base + "user/login/wx/mp/qrcode?session_id=" + id).build();
    }

    private Object loginSessionStatus(Call c) {
        String id = c.q("session_id");
        if (id == null || !loginSessions.containsKey(id)) throw new Fail(404, "no such session");
        String code = loginSessions.get(id);
        // an empty token means the QR code was not scanned yet
        return User.UserToken.newBuilder().setAccessToken(code == null ? "" : accountFor(code).token).build();
    }

    /** The login QR image the app shows: a placeholder, for a session that exists. */
    private Object loginQrCode(Call c) {
        if (c.q("session_id") == null || !loginSessions.containsKey(c.q("session_id"))) {
            throw new Fail(404, "no such session");
        }
        return dataFile("files", "qrcode.png");
    }

    /** The phone's scan of the login QR code: confirms the session for the account of `code`. */
    private Object scanLogin(Call c) {
        String id = c.q("session_id");
        if (id == null || !loginSessions.containsKey(id)) throw new Fail(404, "no such session");
        String code = c.q("code") == null ? "scan-" + id : c.q("code");
        loginSessions.put(id, code);
        return Result.BaseSuccess.newBuilder().setCode(200).build();
    }

    private Object profile(Account a) {
        int unread = 0;
        for (JsonObject m : objects(inboxSeed, "messages")) {
            if (!a.readMessages.contains(str(m, "id"))) unread++;
        }
        return User.UserInfo.newBuilder().setId(String.valueOf(a.id)).setUsername(a.name).setAvatar(base + "files/icon.png")
                .setUnreadMsgCount(unread).setBackupTime(a.backupTime).build();
    }

    private Object uploadLog(Call c, Account a) {
        String text = new String(c.body, StandardCharsets.ISO_8859_1);
        if (!text.contains("name=\"logFile\"")) throw new Fail(400, "logFile missing");
        long id = ids.incrementAndGet();
        Map<String, Long> out = new HashMap<>();
        out.put("id", id);
        return out;
    }

    // -------------------------------------------------------------------------------------- apps

    private Sfgj.AppInfo appInfo(JsonObject a) {
        File file = dataFile("files", str(a, "file").substring(6));
        return Sfgj.AppInfo.newBuilder().setId(str(a, "id")).setTitle(str(a, "title"))
                .setIcon(base + "files/icon.png").setPackageName(str(a, "package_name"))
                .setVersionName(str(a, "version_name")).setVersionCode(a.get("version_code").getAsLong())
                .setDownloadUrl(base + str(a, "file")).setFileSize(file.length()).setFileMd5(md5(file))
                .setDescription(str(a, "description")).addScreenshots(base + "files/wallpaper_blue.png")
                .setDownloadsValue(a.get("downloads").getAsLong()).setReview(a.get("review").getAsInt())
                .setUpdateTime(millis(str(a, "update_time")) / 1000).build();
    }

    private JsonObject app(String id) {
        for (JsonObject a : objects(appSeed, "apps")) {
            if (str(a, "id").equals(id)) return a;
        }
        throw new Fail(404, "no app " + id);
    }

    private Object appList(Call c) {
        String type = c.q("type");
        String title = c.q("title");
        String order = c.q("order");
        List<JsonObject> apps = new ArrayList<>();
        for (JsonObject a : objects(appSeed, "apps")) {
            if (type != null && !type.equals("all") && !type.equals(str(a, "type"))) continue;
            if (title != null && !str(a, "title").toLowerCase(Locale.ROOT).contains(title.toLowerCase(Locale.ROOT))) continue;
            apps.add(a);
        }
        Comparator<JsonObject> byDownloads = Comparator.comparingLong(a -> -a.get("downloads").getAsLong());
        apps.sort("new".equals(order) || "time".equals(order)
                ? Comparator.comparingLong(a -> -millis(str(a, "update_time"))) : byDownloads);
        Sfgj.AppInfoList.Builder out = Sfgj.AppInfoList.newBuilder();
        for (JsonObject a : page(apps, c.qInt("page", 1), PAGE_SIZE)) out.addApps(appInfo(a));
        return out.build();
    }

    private Object appDetail(Call c) {
        String pkg = c.q("package_name");
        if (pkg != null) {
            for (JsonObject a : objects(appSeed, "apps")) {
                if (str(a, "package_name").equals(pkg)) return appInfo(a);
            }
            throw new Fail(404, "no app " + pkg);
        }
        return appInfo(app(c.q("app_id")));
    }

    private Object appRelated(Call c) {
        JsonObject app = app(c.q("app_id"));
        Sfgj.AppInfoList.Builder out = Sfgj.AppInfoList.newBuilder();
        for (JsonObject a : objects(appSeed, "apps")) {
            if (a != app && str(a, "type").equals(str(app, "type"))) out.addApps(appInfo(a));
        }
        return out.build();
    }

    private Object appActivity() {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement id : appSeed.getAsJsonArray("activity")) {
            JsonObject a = app(id.getAsString());
            Map<String, String> item = new LinkedHashMap<>();
            item.put("banner", base + "files/wallpaper_blue.png");
            item.put("package_name", str(a, "package_name"));
            item.put("type", str(a, "type"));
            list.add(item);
        }
        Map<String, Object> group = new HashMap<>();
        group.put("list", list);
        Map<String, Object> out = new HashMap<>();
        out.put("apps", List.of(group));
        return out;
    }

    private Object appsByPackages(String pkgs) {
        Sfgj.AppInfoList.Builder out = Sfgj.AppInfoList.newBuilder();
        if (pkgs == null) return out.build();
        List<String> wanted = List.of(pkgs.split(",\\s*"));
        for (JsonObject a : objects(appSeed, "apps")) {
            if (wanted.contains(str(a, "package_name"))) out.addApps(appInfo(a));
        }
        return out.build();
    }

    private Object hotApps() {
        Sfgj.HotApps.Builder out = Sfgj.HotApps.newBuilder();
        for (JsonObject group : objects(appSeed, "hot")) {
            Sfgj.HotTypeApps.Builder g = Sfgj.HotTypeApps.newBuilder().setName(str(group, "name"));
            for (JsonElement id : group.getAsJsonArray("ids")) g.addApps(appInfo(app(id.getAsString())));
            out.addHotApps(g);
        }
        return out.build();
    }

    private Object recommend(Call c) {
        String type = c.q("type") == null ? "app" : c.q("type");
        JsonArray ids = appSeed.getAsJsonObject("recommend").getAsJsonArray(type);
        if (ids == null) throw new Fail(404, "no recommendation type " + type);
        Sfgj.AppRecommendList.Builder out = Sfgj.AppRecommendList.newBuilder();
        for (JsonElement id : ids) {
            Sfgj.AppInfo a = appInfo(app(id.getAsString()));
            out.addApps(Sfgj.AppRecommend.newBuilder().setBanner(base + "files/wallpaper_green.png")
                    .setId(a.getId()).setTitle(a.getTitle()).setIcon(a.getIcon()).setPackageName(a.getPackageName())
                    .setVersionName(a.getVersionName()).setVersionCode(a.getVersionCode())
                    .setDownloadUrl(a.getDownloadUrl()).setFileSize(a.getFileSize())
                    .setDownloadsValue(a.getDownloadsValue()).setReview(a.getReview()));
        }
        return out.build();
    }

    private Object ranking() {
        Sfgj.AppRankingList.Builder out = Sfgj.AppRankingList.newBuilder();
        for (JsonObject r : objects(appSeed, "ranking")) {
            List<JsonObject> apps = objects(appSeed, "apps");
            String key = str(r, "order");
            apps.sort(Comparator.comparingLong(a -> key.equals("update_time")
                    ? -millis(str(a, key)) : -a.get(key).getAsLong()));
            Sfgj.AppRanking.Builder ranking = Sfgj.AppRanking.newBuilder().setTitle(str(r, "title"));
            for (JsonObject a : apps) {
                ranking.addApps(Sfgj.RankingApp.newBuilder().setId(str(a, "id")).setTitle(str(a, "title"))
                        .setIcon(base + "files/icon.png").setPackageName(str(a, "package_name"))
                        .setDownloadUrl(base + str(a, "file")));
            }
            out.addList(ranking);
        }
        return out.build();
    }

    // ------------------------------------------------------------------------------------- tools

    private Object almanac() {
        List<JsonObject> days = objects(toolsSeed, "almanac");
        JsonObject d = days.get(LocalDate.now().getDayOfYear() % days.size());
        return Wuxing.HuangLi.newBuilder().setYinli(str(d, "yinli")).setYi(str(d, "yi")).build();
    }

    private Object weather(Call c) {
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(c.q("longitude"));
            lat = Double.parseDouble(c.q("latitude"));
        } catch (RuntimeException e) {
            throw new Fail(400, "longitude and latitude required");
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject w : objects(toolsSeed, "weather")) {
            double dx = w.get("longitude").getAsDouble() - lng;
            double dy = w.get("latitude").getAsDouble() - lat;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = w;
            }
        }
        Weather.WeatherInfo.Builder out = Weather.WeatherInfo.newBuilder().setCity(str(nearest, "city"))
                .setTemperature(str(nearest, "temperature")).setWeatherName(str(nearest, "weather_name"));
        for (JsonElement f : nearest.getAsJsonArray("forecast")) {
            out.addForecast(Weather.Forecast.newBuilder().setTemperatureLow(f.getAsJsonArray().get(0).getAsString())
                    .setTemperatureHigh(f.getAsJsonArray().get(1).getAsString()));
        }
        return out.build();
    }

    private Object news(Call c) {
        String type = c.q("type");
        NewsOuterClass.NewsList.Builder out = NewsOuterClass.NewsList.newBuilder();
        for (JsonObject n : objects(newsSeed, "news")) {
            if (type != null && !type.equals(str(n, "source"))) continue;
            out.addNews(NewsOuterClass.News.newBuilder().setTitle(str(n, "title")).setUrl(str(n, "url"))
                    .setViews(str(n, "views")).setLabel(str(n, "label")));
        }
        return out.build();
    }

    private Object dayWord() {
        List<JsonObject> words = objects(toolsSeed, "day_words");
        return words.get(LocalDate.now().getDayOfYear() % words.size());
    }

    private Object fortune(Call c) {
        long birth;
        try {
            birth = Long.parseLong(c.q("birth"));
        } catch (RuntimeException e) {
            throw new Fail(400, "birth required");
        }
        String gender = c.q("gender");
        if (gender == null) throw new Fail(400, "gender required");
        LocalDate born = java.time.Instant.ofEpochSecond(birth).atZone(ZoneId.systemDefault()).toLocalDate();
        long seed = born.toEpochDay() * 31 + gender.hashCode() * 7L + LocalDate.now().toEpochDay();
        JsonObject texts = toolsSeed.getAsJsonObject("fortune");
        Map<String, String> out = new LinkedHashMap<>();
        int i = 0;
        for (String key : texts.keySet()) {
            JsonArray options = texts.getAsJsonArray(key);
            out.put(key, options.get((int) Math.floorMod(seed + i++, (long) options.size())).getAsString());
        }
        return out;
    }

    private Object backup(Call c, Account a) {
        String pkgs = c.q("pkgs");
        if (pkgs == null) throw new Fail(400, "pkgs missing");
        a.backup = new ArrayList<>(List.of(pkgs.split(",\\s*")));
        a.backupTime = System.currentTimeMillis();
        return Result.BaseSuccess.newBuilder().setCode(200).build();
    }

    private Object shareCode(Call c) {
        String pkgs = c.q("pkgs");
        if (pkgs == null) throw new Fail(400, "pkgs missing");
        String code;
        do {
            code = String.format(Locale.ROOT, "%06d", Math.floorMod(UUID.randomUUID().hashCode(), 1000000));
        } while (shareCodes.containsKey(code));
        shareCodes.put(code, List.of(pkgs.split(",\\s*")));
        return Sfgj.AppShare.newBuilder().setCode(code).build();
    }

    private Object restoreByCode(Call c) {
        List<String> pkgs = shareCodes.get(c.q("code"));
        if (pkgs == null) throw new Fail(404, "unknown code");
        return appsByPackages(String.join(",", pkgs));
    }

    // ------------------------------------------------------------------------------------ themes

    private JsonObject theme(int id) {
        if (id == -7 || id == -6) return builtInTheme(id);
        for (JsonObject t : objects(themesSeed, "themes")) {
            if (t.get("id").getAsInt() == id) return t;
        }
        throw new Fail(404, "no theme " + id);
    }

    /** The launcher's two built-in home layouts (-7 the card grid, -6 the simple one): free, no price schemes, no package. */
    private static JsonObject builtInTheme(int id) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("title", id == -7 ? "U-Tap" : "Simple");
        t.addProperty("topic_id", 0);
        t.addProperty("use_count", 0);
        t.addProperty("trial_duration", 0);
        t.add("schemes", new com.google.gson.JsonArray());
        return t;
    }

    private JsonObject topic(int id) {
        for (JsonObject t : objects(themesSeed, "topics")) {
            if (t.get("id").getAsInt() == id) return t;
        }
        return null;
    }

    private boolean ownsValid(Account a, int goodsId) {
        Long until = a.owned.get(goodsId);
        return until != null && (until < 0 || until > System.currentTimeMillis());
    }

    private Object themeDetail(Call c) {
        JsonObject t = theme(c.qInt("id", 0));
        Account a = account(c.bearer());
        int id = t.get("id").getAsInt();
        JsonObject topic = topic(t.get("topic_id").getAsInt());
        Theme.ThemeGoodsDetail.Builder out = Theme.ThemeGoodsDetail.newBuilder().setId(id)
                .setTitle(str(t, "title")).setCover(base + "files/cover.png")
                .setStylistInfo(stylist(t))
                .setUseCount(t.get("use_count").getAsInt())
                .setIsTrial(a != null && a.trials.containsKey(id) ? 1 : 0)
                .setTrialDuration(t.get("trial_duration").getAsInt())
                .setStatus(a != null && ownsValid(a, id) ? 1 : 0)
                .setTopicId(t.get("topic_id").getAsInt());
        if (topic != null) out.setTopicTitle(str(topic, "title")).setTopicDescription(str(topic, "description"));
        for (JsonObject s : objects(t, "schemes")) out.addPayScheme(scheme(s));
        return out.build();
    }

    /** The theme's author, as its detail and its order rows show it. */
    private Theme.StylistInfo stylist(JsonObject t) {
        return Theme.StylistInfo.newBuilder().setUsername(str(t, "author")).setAvatar(base + "files/icon.png").build();
    }

    private static Theme.PayScheme scheme(JsonObject s) {
        int price = s.get("price").getAsInt();
        int original = s.get("original_price").getAsInt();
        return Theme.PayScheme.newBuilder().setId(s.get("id").getAsInt()).setTitle(str(s, "title"))
                .setPrice(price).setOriginalPrice(original).setDiscount(original == 0 ? 1f : price / (float) original)
                .setAvailable(1).setType(s.get("valid_days").getAsInt() < 0 ? 1 : 0).build();
    }

    private Object themeList(Call c) {
        int topicId = c.qInt("topic_id", 0);
        List<JsonObject> themes = new ArrayList<>();
        for (JsonObject t : objects(themesSeed, "themes")) {
            if (topicId == 0 || t.get("topic_id").getAsInt() == topicId) themes.add(t);
        }
        Theme.ThemeGoodsList.Builder out = Theme.ThemeGoodsList.newBuilder().setCount(themes.size());
        for (JsonObject t : page(themes, c.qInt("page", 1), Math.max(1, c.qInt("page_size", PAGE_SIZE)))) {
            JsonObject topic = topic(t.get("topic_id").getAsInt());
            Theme.ThemeGoods.Builder g = Theme.ThemeGoods.newBuilder().setId(t.get("id").getAsInt())
                    .setTitle(str(t, "title")).setCover(base + "files/cover.png")
                    .setUseCount(t.get("use_count").getAsInt()).setPrice(t.get("price").getAsInt())
                    .setTopicId(t.get("topic_id").getAsInt())
                    .setImgTag(t.get("price").getAsInt() == 0 ? "free" : "");
            if (topic != null) g.setTopicTitle(str(topic, "title")).setTopicDescription(str(topic, "description"));
            out.addList(g);
        }
        return out.build();
    }

    /** Counts what was added in the last 30 days. */
    private Object newCount() {
        long since = System.currentTimeMillis() - 30 * DAY;
        int themes = 0;
        int wallpapers = 0;
        for (JsonObject t : objects(themesSeed, "themes")) if (millis(str(t, "created")) >= since) themes++;
        for (JsonObject w : objects(wallpaperSeed, "wallpapers")) if (millis(str(w, "created")) >= since) wallpapers++;
        return Theme.NewCount.newBuilder().setTheme(themes).setWallpaper(wallpapers).build();
    }

    private int bodyId(Call c, String name) {
        JsonObject body = c.json();
        if (!body.has(name)) throw new Fail(400, name + " missing");
        return body.get(name).getAsInt();
    }

    private Object useTheme(Call c, Account a) {
        JsonObject t = theme(bodyId(c, "id"));
        int id = t.get("id").getAsInt();
        if (t.get("price").getAsInt() > 0 && !ownsValid(a, id)) {
            throw new Fail(402, a.owned.containsKey(id) ? "theme expired" : "theme not purchased");
        }
        return Theme.CompressedPackageUrl.newBuilder().setUrl(base + str(t, "package")).build();
    }

    private Object trialTheme(Call c, Account a) {
        JsonObject t = theme(bodyId(c, "id"));
        int id = t.get("id").getAsInt();
        Long started = a.trials.get(id);
        long now = System.currentTimeMillis();
        if (started != null && now - started >= t.get("trial_duration").getAsInt() * 1000L) {
            throw new Fail(400, "trial already used");
        }
        if (started == null) a.trials.put(id, now);
        return Theme.CompressedPackageUrl.newBuilder().setUrl(base + str(t, "package")).build();
    }

    private JsonObject plugin(int id) {
        for (JsonObject p : objects(themesSeed, "plugins")) {
            if (p.get("id").getAsInt() == id) return p;
        }
        throw new Fail(404, "no plugin " + id);
    }

    private List<int[]> grid(String owner) {
        return userPlugins.computeIfAbsent(owner, k -> {
            List<int[]> list = new ArrayList<>();
            for (JsonObject d : objects(themesSeed, "default_user_plugins")) {
                list.add(new int[]{d.get("plugin_id").getAsInt(), d.get("location_x").getAsInt(), d.get("location_y").getAsInt()});
            }
            return list;
        });
    }

    private static Theme.UserThemePlugin.Builder userPlugin(JsonObject p) {
        return Theme.UserThemePlugin.newBuilder().setId(p.get("id").getAsInt()).setName(str(p, "name"))
                .setStyle(str(p, "style")).setSizeW(p.get("size_w").getAsInt())
                .setSizeH(p.get("size_h").getAsInt()).setTypeId(p.get("type_id").getAsInt());
    }

    private Object userPluginList(String owner) {
        Theme.UserThemePluginList.Builder out = Theme.UserThemePluginList.newBuilder();
        for (int[] e : grid(owner)) {
            out.addList(userPlugin(plugin(e[0])).setCover(base + str(plugin(e[0]), "cover"))
                    .setLocationX(e[1]).setLocationY(e[2]));
        }
        return out.build();
    }

    private Object addUserPlugin(Call c, String owner) {
        JsonObject body = c.json();
        if (!body.has("plugin_id")) throw new Fail(400, "plugin_id missing");
        int pluginId = body.get("plugin_id").getAsInt();
        plugin(pluginId);
        List<int[]> grid = grid(owner);
        int[] entry = null;
        if (body.has("original_theme_plugin_id")) {
            int original = body.get("original_theme_plugin_id").getAsInt();
            for (int[] e : grid) if (e[0] == original) entry = e;
            if (entry == null) throw new Fail(404, "plugin " + original + " not on the grid");
        } else {
            entry = new int[3];
            grid.add(entry);
        }
        entry[0] = pluginId;
        if (body.has("location_x")) entry[1] = body.get("location_x").getAsInt();
        if (body.has("location_y")) entry[2] = body.get("location_y").getAsInt();
        return Result.BaseSuccess.newBuilder().setCode(200).build();
    }

    /** Takes a card off the owner's grid: the body names the plugin (theme_plugin_id) and where it sits. */
    private Object deleteUserPlugin(Call c, String owner) {
        JsonObject body = c.json();
        if (!body.has("theme_plugin_id")) throw new Fail(400, "theme_plugin_id missing");
        int id = body.get("theme_plugin_id").getAsInt();
        List<int[]> grid = grid(owner);
        for (int[] e : grid) {
            if (e[0] == id && (!body.has("location_x") || e[1] == body.get("location_x").getAsInt())
                    && (!body.has("location_y") || e[2] == body.get("location_y").getAsInt())) {
                grid.remove(e);
                return Result.BaseSuccess.newBuilder().setCode(200).build();
            }
        }
        throw new Fail(404, "plugin " + id + " not on the grid there");
    }

    private Object pluginList(Call c) {
        int type = c.qInt("type", 0);
        int w = c.qInt("size_w", 0);
        int h = c.qInt("size_h", 0);
        Theme.UserThemePluginList.Builder out = Theme.UserThemePluginList.newBuilder();
        for (JsonObject p : objects(themesSeed, "plugins")) {
            if (p.get("type_id").getAsInt() == type && fits(p, w, h)) {
                out.addList(userPlugin(p).setCover(base + str(p, "cover")));
            }
        }
        return out.build();
    }

    private static boolean fits(JsonObject p, int w, int h) {
        return p.get("size_w").getAsInt() == w && p.get("size_h").getAsInt() == h;
    }

    private Object pluginTypeList(Call c) {
        int w = c.qInt("size_w", 0);
        int h = c.qInt("size_h", 0);
        Theme.ThemePluginTypeList.Builder out = Theme.ThemePluginTypeList.newBuilder();
        for (JsonObject t : objects(themesSeed, "plugin_types")) {
            int id = t.get("id").getAsInt();
            boolean any = false;
            for (JsonObject p : objects(themesSeed, "plugins")) any |= p.get("type_id").getAsInt() == id && fits(p, w, h);
            if (any) out.addList(Theme.ThemePluginType.newBuilder().setId(id).setName(str(t, "name")));
        }
        return out.build();
    }

    private Object topicList(Call c) {
        int type = c.qInt("type", 1);
        Theme.TopicList.Builder out = Theme.TopicList.newBuilder();
        for (JsonObject t : objects(themesSeed, "topics")) {
            if (t.get("type").getAsInt() == type) {
                out.addList(Theme.Topic.newBuilder().setId(t.get("id").getAsInt()).setTitle(str(t, "title"))
                        .setDescription(str(t, "description")));
            }
        }
        return out.build();
    }

    private Object genOrder(Call c, Account a) {
        JsonObject t = theme(c.qInt("goods_id", 0));
        int schemeId = c.qInt("pay_scheme_id", 0);
        JsonObject scheme = null;
        for (JsonObject s : objects(t, "schemes")) if (s.get("id").getAsInt() == schemeId) scheme = s;
        if (scheme == null) throw new Fail(404, "no pay scheme " + schemeId);
        String sn = "SN" + ids.incrementAndGet();
        orders.put(sn, new Order(sn, a, t.get("id").getAsInt(), scheme));
        return Theme.PayUrl.newBuilder().setUrl(base + "theme/pay?order_sn=" + sn).setOrderSn(sn).build();
    }

    private Object payStatus(Call c, Account a) {
        Order order = orders.get(c.q("order_id"));
        if (order == null || order.account != a) throw new Fail(404, "no such order");
        return Theme.PayStatus.newBuilder().setStatus(order.status).build();
    }

    private Object deleteMineTheme(Call c, Account a) {
        int id = bodyId(c, "id");
        if (a.owned.remove(id) == null) throw new Fail(404, "theme " + id + " is not yours");
        return Result.BaseSuccess.newBuilder().setCode(200).build();
    }

    private Object orderList(Call c, Account a) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) if (o.account == a) mine.add(0, o);
        int size = Math.max(1, c.qInt("page_size", PAGE_SIZE));
        Theme.OrderList.Builder out = Theme.OrderList.newBuilder().setMaxPage((mine.size() + size - 1) / size);
        long now = System.currentTimeMillis();
        for (Order o : page(mine, c.qInt("page", 1), size)) {
            JsonObject t = theme(o.goodsId);
            int days = o.scheme.get("valid_days").getAsInt();
            int left = days;
            if (o.status == 1 && days >= 0) {
                left = (int) Math.max(0, (o.paidAt + days * DAY - now + DAY - 1) / DAY);
            }
            out.addList(Theme.Order.newBuilder().setOrderSn(o.sn).setGoodsId(o.goodsId).setGoodsTitle(str(t, "title"))
                    .setGoodsCover(base + "files/cover.png").setStylistInfo(stylist(t)).setCreateTime(o.created).setValidDays(left)
                    .setStatus(o.status).setStatusText(o.status == 1 ? "paid" : "unpaid")
                    .setPayUrl(base + "theme/pay?order_sn=" + o.sn).setAmount(o.scheme.get("price").getAsInt()));
        }
        return out.build();
    }

    private Object lockScreenUseList() {
        Theme.LockScreenUseList.Builder out = Theme.LockScreenUseList.newBuilder();
        lockScreenUse.forEach((id, count) -> out.addList(Theme.LockScreenUse.newBuilder().setId(id).setUseCount(count)));
        return out.build();
    }

    private Object useLockScreen(Call c, Account a) {
        int id = c.qInt("id", 0);
        if (!lockScreenUse.containsKey(id)) throw new Fail(404, "no lock screen " + id);
        lockScreenUse.merge(id, 1, Integer::sum);
        return Result.BaseSuccess.newBuilder().setCode(200).build();
    }

    // -------------------------------------------------------------------------------- wallpapers

    private JsonObject wallpaper(String id) {
        for (JsonObject w : objects(wallpaperSeed, "wallpapers")) {
            if (str(w, "id").equals(id)) return w;
        }
        throw new Fail(404, "no wallpaper " + id);
    }

    private Wallpapger.SFWallpaper sfWallpaper(JsonObject w) {
        String url = base + str(w, "image");
        Wallpapger.SFWallpaper.Builder out = Wallpapger.SFWallpaper.newBuilder().setId(str(w, "id"))
                .setImage(Wallpapger.Image.newBuilder().setUrl(url).setUrlBlur(url).setUrlThumnail(url)
                        .setAvgColor(str(w, "color")))
                .setDarkMode(w.get("dark_mode").getAsBoolean()).setTopicId(w.get("topic_id").getAsInt())
                .setUseCount(wallpaperUse.get(str(w, "id")));
        JsonObject topic = topic(w.get("topic_id").getAsInt());
        if (topic != null) out.setTopicTitle(str(topic, "title")).setTopicDescription(str(topic, "description"));
        return out.build();
    }

    private Object wallpaperRatios() {
        Wallpapger.SFWallpaperRatioList.Builder out = Wallpapger.SFWallpaperRatioList.newBuilder();
        for (JsonElement r : wallpaperSeed.getAsJsonArray("ratios")) {
            out.addList(Wallpapger.SFWallpaperRatio.newBuilder().setRatio(r.getAsString()));
        }
        return out.build();
    }

    private Object wallpaperTypes() {
        Wallpapger.SFWallpaperTypeList.Builder out = Wallpapger.SFWallpaperTypeList.newBuilder();
        for (JsonObject t : objects(wallpaperSeed, "types")) {
            out.addList(Wallpapger.SFWallpaperType.newBuilder().setType(str(t, "type")).setName(str(t, "name")));
        }
        return out.build();
    }

    private Object wallpaperList(Call c) {
        boolean hot = "1".equals(c.q("hot")) || "true".equals(c.q("hot"));
        String ratio = c.q("ratio");
        String type = c.q("type");
        String category = c.q("category");
        int topicId = c.qInt("topic_id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : objects(wallpaperSeed, "wallpapers")) {
            if (hot && !w.get("hot").getAsBoolean()) continue;
            if (ratio != null && !ratio.equals(str(w, "ratio"))) continue;
            if (type != null && !type.equals(str(w, "type"))) continue;
            if (category != null && !category.equals(str(w, "category"))) continue;
            if (topicId != 0 && w.get("topic_id").getAsInt() != topicId) continue;
            list.add(w);
        }
        list.sort(hot ? Comparator.comparingInt(w -> -wallpaperUse.get(str(w, "id")))
                : Comparator.comparingLong(w -> -millis(str(w, "created"))));
        Wallpapger.SFWallPapgerList.Builder out = Wallpapger.SFWallPapgerList.newBuilder();
        for (JsonObject w : page(list, c.qInt("page", 1), PAGE_SIZE)) out.addList(sfWallpaper(w));
        return out.build();
    }

    private Object addMineWallpaper(Call c, Account a) {
        String id = str(wallpaper(c.q("wallpaper_id")), "id");
        if (!a.mineWallpapers.remove(id)) wallpaperUse.merge(id, 1, Integer::sum);
        a.mineWallpapers.add(0, id);
        return Result.BaseSuccess.newBuilder().setCode(200).build();
    }

    private Object deleteMineWallpaper(Call c, Account a) {
        if (!a.mineWallpapers.remove(c.q("wallpaper_id"))) throw new Fail(404, "wallpaper not in mine");
        return Result.BaseSuccess.newBuilder().setCode(200).build();
    }

    private Object mineWallpapers(Call paged, Account a, String type, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : a.mineWallpapers) {
            JsonObject w = wallpaper(id);
            if (type == null || type.equals(str(w, "type"))) list.add(w);
        }
        Wallpapger.SFWallPapgerList.Builder out = Wallpapger.SFWallPapgerList.newBuilder();
        for (JsonObject w : page(list, paged == null ? 1 : paged.qInt("page", 1), Math.max(1, size))) {
            out.addList(sfWallpaper(w));
        }
        return out.build();
    }

    // ---------------------------------------------------------------- plugin center (PluginCenter)
    // PluginCenter's classes sit in src/main/java, which stubs/ does not build on, so its two
    // messages are written field by field: PluginPackageList{1 repeated string package_names},
    // PluginList{1 repeated PluginItem{1 name, 2 package_name, 3 icon, 4 download_url}}.

    private Object navigationPackages() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (JsonElement p : pluginSeed.getAsJsonArray("navigation_packages")) out.writeString(1, p.getAsString());
        out.flush();
        return bytes.toByteArray();
    }

    private Object pluginCenterList(Call c) throws IOException {
        String type = c.q("type");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (JsonObject p : objects(pluginSeed, "plugins")) {
            if (type != null && !type.equals(str(p, "type"))) continue;
            ByteArrayOutputStream itemBytes = new ByteArrayOutputStream();
            CodedOutputStream item = CodedOutputStream.newInstance(itemBytes);
            item.writeString(1, str(p, "name"));
            item.writeString(2, str(p, "package_name"));
            item.writeString(3, base + str(p, "icon"));
            item.writeString(4, base + str(p, "file"));
            item.flush();
            out.writeBytes(1, ByteString.copyFrom(itemBytes.toByteArray()));
        }
        out.flush();
        return bytes.toByteArray();
    }

    // ----------------------------------------------------------------------- inbox, info, light apps

    private Object inbox(Account a) {
        List<JsonObject> messages = objects(inboxSeed, "messages");
        messages.sort(Comparator.comparingLong(m -> -millis(str(m, "created"))));
        Inbox.InboxMessageList.Builder out = Inbox.InboxMessageList.newBuilder();
        for (JsonObject m : messages) {
            out.addMessages(Inbox.InboxMesage.newBuilder().setId(str(m, "id")).setTitle(str(m, "title"))
                    .setContent(str(m, "content")).setUrl(str(m, "url")).setCreateTime(millis(str(m, "created")) / 1000)
                    .setRead(a.readMessages.contains(str(m, "id"))));
        }
        return out.build();
    }

    private Object readMessage(String id, Account a) {
        boolean known = false;
        for (JsonObject m : objects(inboxSeed, "messages")) known |= str(m, "id").equals(id);
        if (!known) throw new Fail(404, "no message " + id);
        a.readMessages.add(id);
        // the interface reads this body as a plain Object, which only the JSON converter takes
        Map<String, Integer> out = new HashMap<>();
        out.put("code", 200);
        return out;
    }

    private Object infoNews() {
        InfoNewsOuterClass.InfoNewsList.Builder out = InfoNewsOuterClass.InfoNewsList.newBuilder();
        for (JsonObject n : objects(newsSeed, "info_news")) {
            InfoNewsOuterClass.InfoNews.Builder b = InfoNewsOuterClass.InfoNews.newBuilder().setId(str(n, "id"))
                    .setTitle(str(n, "title")).setCover(base + "files/cover.png").setContent(str(n, "content"))
                    .setToType(str(n, "to_type")).setSeconds(n.get("seconds").getAsInt())
                    .setReleaseTime(millis(str(n, "released")) / 1000).setType(n.get("type").getAsInt());
            if (n.has("package_name")) b.setPackageName(str(n, "package_name"));
            if (n.has("light_app")) {
                LightAppOuterClass.LightApp la = lightApp(lightAppById(str(n, "light_app")));
                b.setLightApp(InfoNewsOuterClass.InfoNewsLightApp.newBuilder().setId(la.getId()).setName(la.getName())
                        .setIcon(la.getIcon()).setUrl(la.getUrl()).setShowMode(la.getShowMode()));
            }
            if (n.has("wallpaper")) {
                Wallpapger.SFWallpaper w = sfWallpaper(wallpaper(str(n, "wallpaper")));
                b.setWallpaper(InfoNewsOuterClass.InfoNewsWallpaper.newBuilder().setId(w.getId())
                        .setUrl(w.getImage().getUrl()).setUrlThumnail(w.getImage().getUrlThumnail())
                        .setUrlBlur(w.getImage().getUrlBlur()).setAvgColor(w.getImage().getAvgColor()));
            }
            out.addInfoNews(b);
        }
        return out.build();
    }

    private JsonObject lightAppById(String id) {
        for (JsonObject a : objects(lightAppSeed, "apps")) {
            if (str(a, "id").equals(id)) return a;
        }
        return null;
    }

    private LightAppOuterClass.LightApp lightApp(JsonObject a) {
        return LightAppOuterClass.LightApp.newBuilder().setId(str(a, "id")).setName(str(a, "name"))
                .setDescription(str(a, "description")).setIcon(base + "files/icon.png").setType(str(a, "type"))
                .setUrl(str(a, "url")).setShowMode(str(a, "show_mode")).build();
    }

    private Object lightAppTypes() {
        LightAppOuterClass.LightAppTypeList.Builder out = LightAppOuterClass.LightAppTypeList.newBuilder();
        for (JsonObject t : objects(lightAppSeed, "types")) {
            out.addTypes(LightAppOuterClass.LightAppType.newBuilder().setType(str(t, "type")).setName(str(t, "name"))
                    .setIcon(base + "files/icon.png"));
        }
        return out.build();
    }

    private Object lightAppsByType(Call c) {
        String type = c.q("type");
        return lightApps(a -> type == null || type.equals(str(a, "type")), c.qInt("page", 1));
    }

    /** Light apps that pass the filter; page 0 means all of them. */
    private Object lightApps(Predicate<JsonObject> filter, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : objects(lightAppSeed, "apps")) if (filter.test(a)) list.add(a);
        if (page > 0) list = page(list, page, LIGHT_APP_PAGE_SIZE);
        LightAppOuterClass.LightAppList.Builder out = LightAppOuterClass.LightAppList.newBuilder();
        for (JsonObject a : list) out.addApps(lightApp(a));
        return out.build();
    }

    private Object lightAppsByIds(Call c) {
        String ids = c.q("ids");
        List<String> wanted = ids == null ? List.of() : List.of(ids.split(","));
        if (wanted.size() > 50) throw new Fail(400, "at most 50 ids");
        return lightApps(a -> wanted.contains(str(a, "id")), 0);
    }

    // ------------------------------------------------------------------------------------ AI

    private Object aiChat(Call c) {
        String message = c.q("message");
        if (message == null) throw new Fail(400, "message missing");
        String lower = message.toLowerCase(Locale.ROOT);
        for (JsonObject a : objects(appSeed, "apps")) {
            if (lower.contains(str(a, "title").toLowerCase(Locale.ROOT))) {
                return Ai.AIChatResponse.newBuilder().setType(Ai.AICmdType.LanunchApp)
                        .setLanunchData(Ai.LanunchData.newBuilder().setPackageName(str(a, "package_name"))).build();
            }
        }
        for (JsonObject cmd : objects(toolsSeed, "commands")) {
            for (JsonElement action : cmd.getAsJsonArray("action")) {
                if (lower.contains(action.getAsString())) {
                    return Ai.AIChatResponse.newBuilder().setType(Ai.AICmdType.AudioRes)
                            .setAudioData(Ai.AudioData.newBuilder()
                                    .setContent(cmd.getAsJsonArray("content").get(0).getAsString())).build();
                }
            }
        }
        throw new Fail(404, "no answer for: " + message);
    }

    private Object commandList() {
        Map<String, Object> out = new HashMap<>();
        out.put("commands", toolsSeed.getAsJsonArray("commands"));
        return out;
    }

    private Object reportCommand(Call c) {
        JsonObject body = c.json();
        if (!body.has("text")) throw new Fail(400, "text missing");
        commandReports.add(body.get("text").getAsString());
        return Result.BaseSuccess.newBuilder().setCode(200).build();
    }

    // ------------------------------------------------------------------ upgrade, cleaner, lyrics

    private Object upgrade(Call c) {
        String channel = c.q("channel");
        if (channel == null) channel = c.ex.getRequestHeaders().getFirst("X-Channel");
        JsonObject all = toolsSeed.getAsJsonObject("upgrade");
        JsonObject u = all.has(channel == null ? "" : channel) ? all.getAsJsonObject(channel) : all.getAsJsonObject("default");
        File apk = dataFile("files", str(u, "file").substring(6));
        return Upgrade.AppUpgrade.newBuilder().setVersionName(str(u, "version_name"))
                .setVersionCode(u.get("version_code").getAsLong()).setDownloadUrl(base + str(u, "file"))
                .setUpdateContent(str(u, "update_content")).setForceUpdate(u.get("force_update").getAsBoolean())
                .setMd5(md5(apk)).setSize(apk.length()).build();
    }

    private Object cleanupConfiguration(Call c) {
        JsonObject all = toolsSeed.getAsJsonObject("cleanup");
        String lang = c.q("lang");
        Map<String, Object> out = new HashMap<>();
        boolean ok = lang != null && all.has(lang) && signed(c);
        out.put("success", ok);
        if (ok) out.put("data", all.getAsJsonArray(lang));
        return out;
    }

    /** The cleaner's sign: md5 of the other parameters, url-encoded, sorted and joined by '&', then the secret. */
    private static boolean signed(Call c) {
        List<String> pairs = new ArrayList<>();
        c.query.forEach((k, v) -> {
            if (!k.equals("sign")) {
                pairs.add(java.net.URLEncoder.encode(k, StandardCharsets.UTF_8) + "=" + java.net.URLEncoder.encode(v, StandardCharsets.UTF_8));
            }
        });
        pairs.sort(null);
        try {
            StringBuilder hex = new StringBuilder();
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((String.join("&", pairs) + "YOUR_SIGN_SECRET").getBytes(StandardCharsets.UTF_8));
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString().equals(c.q("sign"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Object lyricSearch(Call c) {
        String keyword = c.q("keyword") == null ? "" : c.q("keyword");
        List<Map<String, String>> candidates = new ArrayList<>();
        for (JsonObject l : objects(toolsSeed, "lyrics")) {
            if (!keyword.isEmpty() && keyword.contains(str(l, "song"))) {
                Map<String, String> m = new LinkedHashMap<>();
                for (String k : new String[]{"accesskey", "id", "singer", "song"}) m.put(k, str(l, k));
                candidates.add(m);
            }
        }
        Map<String, Object> out = new HashMap<>();
        out.put("status", 200);
        out.put("candidates", candidates);
        return out;
    }

    private Object lyricDownload(Call c) {
        Map<String, Object> out = new HashMap<>();
        for (JsonObject l : objects(toolsSeed, "lyrics")) {
            if (str(l, "id").equals(c.q("id")) && str(l, "accesskey").equals(c.q("accesskey"))) {
                out.put("status", 200);
                out.put("fmt", "lrc");
                out.put("content", Base64.getEncoder().encodeToString(str(l, "lrc").getBytes(StandardCharsets.UTF_8)));
                return out;
            }
        }
        out.put("status", 404);
        return out;
    }

    private Object mcarLyric(Call c) {
        Map<String, Object> out = new HashMap<>();
        String name = c.q("name");
        if ("get.music.info".equals(c.q("method")) && name != null) {
            for (JsonObject l : objects(toolsSeed, "lyrics")) {
                if (name.equals(str(l, "song"))) {
                    Map<String, String> result = new HashMap<>();
                    result.put("img", base + "files/cover.png");
                    result.put("lrc", Base64.getEncoder().encodeToString(str(l, "lrc").getBytes(StandardCharsets.UTF_8)));
                    result.put("key", str(l, "id"));
                    result.put("key1", str(l, "accesskey"));
                    out.put("code", 1);
                    out.put("message", "ok");
                    out.put("result", result);
                    return out;
                }
            }
        }
        out.put("code", 0);
        out.put("message", "no lyric");
        out.put("result", new HashMap<>());
        return out;
    }

    // ------------------------------------------------------------------------------------ helpers

    private File dataFile(String folder, String name) {
        File dir = new File(data, folder);
        File f = new File(dir, name);
        try {
            if (!f.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator) || !f.isFile()) {
                throw new Fail(404, "no file " + name);
            }
        } catch (IOException e) {
            throw new Fail(404, "no file " + name);
        }
        return f;
    }

    private static String md5(File f) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(f.toPath()))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long millis(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    // ------------------------------------------------------------------------ file transfers

    /** Bytes a file transfer writes at a time and the pause after each; 0 sends at full speed. */
    private volatile int transferChunk;
    private volatile long transferPauseMillis;

    /** Slows the file host down, as a weak network does (0 for full speed); only a test calls this. */
    public void throttleFiles(int chunkBytes, long pauseMillis) {
        transferChunk = chunkBytes;
        transferPauseMillis = pauseMillis;
    }

    /**
     * The file host: HEAD gives the length, GET the bytes; a Range "bytes=N-" with N > 0 gets the rest
     * from N (206), as a resumed download asks. Files go without a token, as the APK download does.
     */
    private void handleFileTransfer(HttpExchange ex) throws IOException {
        File f;
        try {
            f = dataFile("files", ex.getRequestURI().getPath().substring(7));
        } catch (Fail e) {
            send(ex, 404, "application/x-protobuf", Result.BaseError.newBuilder().setMessage(e.getMessage()).build().toByteArray());
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        String type = f.getName().endsWith(".png") ? "image/png" : f.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Integer.parseInt(range.substring(6, range.length() - 1));
        }
        if (from > bytes.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            ex.sendResponseHeaders(416, -1);
            ex.close();
            return;
        }
        if (from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        int length = bytes.length - from;
        ex.sendResponseHeaders(from > 0 ? 206 : 200, length == 0 ? -1 : length);
        try (OutputStream out = ex.getResponseBody()) {
            int at = from;
            while (at < bytes.length) {
                int chunk = transferChunk;
                int n = chunk > 0 ? Math.min(chunk, bytes.length - at) : bytes.length - at;
                out.write(bytes, at, n);
                out.flush();
                at += n;
                if (chunk > 0 && at < bytes.length) {
                    try {
                        Thread.sleep(transferPauseMillis);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        } catch (IOException gone) {
            // the client stopped reading (a paused download)
        }
    }
}

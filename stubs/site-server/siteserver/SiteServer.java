// Stand-in for the site's server, which can't be had here: a small HTTP server (the JDK's) that answers
// the requests the app makes — the site API (hello, siteconfig, menus, sites), the site's pages, search
// and sign-in — computing every answer from its data file (site.json, re-read when it changes).
package siteserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SiteServer implements Closeable {
    public static final String DEVICE_HEADER = "X-Tordelor-Device";
    public static final String SESSION_COOKIE = "tordelor_session";
    /** Site API error: the call needs the device's location and the request carried none. */
    public static final int ERROR_LOCATION_REQUIRED = 9;
    public static final int ERROR_UNKNOWN_CALL = 1;

    private static final ObjectMapper JSON = new ObjectMapper();

    private final Path dataFile;
    private final HttpServer server;
    private final String baseUrl;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The credentials this server issued at remembered sign-ins, and whose they are. */
    private final Map<String, String> remembered = new ConcurrentHashMap<>();
    /** Every API call and page request, "METHOD path?query", for whoever checks what the app asked. */
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());
    /** The device ids this server issued: one for each API request that came without X-Tordelor-Device. */
    public final java.util.Set<String> issuedDevices = ConcurrentHashMap.newKeySet();
    private JsonNode data;
    private long dataStamp = -1;

    private static final class Session {
        volatile String user;
        /** "login" or "logout" after a sign-in or sign-out, until the session's next hello tells it. */
        volatile String authEvent;
        /** The page the last sign-in asked to show next (_kgologin_url), for the hello's auth. */
        volatile String authRedirect;
    }

    private SiteServer(Path dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving dataFile on localhost:port (0: any free port). */
    public static SiteServer start(Path dataFile, int port) throws IOException {
        return new SiteServer(dataFile, port);
    }

    /** The data file that ships with the server. */
    public static Path defaultDataFile() {
        return Paths.get(System.getProperty("siteserver.data", "stubs/site-server/site.json"));
    }

    public String baseUrl() {
        return baseUrl;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path file = args.length > 0 ? Paths.get(args[0]) : defaultDataFile();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8421;
        SiteServer running = start(file, port);
        System.out.println("Site server on " + running.baseUrl() + " serving " + file);
    }

    private synchronized JsonNode data() throws IOException {
        long stamp = Files.getLastModifiedTime(dataFile).toMillis() ^ Files.size(dataFile);
        if (data == null || stamp != dataStamp) {
            data = JSON.readTree(dataFile.toFile());
            dataStamp = stamp;
        }
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(exchange.getRequestMethod() + " " + path + (query != null ? "?" + query : ""));
            Map<String, List<String>> params = parseQuery(query);
            Session session = session(exchange);
            JsonNode site = data();
            // Remembered credentials the app sends with a request sign its session in.
            String credentials = first(params, "_kgologin_credentials");
            if (credentials != null && remembered.containsKey(credentials)) {
                session.user = remembered.get(credentials);
            }
            if (path.startsWith("/api/")) {
                api(exchange, site, session, path.substring("/api/".length()), params);
            } else if (path.startsWith("/pages/")) {
                String id = path.substring("/pages/".length());
                JsonNode page = site.path("pages").get(id);
                if (page == null) {
                    html(exchange, site, session, 404, "Not found", "<p>No page " + escape(id) + ".</p>");
                } else {
                    if (page.has("options")) {
                        exchange.getResponseHeaders().add("X-Tordelor-Page-Options", JSON.writeValueAsString(page.get("options")));
                    }
                    // How long a page may be shown from a cache: "pageMaxAgeSeconds" in the data file.
                    exchange.getResponseHeaders().add("Cache-Control", "max-age=" + site.path("pageMaxAgeSeconds").asInt(0));
                    html(exchange, site, session, 200, page.path("title").asText(), page.path("html").asText());
                }
            } else if (path.equals("/login")) {
                login(exchange, site, session, params, query);
            } else if (path.equals("/logout")) {
                if (session.user != null) {
                    session.authEvent = "logout";
                }
                session.user = null;
                // A sign-out that came with the app's return address is sent back there, as a sign-in is.
                String back = first(params, "_kgologin_return");
                if (back != null) {
                    redirect(exchange, appReturn(back, "_kgologin_result=logout"));
                    return;
                }
                html(exchange, site, session, 200, "Signed out", "<p>You are signed out.</p>");
            } else if (path.equals("/search")) {
                search(exchange, site, session, first(params, "q"));
            } else if (path.equals("/") || path.isEmpty()) {
                redirect(exchange, firstPageUrl(site));
            } else {
                html(exchange, site, session, 404, "Not found", "<p>Nothing at " + escape(path) + ".</p>");
            }
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // --- site API ---

    private void api(HttpExchange exchange, JsonNode site, Session session, String name,
            Map<String, List<String>> params) throws IOException {
        String device = exchange.getRequestHeaders().getFirst(DEVICE_HEADER);
        if (device == null || device.isEmpty()) {
            device = UUID.randomUUID().toString();
            issuedDevices.add(device);
        }
        exchange.getResponseHeaders().add(DEVICE_HEADER, device);
        ObjectNode envelope = JSON.createObjectNode();
        JsonNode response;
        switch (name) {
            case "hello":
                boolean located = params.containsKey("_renvitro_lat") && params.containsKey("_renvitro_lon");
                if (site.path("locationRequired").asBoolean(false) && !located) {
                    json(exchange, error(ERROR_LOCATION_REQUIRED, "Location required",
                            "This site needs the device's location (_renvitro_lat, _renvitro_lon)."));
                    return;
                }
                response = hello(site, session);
                break;
            case "siteconfig":
                response = siteConfig(site);
                break;
            case "menus":
                response = menus(site, session);
                break;
            case "sites":
                response = sites(site);
                break;
            default:
                json(exchange, error(ERROR_UNKNOWN_CALL, "Unknown call", "No API call named " + name + "."));
                return;
        }
        hashes(site, session).forEach(envelope::put);
        envelope.set("response", response);
        if (name.equals("hello")) {
            session.authEvent = null;
        }
        json(exchange, envelope);
    }

    private ObjectNode error(int code, String title, String message) {
        ObjectNode body = JSON.createObjectNode();
        ObjectNode error = body.putObject("error");
        error.put("code", code);
        error.put("title", title);
        error.put("message", message);
        return body;
    }

    private ObjectNode hello(JsonNode site, Session session) {
        ObjectNode hello = JSON.createObjectNode();
        hello.put("siteId", site.path("siteId").asText());
        hello.put("title", site.path("title").asText());
        hello.put("url", baseUrl + "/");
        JsonNode tabs = site.path("tabs");
        hello.put("appUrl", firstPageUrl(site));
        ArrayNode items = hello.putArray("tabs");
        for (JsonNode tab : tabs) {
            ObjectNode item = items.addObject();
            item.put("id", tab.path("id").asText());
            item.put("title", tab.path("title").asText());
            item.put("url", pageUrl(tab.path("page").asText()));
            item.put("icon", tab.path("icon").asText());
        }
        ObjectNode login = hello.putObject("login");
        login.put("loginUrl", baseUrl + "/login?_kgologin_action=login");
        login.put("loggedIn", session.user != null);
        login.putNull("authority");
        login.putNull("externalAuthenticationRenviTro");
        if (session.authEvent != null) {
            // The last sign-in or sign-out of this session: the app logs it, then returns to the first tab.
            ObjectNode auth = hello.putObject("auth");
            auth.put("type", session.authEvent);
            auth.put("label", site.path("title").asText());
            auth.put("redirectUrl", session.authRedirect != null ? session.authRedirect : hello.path("appUrl").asText());
            auth.put("url", auth.path("redirectUrl").asText());
        }
        hello.put("trackingEnabled", site.path("trackingEnabled").asBoolean(false));
        return hello;
    }

    private ObjectNode siteConfig(JsonNode site) {
        ObjectNode config = JSON.createObjectNode();
        ObjectNode about = config.putObject("site");
        about.put("title", site.path("title").asText());
        about.put("accentColor", site.path("site").path("accentColor").asText(null));
        config.set("toolbar", site.path("toolbar").deepCopy());
        config.set("theme", site.path("theme").deepCopy());
        return config;
    }

    private ObjectNode menus(JsonNode site, Session session) {
        ObjectNode menus = JSON.createObjectNode();
        menus.set("navigationMenu", absolute(site.path("navigationMenu").deepCopy()));
        menus.set("userMenu", userMenu(site, session));
        return menus;
    }

    /** The user menu follows the session: signed out it offers sign-in, signed in the user's links. */
    private JsonNode userMenu(JsonNode site, Session session) {
        JsonNode menu = site.path("userMenu");
        ObjectNode user = JSON.createObjectNode();
        user.put("title", menu.path("title").asText());
        user.put("closeTitle", menu.path("closeTitle").asText(null));
        JsonNode state = session.user != null ? menu.path("signedIn") : menu.path("signedOut");
        String display = session.user != null ? displayName(site, session.user) : state.path("displayName").asText(null);
        user.put("displayName", display);
        user.put("name", session.user != null ? session.user : state.path("name").asText(null));
        user.set("sections", state.path("sections").deepCopy());
        return absolute(user);
    }

    private ObjectNode sites(JsonNode site) {
        ObjectNode sites = JSON.createObjectNode();
        sites.put("currentSiteId", site.path("siteId").asText());
        ObjectNode only = sites.putArray("sites").addObject();
        only.put("id", site.path("siteId").asText());
        only.put("name", site.path("title").asText());
        only.put("url", baseUrl);
        return sites;
    }

    /** Hashes of the data each call answers with; they change when the data (or the session's login) changes. */
    private Map<String, String> hashes(JsonNode site, Session session) throws IOException {
        Map<String, String> hashes = new LinkedHashMap<>();
        hashes.put("helloApiHash", hash(hello(site, session)));
        hashes.put("navigationMenuApiHash", hash(site.path("navigationMenu")));
        hashes.put("userMenuApiHash", hash(userMenu(site, session)));
        hashes.put("siteConfigApiHash", hash(siteConfig(site)));
        hashes.put("messagingApiHash", hash(site.path("messaging")));
        return hashes;
    }

    private static String hash(JsonNode node) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(JSON.writeValueAsBytes(node));
            return HexFormat.of().formatHex(digest, 0, 8);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    // --- pages ---

    /**
     * The sign-in page. A successful sign-in that came with the app's return address
     * (_kgologin_return) is sent back there with its result; a remembered one carries credentials.
     */
    private void login(HttpExchange exchange, JsonNode site, Session session, Map<String, List<String>> params,
            String query) throws IOException {
        String message = "";
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            Map<String, List<String>> form = parseQuery(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            String username = first(form, "username");
            String password = first(form, "password");
            for (JsonNode user : site.path("users")) {
                if (user.path("username").asText().equals(username) && user.path("password").asText().equals(password)) {
                    session.user = username;
                    session.authEvent = "login";
                    session.authRedirect = first(params, "_kgologin_url");
                    String back = first(params, "_kgologin_return");
                    if (back != null) {
                        String next = session.authRedirect != null ? session.authRedirect
                                : firstPageUrl(site);
                        back = appReturn(back, "_kgologin_result=login&_kgologin_label="
                                + encode(site.path("title").asText()) + "&_kgologin_url=" + encode(next));
                        if ("1".equals(first(form, "remember"))) {
                            String token = UUID.randomUUID().toString();
                            remembered.put(token, username);
                            back += "&_kgologin_credentials=" + token + "&_kgologin_remember=1";
                        }
                        redirect(exchange, back);
                        return;
                    }
                    html(exchange, site, session, 200, "Signed in", "<p>Signed in as " + escape(displayName(site, username)) + ".</p>");
                    return;
                }
            }
            message = "<p class=\"error\">Wrong user name or password.</p>";
        }
        html(exchange, site, session, 200, "Sign in", message
                + "<form method=\"post\" action=\"/login" + (first(params, "_kgologin_return") != null ? "?" + escape(query) : "") + "\">"
                + "<input name=\"username\" placeholder=\"User name\"><input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<label><input name=\"remember\" type=\"checkbox\" value=\"1\">Remember me</label>"
                + "<button type=\"submit\">Sign in</button></form>");
    }

    private void search(HttpExchange exchange, JsonNode site, Session session, String query) throws IOException {
        StringBuilder results = new StringBuilder("<ul>");
        String needle = query == null ? "" : query.toLowerCase();
        site.path("pages").fields().forEachRemaining(entry -> {
            String text = (entry.getValue().path("title").asText() + " " + entry.getValue().path("html").asText()).toLowerCase();
            if (!needle.isEmpty() && text.contains(needle)) {
                results.append("<li><a href=\"/pages/").append(entry.getKey()).append("\">")
                        .append(escape(entry.getValue().path("title").asText())).append("</a></li>");
            }
        });
        html(exchange, site, session, 200, "Search", "<p>Results for " + escape(needle) + "</p>" + results.append("</ul>"));
    }

    /** A site page; its headers carry the current menu and config hashes and the unread message count. */
    private void html(HttpExchange exchange, JsonNode site, Session session, int status, String title, String body)
            throws IOException {
        Map<String, String> hashes = hashes(site, session);
        exchange.getResponseHeaders().add("x-tordelor-page-navigationmenuapihash", hashes.get("navigationMenuApiHash"));
        exchange.getResponseHeaders().add("x-tordelor-page-usermenuapihash", hashes.get("userMenuApiHash"));
        exchange.getResponseHeaders().add("x-tordelor-page-siteconfigapihash", hashes.get("siteConfigApiHash"));
        exchange.getResponseHeaders().add("x-tordelor-page-unreadmessagecount", site.path("messaging").path("unread").asText("0"));
        String page = "<!DOCTYPE html><html><head><title>" + escape(title) + "</title></head><body>" + body + "</body></html>";
        send(exchange, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // --- helpers ---

    /** The app's return address (_kgologin_return) with the result parameters added. */
    private static String appReturn(String back, String result) {
        return back + (back.contains("?") ? "&" : "?") + result;
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().add("Location", location);
        send(exchange, 302, "text/plain", new byte[0]);
    }

    private static String encode(String text) {
        return java.net.URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private Session session(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE) && sessions.containsKey(pair[1])) {
                    return sessions.get(pair[1]);
                }
            }
        }
        String id = UUID.randomUUID().toString();
        Session session = new Session();
        sessions.put(id, session);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/");
        return session;
    }

    private static String displayName(JsonNode site, String username) {
        for (JsonNode user : site.path("users")) {
            if (user.path("username").asText().equals(username)) {
                return user.path("displayName").asText(username);
            }
        }
        return username;
    }

    private String pageUrl(String page) {
        return baseUrl + "/pages/" + page;
    }

    /** The first tab's page: the app's start address, where the root and a sign-in without a return address lead. */
    private String firstPageUrl(JsonNode site) {
        return pageUrl(site.path("tabs").path(0).path("page").asText("home"));
    }

    /** Turns the site-relative links ("/pages/maps") of a menu into absolute ones. */
    private <T extends JsonNode> T absolute(T node) {
        if (node.isObject()) {
            ObjectNode object = (ObjectNode) node;
            List<String> names = new ArrayList<>();
            object.fieldNames().forEachRemaining(names::add);
            for (String name : names) {
                JsonNode value = object.get(name);
                if (value.isTextual() && value.asText().startsWith("/") && (name.endsWith("Url") || name.equals("link") || name.equals("url"))) {
                    object.put(name, baseUrl + value.asText());
                } else {
                    absolute(value);
                }
            }
        } else if (node.isArray()) {
            node.forEach(this::absolute);
        }
        return node;
    }

    private void json(HttpExchange exchange, JsonNode body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", JSON.writeValueAsBytes(body));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, List<String>> parseQuery(String query) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String part : query.split("&")) {
            String[] pair = part.split("=", 2);
            String name = URLDecoder.decode(pair[0], StandardCharsets.UTF_8);
            String value = pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "";
            params.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
        }
        return params;
    }

    private static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

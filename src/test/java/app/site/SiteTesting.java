package app.site;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.api.sequence.GeneralApiResponse;
import siteserver.SiteServer;
import tordelor.auth.AppStorage;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.activity.ModuleActivity;

/** What the site tests share: the app started as the user starts it, link taps, the site's side. */
public final class SiteTesting {
    private SiteTesting() {
    }

    /** Clears the site server's logs, so a test reads only what its own app asked. */
    public static void clearLogs(SiteServer server) {
        server.requests.clear();
        server.issuedDevices.clear();
    }

    /** Opens the launcher on a connected device; waits until the site's answers are stored and a page shows. */
    public static ModuleActivity startApp() {
        AppHarness.connectNetwork();
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        AppHarness.settle(20_000, () -> stored("sitesResponseJson") != null && stored("menusResponseJson") != null
                && shownWebView(activity) != null && Shadows.shadowOf(shownWebView(activity)).getLastLoadDataWithBaseURL() != null);
        return activity;
    }

    public static String stored(String key) {
        return AppStorage.getAppPreferences().getString(key, null);
    }

    public static GeneralApiResponse storedGeneralResponse() {
        return GeneralApiResponse.fromJson(stored("generalApiResponseKey"));
    }

    /** The web view of the tab on screen. */
    public static WebView shownWebView(Activity activity) {
        return welbemex.tordelor.activity.MainScreen.shownWebView(activity);
    }

    /** The app's session cookie for the site, as its web views hold it. */
    public static String cookie(String baseUrl) {
        return CookieManager.getInstance().getCookie(baseUrl);
    }

    /** The user signs in on the site's login form, in the app's session. */
    public static void signIn(String baseUrl, String user, String password) throws IOException {
        send(baseUrl + "/login", "username=" + user + "&password=" + password);
    }

    /** An answer of the site in the app's session (cookie and device id), as JSON. */
    public static JsonNode ask(String url) throws IOException {
        return new ObjectMapper().readTree(send(url, null));
    }

    /** The user's browser, in the app's session, sends a login form to [url]; returns where the site sends it next, or null. */
    public static String submit(String url, String form) throws IOException {
        HttpURLConnection connection = connect(url, form);
        connection.getResponseCode();
        return connection.getHeaderField("Location");
    }

    private static String send(String url, String form) throws IOException {
        try (InputStream in = connect(url, form).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static HttpURLConnection connect(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        String cookie = cookie(url);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        if (TordelorSite.deviceId != null) {
            connection.setRequestProperty(SiteServer.DEVICE_HEADER, TordelorSite.deviceId);
        }
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    /** A copy of the shipped data file, to change while the app runs. */
    public static Path copyOfData() throws IOException {
        Path copy = Files.createTempFile("site", ".json");
        copy.toFile().deleteOnExit();
        Files.copy(SiteServer.defaultDataFile(), copy, StandardCopyOption.REPLACE_EXISTING);
        return copy;
    }

    /** Replaces text in a data file (the server re-reads it). */
    public static void edit(Path data, String from, String to) throws IOException {
        String text = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        if (!text.contains(from)) {
            throw new IllegalArgumentException(from);
        }
        Files.write(data, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }
}

package app.webview;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import app.content.TabPipelines;
import app.dependencies.EntryPointDependenciesHolder;
import app.dependencies.EntryPointDependenciesImpl;
import au.edu.uow.myuow.R;
import siteserver.SiteServer;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.activity.ModuleActivity;

/**
 * Drives the main screen as a user and the WebView engine would: opens ModuleActivity against the
 * stand-in site, taps links in the shown page (the WebView asks its client first), submits forms
 * (the intercept script reports them, then the WebView sends the POST).
 */
public final class PageDriver {
    public final ActivityController<ModuleActivity> controller;
    public final ModuleActivity activity;
    public final SiteServer server;

    private PageDriver(SiteServer server) {
        this.server = server;
        AppHarness.connectNetwork();
        controller = Robolectric.buildActivity(ModuleActivity.class).setup();
        activity = controller.get();
        settle(20_000, () -> page() != null);
    }

    /** The app's main screen with its first tab's page shown. */
    public static PageDriver open(SiteServer server) {
        return new PageDriver(server);
    }

    public static EntryPointDependenciesImpl graph() {
        return (EntryPointDependenciesImpl) EntryPointDependenciesHolder.INSTANCE.getDependencies(
                welbemex.tordelor.application.TordelorApplication.instance);
    }

    public WebView webView() {
        return activity.findViewById(R.id.web_view);
    }

    public WebViewClient client() {
        return Shadows.shadowOf(webView()).getWebViewClient();
    }

    /** The URL of the page the app put into the shown WebView, or null. */
    public String page() {
        WebView view = webView();
        ShadowWebView.LoadDataWithBaseURL data = view == null ? null : Shadows.shadowOf(view).getLastLoadDataWithBaseURL();
        return data == null ? null : data.baseUrl;
    }

    public String html() {
        return Shadows.shadowOf(webView()).getLastLoadDataWithBaseURL().data;
    }

    /** A link tap: true when the app took the navigation over, false when the WebView loads it. */
    public boolean tap(String url) {
        boolean taken = client().shouldOverrideUrlLoading(webView(), request(url, "GET", new HashMap<>()));
        settle(1_500, () -> false);
        return taken;
    }

    /** A form submit seen by the intercept script, then the WebView's POST; returns the client's answer. */
    public WebResourceResponse submit(String url, String json, String contentType) throws Exception {
        Object bridge = Shadows.shadowOf(webView()).getJavascriptInterface("interception");
        bridge.getClass().getMethod("onRequest", String.class, String.class, String.class, String.class, boolean.class)
                .invoke(bridge, "POST", url, json, contentType, false);
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", page());
        WebResourceResponse response = client().shouldInterceptRequest(webView(), request(url, "POST", headers));
        return response;
    }

    /** The WebView showing a page it loaded itself (start, commit), with the document's title. */
    public void show(String url) {
        Shadows.shadowOf(webView()).pushEntryToHistory(url);
        client().onPageStarted(webView(), url, null);
        client().onPageCommitVisible(webView(), url);
        client().onPageFinished(webView(), url);
        settle(300, () -> false);
    }

    public int depth() {
        return TabPipelines.activePipeline(graph().getContentRequestPipeline().state.getValue()).stack.size.getValue();
    }

    /** Every text shown on the screen, in order. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The site requests made since [from] (an index into server.requests). */
    public List<String> requestsSince(int from) {
        synchronized (server.requests) {
            return new ArrayList<>(server.requests.subList(from, server.requests.size()));
        }
    }

    public void settle(long millis, java.util.function.BooleanSupplier done) {
        AppHarness.settle(millis, done);
    }

    public static WebResourceRequest request(String url, String method, Map<String, String> headers) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return method; }
            public Map<String, String> getRequestHeaders() { return headers; }
        };
    }

    /** The WebView engine's title: the loaded document's title element (Robolectric's gives the URL). */
    @Implements(WebView.class)
    public static class TitledWebView extends ShadowWebView {
        @Implementation
        @Override
        protected String getTitle() {
            LoadDataWithBaseURL data = getLastLoadDataWithBaseURL();
            String html = data == null ? "" : data.data;
            int start = html.indexOf("<title>");
            int end = html.indexOf("</title>");
            return start >= 0 && end > start ? html.substring(start + 7, end) : getUrl();
        }
    }
}

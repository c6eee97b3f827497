package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;
import android.webkit.CookieManager;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDownloadManager;

import app.webview.PageDriver;
import welbemex.tordelor.AppTestBase;

/** Job 15: downloads from pages and webcal links go to the system DownloadManager, with a message. */
public class DownloadTest extends AppTestBase {

    @Test
    public void pageDownloadsAndWebcalLinks() {
        PageDriver app = PageDriver.open(server);
        ShadowDownloadManager downloads = Shadows.shadowOf(
                (DownloadManager) app.activity.getSystemService(Context.DOWNLOAD_SERVICE));
        CookieManager.getInstance().setCookie("http://localhost:8421", "tordelor_session=abc");

        // The WebView hands a download over: it is enqueued with the site's cookies, under the name and type
        // the site gave it, and the user told.
        Shadows.shadowOf(app.webView()).getDownloadListener().onDownloadStart("http://localhost:8421/files/get?id=7",
                "agent", "attachment; filename=\"report.pdf\"", "application/pdf", 10);
        app.settle(3_000, () -> downloads.getRequestCount() == 1);
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest pdf = enqueued(downloads, 0);
        assertEquals("http://localhost:8421/files/get?id=7", pdf.getUri().toString());
        assertTrue(pdf.getRequestHeaders().toString(), pdf.getRequestHeaders().toString().contains("tordelor_session=abc"));
        assertEquals("report.pdf", String.valueOf(pdf.getTitle()));
        assertTrue(String.valueOf(pdf.getDestination()), pdf.getDestination().toString().endsWith("/report.pdf"));
        assertEquals("application/pdf", String.valueOf(pdf.getMimeType()));
        assertTrue(app.texts(), app.texts().contains("report.pdf"));

        // A webcal link is fetched over https.
        assertTrue(app.tap("webcal://localhost:8421/calendar/events.ics"));
        app.settle(3_000, () -> downloads.getRequestCount() == 2);
        assertEquals("https://localhost:8421/calendar/events.ics", enqueued(downloads, 1).getUri().toString());
        assertTrue(app.texts(), app.texts().contains("events.ics"));

        // A download the system cannot take is reported as failed.
        Shadows.shadowOf(app.webView()).getDownloadListener().onDownloadStart("ftp://localhost/file.bin", "agent", "", "", 1);
        app.settle(3_000, () -> app.texts().contains("could not be started"));
        assertEquals(2, downloads.getRequestCount());
        assertTrue(app.texts(), app.texts().contains("could not be started"));
    }

    /** The [index]th request enqueued (ids are counted by the DownloadManager). */
    private static ShadowDownloadManager.ShadowRequest enqueued(ShadowDownloadManager downloads, int index) {
        java.util.List<DownloadManager.Request> found = new java.util.ArrayList<>();
        for (long id = -1; id < 100 && found.size() <= index; id++) {
            if (downloads.getRequest(id) != null) {
                found.add(downloads.getRequest(id));
            }
        }
        return Shadows.shadowOf(found.get(index));
    }
}

/*
 * Runs the whole app under Robolectric with native graphics and records what the launcher screen
 * ends up showing. The class hooks start the site server before the one test and close it
 * afterwards. The test brings the network up, builds ModuleActivity through its full lifecycle and
 * waits until a web view has been handed page data. It then renders the decor view to a PNG and
 * walks the same view tree into a text dump. showsPage and dump share one rule: a view whose own
 * visibility is not VISIBLE is skipped together with its whole subtree.
 */
package welbemex.tordelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import siteserver.SiteServer;
import welbemex.tordelor.activity.ModuleActivity;

/**
 * The start command: starts the stand-in site server at the manifest's TordelorURL, creates the app
 * under Robolectric, opens the launcher activity, lets it settle, then writes a screenshot and a text
 * dump of the visible views to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Shared by the class hooks and read by start() for the base URL it prints; it is set only
     * once startSiteServer has run.
     */
    private static SiteServer server;

    @BeforeClass
    public static void startSiteServer() throws IOException {
        server = AppHarness.startSiteServer();
    }

    @AfterClass
    public static void stopSiteServer() {
        server.close();
    }

    @Test
    public void start() throws Exception {
        AppHarness.connectNetwork();
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The first wait ends once some visible web view has page data. The second wait's
        // condition never holds, so only its time limit ends it, which gives late layout and
        // drawing a moment to land before the capture.
        AppHarness.settle(20_000, () -> showsPage(root));
        AppHarness.settle(500, () -> false);

        Path out = Paths.get("target", "start");
        Files.createDirectories(out);
        // A root that has not been laid out reports 0 by 0, and Bitmap.createBitmap rejects a zero
        // width or height, so each side is clamped to at least 1 pixel; for example a 0 x 1920
        // root gives a 1 x 1920 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws; PNG is lossless, so the
        // quality value of 100 has no effect on the output.
        try (OutputStream png = new FileOutputStream(out.resolve("screen.png").toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder dump = new StringBuilder();
        dump(root, "", dump);
        // Files.write creates or truncates views.txt, so each run replaces the previous dump.
        Files.write(out.resolve("views.txt"), dump.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("Started " + activity.getClass().getName() + " against " + server.baseUrl()
                + "; wrote " + out.resolve("screen.png") + " and " + out.resolve("views.txt"));
        System.out.print(dump);
    }

    /**
     * Returns true as soon as any visible web view in the subtree has a recorded
     * loadDataWithBaseURL call. Pages started with loadUrl are not counted, because only the
     * shadow's last loadDataWithBaseURL record is read.
     */
    private static boolean showsPage(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof WebView) {
            return Shadows.shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsPage(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        // An id of zero or below means the view has no id. A positive id that is not a resource,
        // such as one from View.generateViewId, makes getResourceEntryName throw
        // Resources.NotFoundException, a RuntimeException, so the raw number is written instead.
        if (view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        // Empty texts are left out, so a TextView with no text shows only its class name and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL page = Shadows.shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            if (page != null) {
                // Runs of whitespace in the HTML, newlines included, collapse to single spaces so
                // each web view stays on one line; for example "<p>\n  Hi</p>" becomes "<p>
                // Hi</p>".
                out.append(" url=").append(page.baseUrl).append(" html=").append(page.data.replaceAll("\\s+", " "));
            }
        }
        out.append('\n');
        // Each child is indented two spaces more than its parent, so a view's depth can be read
        // from its leading spaces.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}

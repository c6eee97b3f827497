/*
 * Checks that app-op notes are logged under the DataAccessAuditing tag. A Timber tree collects
 * only that tag's messages. Robolectric's AppOpsManager shadow then simulates an asynchronous note
 * and a synchronous one, and the collected messages are compared. The asynchronous entry carries
 * the note's message where a stack trace would stand. The synchronous one carries a Throwable's
 * stack, starting in AppOpsAuditor's NotedCallback.
 */
package tordelor.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.AsyncNotedAppOp;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import timber.log.Timber;
import welbemex.tordelor.AppTestBase;

/** Job 24: on API 30+ the app logs each access to private data the system notes for it. */
public class AppOpsAuditorTest extends AppTestBase {

    @Test
    public void notedAccessIsLoggedUnderDataAccessAuditing() {
        List<String> log = new ArrayList<>();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Other tags are dropped, so unrelated logging cannot shift the list indexes the
                // assertions use.
                if ("DataAccessAuditing".equals(tag)) {
                    log.add(message);
                }
            }
        });
        AppOpsManager appOps = app().getSystemService(AppOpsManager.class);
        Shadows.shadowOf(appOps).simulateAsyncOpNoted(new AsyncNotedAppOp(AppOpsManager.OP_COARSE_LOCATION,
                Process.myUid(), null, "location for the hello", System.currentTimeMillis()));
        // Idling the main looper lets any callback queued there run before the log is read.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Private data accessed - noted in onAsyncNoted callback function."
                + "\nOperation: android:coarse_location\nStack trace:\nlocation for the hello"), log);

        // A synchronous note carries the stack of the code that accessed the data.
        Shadows.shadowOf(appOps).noteOp(AppOpsManager.OP_CAMERA, Process.myUid(), app().getPackageName());
        // Index 1 holds only if the asynchronous entry was logged first and alone; the entry
        // itself is the failure message.
        assertTrue(log.get(1), log.get(1).startsWith("Private data accessed - noted in onSelfNoted callback function.\nOperation: android:camera\nStack trace:\njava.lang.Throwable\n\tat tordelor.auth.AppOpsAuditor$NotedCallback"));
    }
}

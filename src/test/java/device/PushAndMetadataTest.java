package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import app.webview.PageDriver;
import timber.log.Timber;
import welbemex.tordelor.AppTestBase;

/** Job 22: device metadata kept current; push registration once the app is up (no push backend here). */
public class PushAndMetadataTest extends AppTestBase {

    @Test
    public void metadataAndPushRegistration() {
        List<String> log = new CopyOnWriteArrayList<>();
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        });
        PageDriver app = PageDriver.open(server);
        String installation = app().deviceMetadata.getInstallationId();
        String session = app().deviceMetadata.getSessionId();

        // The screen coming up refreshed the metadata the push backend gets.
        java.util.Map<String, String> metadata = DeviceMetadataStore.get().getValues().getValue();
        assertEquals("android", metadata.get("os"));
        assertEquals(app().getPackageName(), metadata.get("app_id"));
        assertEquals(installation, metadata.get("installation_id"));
        assertEquals(session, metadata.get("session_id"));

        // With the tabs up, push registration runs; without Parse keys it is skipped, not failed.
        app.settle(3_000, () -> log.stream().anyMatch(m -> m.contains("push registration")));
        assertTrue(log.toString(), log.contains("push registration skipped: no push backend configured"));
        assertFalse(PushInitializer.isParseInitialized());
    }
}

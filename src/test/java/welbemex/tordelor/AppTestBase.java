package welbemex.tordelor;

import java.io.IOException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dependencies.EntryPointDependenciesHolder;
import app.dependencies.EntryPointDependenciesImpl;
import siteserver.SiteServer;
import welbemex.tordelor.application.TordelorApplication;

/**
 * Base of the tests that run the whole app: Robolectric creates TordelorApplication from the manifest
 * for each test, with the stand-in site server running. The app's process-wide state (Koin, the
 * object graph, cached preferences) is cleared after each test, as a new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static SiteServer server;

    @BeforeClass
    public static void startSiteServer() throws IOException {
        server = AppHarness.startSiteServer();
    }

    @AfterClass
    public static void stopSiteServer() {
        server.close();
    }

    @After
    public void endProcess() {
        AppHarness.endProcess();
    }

    protected static TordelorApplication app() {
        return TordelorApplication.instance;
    }

    protected static EntryPointDependenciesImpl graph() {
        return (EntryPointDependenciesImpl) EntryPointDependenciesHolder.INSTANCE.getDependencies(app());
    }
}

package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.dependencies.EntryPointDependenciesImpl;
import app.renvitro.ContentItem;
import au.edu.uow.myuow.R;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;
import welbemex.tordelor.activity.ModuleActivity;

/**
 * Job 4: back closes a full-screen view first, then pops the tab's stack, then goes from another tab
 * to tab 0; at the root of tab 0 the activity finishes.
 */
public class BackPressTest extends AppTestBase {

    @Test
    public void backClosesFullScreenThenPopsThenTabZeroThenLeaves() {
        AppHarness.connectNetwork();
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        Screen screen = new Screen(activity);
        String home = server.baseUrl() + "/pages/home";
        String maps = server.baseUrl() + "/pages/maps";
        AppHarness.settle(15_000, () -> screen.shows(home));

        // A menu link opens a page on the tab's stack.
        EntryPointDependenciesImpl.showMenu(graph(), ContentItem.parse(maps));
        AppHarness.settle(10_000, () -> screen.shows(maps));

        // The page's full-screen view (video) is closed first, and the page is told.
        AtomicBoolean told = new AtomicBoolean();
        Shadows.shadowOf(screen.webView()).getWebChromeClient().onShowCustomView(new View(activity), () -> told.set(true));
        ViewGroup fullScreen = activity.findViewById(R.id.screen_view_model_custom_view);
        assertEquals(View.VISIBLE, fullScreen.getVisibility());
        screen.back();
        assertEquals(View.GONE, fullScreen.getVisibility());
        assertEquals(0, fullScreen.getChildCount());
        assertTrue(told.get());
        assertTrue(screen.shows(maps));

        // Then the tab's stack pops.
        screen.back();
        AppHarness.settle(10_000, () -> screen.shows(home));
        assertTrue(screen.shows(home));

        // From another tab's root, back goes to tab 0.
        screen.tapTab(1);
        AppHarness.settle(10_000, () -> screen.shows(server.baseUrl() + "/pages/news"));
        screen.back();
        AppHarness.settle(10_000, () -> screen.shows(home));
        assertEquals(0, graph().getContentRequestPipeline().state.getValue().activePipelineIndex);
        assertFalse(activity.isFinishing());

        // At the root of tab 0 the activity goes.
        screen.back();
        assertTrue(activity.isFinishing());
    }
}

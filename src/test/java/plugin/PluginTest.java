/*
 * Drives the main screen through plugin links and checks where each one is routed. A tapped link
 * to a plugin activity is expected to start it for result, with the link's query parameters as
 * extras, and a result carrying a URL is expected to show that page on the main screen. Version
 * numbers decide whether a plugin is picked at all, and a connected service plugin answers in a
 * modal content presenter. The fullscreen plugin screen is bound by hand, and its toolbar, menu
 * and drawer are checked. The app answers asynchronously, so each step waits with
 * AppHarness.settle before asserting.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.binder.BinderRegistry;
import app.content.binding.ScreenViewModel;
import app.databinding.ModuleScreenBinding;
import app.databinding.ScreenViewModelBinding;
import tordelor.auth.PluginRegistry;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;
import welbemex.tordelor.DemoPluginActivity;
import welbemex.tordelor.DemoPluginService;
import welbemex.tordelor.activity.MainScreen;
import welbemex.tordelor.activity.ModuleActivity;

/** Job 20: plugins declared in the manifest serve links in pages, and hand URLs back. */
public class PluginTest extends AppTestBase {
    /**
     * The page the plugin hands back; the first test passes only once the main screen shows this
     * same URL.
     */
    private static final String LIBRARY = "http://localhost:8421/pages/library";

    /** A link in a page that stands for the app URL [appUrl] (the web page is its fallback). */
    private static String embedded(String appUrl) {
        return "http://localhost:8421/pages/news?_renvitro_embedded=" + Uri.encode(appUrl);
    }

    @Test
    public void pluginLinkOpensThePluginAndItsUrlResultOpensOnTheMainScreen() {
        ModuleActivity main = MainScreen.open();
        assertTrue(MainScreen.tapLink(main, embedded("tordelor://demo/room?_renvitro_version=2&room=B12")));
        // The start is asynchronous, so peek, which leaves the request queued, is polled for up to
        // two seconds; the get on the next line then takes it off the queue.
        AppHarness.settle(2_000, () -> Shadows.shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        // receiveResult below is given this started intent, so the plugin's result is routed back
        // under the same request code, 45.
        assertEquals(45, started.requestCode);
        assertEquals(DemoPluginActivity.class.getName(), started.intent.getComponent().getClassName());
        // Each query parameter of the app URL is expected as a string extra, and the full app URL
        // under originalRenviTro.
        assertEquals("B12", started.intent.getStringExtra("room"));
        assertEquals("tordelor://demo/room?_renvitro_version=2&room=B12", started.intent.getStringExtra("originalRenviTro"));

        // The plugin hands a URL back (result 111): the main screen opens it.
        Shadows.shadowOf(main).receiveResult(started.intent, 111, new Intent().putExtra("url", LIBRARY));
        assertEquals(LIBRARY, MainScreen.awaitPage(main, LIBRARY));
    }

    @Test
    public void pluginVersionsAndConnectedServicePluginsDecideTheRoute() {
        ModuleActivity main = MainScreen.open();
        // Without _renvitro_version the link asks for version 1: too old for "demo" (2), so no plugin opens.
        MainScreen.tapLink(main, embedded("tordelor://demo/room?room=B12"));
        // The condition never holds, so the main looper runs for the whole second, giving a
        // wrongly chosen route time to start an activity before the null check.
        AppHarness.settle(1_000, () -> false);
        assertNull(Shadows.shadowOf(main).getNextStartedActivityForResult());

        // The app URL itself opens the plugin too; versions compare as numbers: 10 is above the plugin's 2.
        assertTrue(MainScreen.tapLink(main, "tordelor://demo/room?_renvitro_version=10"));
        AppHarness.settle(2_000, () -> Shadows.shadowOf(main).peekNextStartedActivityForResult() != null);
        assertEquals(DemoPluginActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A service plugin, once connected, gets its requests as native content requests: the modal shows one.
        PluginService service = PluginRegistry.pluginsByUrl.get("demoservice");
        DemoPluginService instance = Robolectric.setupService(DemoPluginService.class);
        // Robolectric does not bind services by itself, so the test hands the connection the
        // binder from the service's own onBind, as the system would once bound.
        service.connection.onServiceConnected(new ComponentName(app(), DemoPluginService.class), instance.onBind(null));
        assertTrue(MainScreen.tapLink(main, embedded("tordelor://demoservice/list?_renvitro_version=1")));
        navigation.ContentPresenter modal = graph().getContentPresenter();
        // activeView is only waited on; the dialog and its text are checked after it is set.
        AppHarness.settle(2_000, () -> modal.activeView != null);
        assertTrue(modal.modalFragment.getDialog().isShowing());
        assertEquals("tordelor://demoservice/list?_renvitro_version=1", ((TextView) modal.activeView).getText().toString());
    }

    @Test
    public void fullscreenPluginScreenShowsTheSiteToolbarAndMenu() {
        ModuleActivity main = MainScreen.open();
        ScreenViewModel root = graph().getScreenViewModel();
        // The fullscreen model is built from the root model's toolbar and its current header
        // value, so the site's toolbar title is expected in it.
        FullscreenPluginScreenViewModel screen = new FullscreenPluginScreenViewModel(root.toolbar, root.header.getValue());
        ScreenViewModelBinding binding = ScreenViewModelBinding.inflate(main.getLayoutInflater());
        main.setContentView(binding.getRoot());
        // Koin's get is called from Java with a Kotlin class reference, no qualifier and no
        // parameters.
        BinderRegistry services = org.koin.core.context.GlobalContext.INSTANCE.get()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null);
        services.binderFor(screen).bind(LifecycleOwnerKt.getLifecycleScope(main), binding, screen);
        // The menu fills asynchronously; once "Maps" is there, the toolbar and "Library" are
        // checked in the same state.
        AppHarness.settle(2_000, () -> text(binding.navigationMenuContainer).contains("Maps"));
        assertTrue(text(binding.toolbarContainer).contains("Tordelor Demo"));
        assertTrue(text(binding.navigationMenuContainer), text(binding.navigationMenuContainer).contains("Library"));

        // The data-bound layout of the screen: drawer locked closed; its opening reaches the menu.
        ModuleScreenBinding layout = DataBindingUtil.inflate(LayoutInflater.from(main), au.edu.uow.myuow.R.layout.activity_full_screen_plugin, null, false);
        // executePendingBindings on the next line applies this model at once, so the lock mode
        // read afterwards already reflects it.
        layout.setVariable(0, new FullscreenPluginViewModel(root.toolbar, screen.navigationMenuViewModel));
        layout.executePendingBindings();
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, layout.drawerLayout.getDrawerLockMode(android.view.Gravity.START));
        main.setContentView(layout.getRoot());
        // A condition that never holds runs the looper for the whole 200 ms after the layout
        // becomes the content view, before the drawer is opened.
        AppHarness.settle(200, () -> false);
        // false opens without animation, so the menu model's open flag can be read with no frames
        // drawn.
        layout.drawerLayout.openDrawer(android.view.Gravity.START, false);
        assertEquals(Boolean.TRUE, screen.navigationMenuViewModel.menuOpen.getValue());
    }

    /**
     * Flattens a view tree, depth first, into one string: a TextView gives its text followed by
     * "|", a group joins its children's strings in order, and any other view gives "". A group
     * holding TextViews "Maps" and "Library" gives "Maps|Library|". Visibility is not checked, so
     * hidden text counts too.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

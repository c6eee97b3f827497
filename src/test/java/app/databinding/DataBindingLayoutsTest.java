/*
 * Inflates the app's data-binding layouts in a themed context and checks that each gives its
 * generated binding class and that bound state reaches the views. The bind helper inflates into a
 * shared FrameLayout, sets variable 0 to the state and flushes the bindings. Live values changed
 * afterwards show only once the main looper is idled. The second test calls the generated
 * DataBinderMapperImpl directly to check how it treats the root view's tag.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.state.TabsState;
import article.ContentItem;
import au.edu.uow.myuow.R;
import dependencies.ViewModelDependencies;
import plugin.FullscreenPluginViewModel;
import theme.ColorSet;
import toolbar.BackState;
import toolbar.HiddenState;
import toolbar.NavigationState;
import toolbar.ToolbarViewModel;

/** Job 23: the data-binding layouts, inflated through DataBindingUtil and the app's DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingLayoutsTest {
    /**
     * Wrapping the application in AppTheme gives the inflated layouts the app's theme attributes
     * rather than the bare application context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Shared parent for every inflation: bind attaches to it, while the class checks pass it
     * without attaching.
     */
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Sets variable id 0, so this relies on each layout's state variable having that id.
     * executePendingBindings applies the first values at once instead of on the next frame.
     */
    private <T extends ViewDataBinding> T bind(int layout, Object state) {
        T binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, true);
        binding.setVariable(0, state);
        binding.executePendingBindings();
        return binding;
    }

    /**
     * Each of the ten layouts gets its binding class; the message article, the toolbar, the tabs pager and
     * the full-screen plugin screen show their state, and follow its live values.
     */
    @Test
    public void layoutsBindTheirStates() {
        Object[][] classes = {
            {R.layout.navigation_menu_footer_view_model, ButtonBinding.class},
            {R.layout.navigation_menu_link_view_model, LinkBinding.class},
            {R.layout.navigation_menu_section_header_view_model, SpacerBinding.class},
            {R.layout.navigation_menu_section_heading_view_model, SearchViewBinding.class},
            {R.layout.navigation_menu_view_model, RecyclerBusyBoxBinding.class},
            {R.layout.message_center_view_model, ListBinding.class},
        };
        // Each layout is inflated without attaching, and only the runtime class of the returned
        // binding is compared.
        for (Object[] layout : classes) {
            assertSame(layout[1], DataBindingUtil.inflate(LayoutInflater.from(context), (Integer) layout[0], parent, false).getClass());
        }

        MutableLiveData<String> body = new MutableLiveData<>("First body");
        ArticleBinding article = bind(R.layout.communicate_message_view_model,
                new ContentItem("Exam timetable", "Student office", new SpannedString("1 June"), body));
        assertEquals("Exam timetable", article.titleView.getText().toString());
        assertEquals("Student office", article.subtitleView.getText().toString());
        assertEquals("1 June", article.dateView.getText().toString());
        // The new body reaches the view only after the main looper runs the LiveData observer.
        body.setValue("Second body");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Second body", article.bodyView.getText().toString());

        AtomicInteger backs = new AtomicInteger();
        // The ColorSet's first value is checked below as the toolbar background. The navigation
        // starts hidden and is switched to a back state after binding.
        ToolbarViewModel toolbar = new ToolbarViewModel(new ViewModelDependencies(FlowKt.flowOf(new ColorSet(0xFF1F4E79, 0, 0, 0xFFFFFFFF, 0, false))),
                new MutableLiveData<NavigationState>(HiddenState.NONE));
        ToolbarViewModelBinding toolbarBinding = bind(R.layout.toolbar_view_model, toolbar);
        toolbar.updateTitle("Inbox");
        toolbar.selectedNavigation.setValue(new BackState(() -> {
            backs.incrementAndGet();
            return Unit.INSTANCE;
        }));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The binding's container is the Toolbar itself.
        androidx.appcompat.widget.Toolbar bar = (androidx.appcompat.widget.Toolbar) toolbarBinding.container;
        assertEquals("Inbox", bar.getTitle());
        assertEquals(0xFF1F4E79, ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(context.getString(R.string.browser_back), bar.getNavigationContentDescription());
        // The navigation button is the Toolbar's ImageButton child. Every ImageButton is clicked,
        // and the back callback must run exactly once.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertEquals(1, backs.get());

        TabsBinding tabs = bind(R.layout.view_pager_view_model, new TabsState(Arrays.asList(new ViewModel() { }, new ViewModel() { }),
                Arrays.asList("Inbox", "Sent")));
        // boundView is the TabLayout, whose tabs come from the two titles given with the two view
        // models.
        TabLayout tabLayout = (TabLayout) tabs.boundView;
        assertEquals(2, tabLayout.getTabCount());
        assertEquals("Sent", tabLayout.getTabAt(1).getText().toString());

        ModuleScreenBinding plugin = bind(R.layout.activity_full_screen_plugin, new FullscreenPluginViewModel(FlowKt.emptyFlow(), null));
        // The full-screen plugin layout keeps the start drawer locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, plugin.drawerLayout.getDrawerLockMode(android.view.Gravity.START));
        // The root carries its own binding under the dataBinding tag id, which is where
        // DataBindingUtil looks for an existing binding.
        assertSame(plugin, plugin.getRoot().getTag(R.id.dataBinding));
    }

    /** A layout the mapper lists needs its own tag on the root; a layout it does not list has no binding. */
    @Test
    public void mapperChecksTheRootTag() {
        welbemex.tordelor.DataBinderMapperImpl mapper = new welbemex.tordelor.DataBinderMapperImpl();
        View view = new View(context);
        // A root view with no tag is rejected.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.toolbar_view_model));
        view.setTag("layout/view_pager_view_model_0");
        // A tag naming another layout is rejected as an illegal argument.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.toolbar_view_model));
        // For a layout id the mapper does not map, null comes back whatever the tag.
        assertNull(mapper.getDataBinder(null, view, R.layout.toolbar_view_model2));
        // DataBindingUtil passes that null on, so inflating an unmapped layout gives no binding.
        assertTrue(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toolbar_view_model2, parent, false) == null);
    }
}

/*
 * Reads the main screen of a ModuleActivity for the tests: the last page loaded into the visible
 * WebView, the splash box, the offline label and the bottom tabs. It also taps a tab and presses
 * back. Views are found by a depth-first walk of the decor view that skips anything not VISIBLE,
 * so a view in a hidden branch is never returned.
 */
package app.content;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import au.edu.uow.myuow.R;
import welbemex.tordelor.activity.ModuleActivity;

/** What the user sees and does on the main screen, for the main-screen tests. */
final class Screen {
    final ModuleActivity activity;

    Screen(ModuleActivity activity) {
        this.activity = activity;
    }

    /** The page the visible WebView shows (base URL and HTML), null before one is loaded. */
    ShadowWebView.LoadDataWithBaseURL page() {
        WebView web = visible(activity.getWindow().getDecorView(), WebView.class);
        // Reads what Robolectric recorded for the last loadDataWithBaseURL call; a page loaded
        // another way does not show up here.
        return web == null ? null : Shadows.shadowOf(web).getLastLoadDataWithBaseURL();
    }

    boolean shows(String url) {
        ShadowWebView.LoadDataWithBaseURL page = page();
        // Only the recorded base URL is compared; the HTML itself is not checked.
        return page != null && url.equals(page.baseUrl);
    }

    WebView webView() {
        return visible(activity.getWindow().getDecorView(), WebView.class);
    }

    boolean splash() {
        // Only the view's presence in the hierarchy counts, not whether it is visible.
        return activity.findViewById(R.id.splash_busy_box) != null;
    }

    /** The offline message's text while it shows, else null. */
    String offlineMessage() {
        TextView label = activity.findViewById(R.id.connectivity_message_label);
        // isShown also requires every ancestor to be visible, so a label inside a hidden container
        // reads as null.
        return label != null && label.isShown() ? label.getText().toString() : null;
    }

    BottomNavigationView tabs() {
        return visible(activity.getWindow().getDecorView(), BottomNavigationView.class);
    }

    void tapTab(int index) {
        BottomNavigationView tabs = tabs();
        // Selects the tab by the id of the menu item at that position.
        tabs.setSelectedItemId(tabs.getMenu().getItem(index).getItemId());
    }

    void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Returns the first match in depth-first pre-order. A view that is INVISIBLE or GONE ends the
     * search of its whole subtree, so a visible WebView inside a gone container is not found. A
     * matching view is returned without its children being searched.
     */
    private static <T extends View> T visible(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = visible(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

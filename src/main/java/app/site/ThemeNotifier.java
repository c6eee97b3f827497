/*
 * Runs on the main handler after a theme restore, calling onSiteThemeUpdated on each
 * still-reachable listener and skipping cleared references.
 */
package app.site;

import java.lang.ref.WeakReference;

public final class ThemeNotifier implements Runnable {
    @Override
    public final void run() {
        for (WeakReference<SiteTheme.ThemeListener> listenerRef : SiteTheme.themeListeners)  {
            SiteTheme.ThemeListener listener = listenerRef.get();
            if (listener != null) {
                listener.onSiteThemeUpdated();
            }
        }
    }
}

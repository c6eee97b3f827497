/*
 * Resets the app by clearing common, app and per-site preferences, then clearing cookies and
 * closing any open modal dialog. Site ids come from the JSON object stored under SiteIdsList,
 * whose keys are the ids. Cookie clearing is started in two ways: a coroutine launched under
 * CookieCleaner.lock, and CookieCleaner.clearAllCookies. Both share one CompletionCounter, which
 * also holds an AppSwitchReset built from the same dependencies.
 */
package app.dependencies;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.DialogFragment;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import tordelor.auth.AppStorage;
import tordelor.auth.CompletionCounter;
import cookiecleanup.CookieClearContinuation;
import cookies.CookieCleaner;
import httplog.CookieLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import timber.log.Timber;
import navigation.ContentPresenter;
import org.json.JSONObject;

public final class AppResetter extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        Context context = entryPointDependenciesImpl.context;
        AppSwitchReset appSwitchReset = new AppSwitchReset(entryPointDependenciesImpl);
        AppStorage.getCommonPreferences().edit().clear().apply();
        // App preferences are null-checked here, while common preferences above are cleared
        // without a check.
        if (AppStorage.getAppPreferences() != null) {
            AppStorage.getAppPreferences().edit().clear().apply();
        }
        Set<String> siteIds = new HashSet<>();
        // The site id list is read from preferences only once, then cached in
        // AppStorage.siteIdsList.
        if (AppStorage.siteIdsList == null) {
            AppStorage.siteIdsList = AppStorage.getStringPreference("SiteIdsList", null);
        }
        JSONObject sites = null;
        try {
            if (AppStorage.siteIdsList != null) {
                sites = new JSONObject(AppStorage.siteIdsList);
            }
        } catch (Exception ex) {
            // A stored list that fails to parse is logged and treated as an empty object, so no
            // site preferences get cleared.
            sites = new JSONObject();
            Timber.e("getSiteListAsJSON Exception: " + ex.toString(), new Object[0]);
        }
        if (sites != null) {
            // Only the JSON keys are used as site ids, and the values are ignored.
            Iterator<String> keys = sites.keys();
            while (keys.hasNext()) {
                siteIds.add((String) keys.next());
            }
        }
        Iterator<String> it = siteIds.iterator();
        while (it.hasNext()) {
            SharedPreferences sitePreferences = AppStorage.getSitePreferences(it.next());
            // A site id with no preferences is skipped instead of failing the reset.
            if (sitePreferences != null) {
                sitePreferences.edit().clear().apply();
            }
        }
        // The counter starts at 2, and completionCounter is handed to both cookie-clearing calls
        // below.
        AtomicInteger atomicInteger = new AtomicInteger(2);
        CompletionCounter completionCounter = new CompletionCounter(atomicInteger, appSwitchReset);
        CookieLogger cookieLogger = CookieCleaner.logger;
        Timber.i("clearing all cookies - RESET", new Object[0]);
        Object object = CookieCleaner.lock;
        // The coroutine is launched while the lock is held; if the lock is null, the launch is
        // skipped and only clearAllCookies receives the counter.
        if (object != null) {
            synchronized (object) {
                BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CookieClearContinuation(completionCounter, null));
            }
        }
        CookieCleaner.clearAllCookies(context, completionCounter);
        ContentPresenter contentPresenter = this.dependencies.getContentPresenter();
        DialogFragment dialogFragment = contentPresenter.modalFragment;
        // Any modal shown at reset time is dismissed and the reference is dropped, so the
        // presenter keeps no dialog from before the reset.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        contentPresenter.modalFragment = null;
        return Unit.INSTANCE;
    }

    public final EntryPointDependenciesImpl dependencies;

    public AppResetter(EntryPointDependenciesImpl dependencies) {
        super(0);
        this.dependencies = dependencies;
    }
}

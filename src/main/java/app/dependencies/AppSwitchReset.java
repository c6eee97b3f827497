/*
 * Resets app-wide state when the user switches apps. It drops the preferences and config cached in
 * AppStorage, points the site back at the application's default URL, deletes cached API responses,
 * and clears the stored site and launch URLs. It then publishes a fresh site request, an idle
 * general API response and a finished hello flag. Every one of these changes runs synchronously on
 * the calling thread, and only then is AppSwitchCoroutine launched on the shared coroutine scope.
 */
package app.dependencies;

import kotlin.Unit;
import android.content.SharedPreferences;
import app.site.SiteRequest;
import app.site.SiteRequestRepository;
import app.api.sequence.ApiSequencer;
import app.api.sequence.SiteApiContent;
import tordelor.auth.AppStorage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.application.TordelorApplication;
import timber.log.Timber;
import app.site.TordelorSite;

public final class AppSwitchReset extends Lambda implements Function0 {
    /**
     * The shared dependencies object that supplies the response store, the site request
     * repository, the content session and the coroutine scope.
     */
    public final EntryPointDependenciesImpl dependencies;

    public AppSwitchReset(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        try {
            Timber.i("Clearing app-wide config due to app switch", new Object[0]);
            // Clears the four cached AppStorage values so none of them carry over from the
            // previous app.
            AppStorage.appPreferences = null;
            AppStorage.appConfig = null;
            AppStorage.globalPreferences = null;
            AppStorage.appConfigCache = null;
            TordelorSite.setBaseURL(TordelorApplication.tordelorUrl);
            // Removes every cached response key in one call; the hello entry uses the
            // SiteApiContent constant while the other keys are literals.
            this.dependencies.responseStore.getValue().remove(
                "generalApiResponseKey",
                "helloResponseJson",
                SiteApiContent.KEY_HELLO,
                "menusResponseJson",
                "messagingRegistrationResponseJson",
                "siteConfigResponseJson",
                "sitesResponseJson",
                "locateSiteResponseJson");
            SiteRequestRepository siteRequestRepository = this.dependencies.siteRequestRepository.getValue();
            SharedPreferences.Editor siteUrlEditor = siteRequestRepository.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(siteUrlEditor, "editor");
            // Writing null for a key removes it from SharedPreferences; apply() updates memory at
            // once and writes to disk in the background.
            siteUrlEditor.putString("TordelorURL", null);
            siteUrlEditor.apply();
            SharedPreferences.Editor launchUrlEditor = siteRequestRepository.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(launchUrlEditor, "editor");
            launchUrlEditor.putString("launch_url", null);
            launchUrlEditor.apply();
            // The repository's site URL is read after the stored URLs were cleared and is used for
            // both SiteRequest arguments; tryEmit does not suspend, and its boolean result is
            // ignored.
            siteRequestRepository.requestFlow.tryEmit(new SiteRequest(siteRequestRepository.getSiteUrl(), siteRequestRepository.getSiteUrl()));
            ApiSequencer contentSession = this.dependencies.getContentSession();
            // Returns the content session to Idle, discarding any Loaded hashes from the previous
            // app.
            contentSession.generalApiResponseState.setValue(app.api.sequence.GeneralApiResponse.Idle.INSTANCE);
            this.dependencies.helloFinishedState.setValue(Boolean.TRUE);
            EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
            // Launched last so the coroutine starts only after all the resets above; DEFAULT start
            // schedules it at once on the scope's dispatcher.
            kotlinx.coroutines.BuildersKt.launch(entryPointDependenciesImpl.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AppSwitchCoroutine(entryPointDependenciesImpl, null));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any throwable, checked or unchecked, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the same object is thrown while Java's
        // checked-exception rule is still met.
        throw (T) thrown;
    }
}

/*
 * Answers a click in a dialog in one of three ways, chosen by type. Types 0 and 1 dismiss the
 * dialog and, unless the host activity is finishing, refuse geolocation to a web origin through
 * the WebView permission callback. Type 0 also logs the denial and skips a null callback. Every
 * other type launches a coroutine that is handed the location-service requester and the deferred
 * result, and leaves the rest of the work to it.
 */
package app.webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import welbemex.tordelor.activity.EnableLocationServiceRequester;
import app.ui.coroutines.ResumeAfterSettingsCoroutine;

import kotlin.jvm.internal.Intrinsics;

/**
 * The three fields change meaning with type. Types 0 and 1 take an activity, a geolocation
 * callback and an origin. Any other type takes a coroutine scope, a location-service requester
 * and a deferred result.
 */
public final class GeoPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object target;
    public final Object argument;

    /**
     * Nothing is checked here. The three objects are cast only in onClick, so a value of the wrong
     * kind for the given type fails there with ClassCastException.
     */
    public GeoPermissionDialogListener(int type, Object owner, Object target, Object argument) {
        this.type = type;
        this.owner = owner;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                // The owner must be an AppCompatActivity, not just any Activity, or this cast
                // fails.
                Activity hostActivity = (androidx.appcompat.app.AppCompatActivity) this.owner;
                GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) this.target;
                String origin = (String) this.argument;
                timber.log.Timber.d("perms denied");
                dialogInterface.dismiss();
                if (!hostActivity.isFinishing() && callback != null) {
                    // Passing false for both allow and retain refuses this request without
                    // remembering the answer, so the same origin can ask again later.
                    callback.invoke(origin, false, false);
                    return;
                }
                return;
            case 1:
                Activity hostActivity2 = (androidx.appcompat.app.AppCompatActivity) this.owner;
                GeolocationPermissions.Callback callback2 = (GeolocationPermissions.Callback) this.target;
                String origin2 = (String) this.argument;
                dialogInterface.dismiss();
                if (!hostActivity2.isFinishing()) {
                    // Unlike type 0, a null callback here throws NullPointerException instead of
                    // being skipped.
                    Intrinsics.checkNotNull(callback2);
                    callback2.invoke(origin2, false, false);
                    return;
                }
                return;
            default:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.owner;
                EnableLocationServiceRequester requester = (EnableLocationServiceRequester) this.target;
                kotlinx.coroutines.CompletableDeferred result = (kotlinx.coroutines.CompletableDeferred) this.argument;
                // The coroutine starts on the given scope with no added context and the default
                // start mode, and onClick returns at once without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResumeAfterSettingsCoroutine(requester, result, null));
                return;
        }
    }
}

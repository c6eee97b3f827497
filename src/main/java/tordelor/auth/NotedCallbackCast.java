/*
 * Casts an object to OnOpNotedCallback, which throws ClassCastException for any other type and
 * passes null through.
 */
package tordelor.auth;

import android.app.AppOpsManager.OnOpNotedCallback;

public final class NotedCallbackCast {
    public static OnOpNotedCallback asNotedCallback(final Object instance) {
        return (OnOpNotedCallback) instance;
    }
}

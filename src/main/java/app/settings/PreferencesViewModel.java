/*
 * Observable settings view model whose constructor throws on a null SharedPreferences and keeps
 * the TimestampProvider, a zero-argument function returning Long, as its timestamp.
 */
package app.settings;

import android.content.SharedPreferences;

import tordelor.auth.TimestampProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesViewModel extends androidx.databinding.BaseObservable {
    /**
     * The clock the preferences are stamped with.
     */
    public kotlin.jvm.functions.Function0<Long> timestamp;

    public PreferencesViewModel(SharedPreferences sharedPreferences, TimestampProvider timestampProvider) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.timestamp = timestampProvider;
    }
}

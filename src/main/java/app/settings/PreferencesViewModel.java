package app.settings;

import android.content.SharedPreferences;

import tordelor.auth.TimestampProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesViewModel extends androidx.databinding.BaseObservable {
    /**
     * Stays null unless assigned from outside, because the constructor never sets it.
     */
    public kotlin.jvm.functions.Function0<Long> timestamp;

    public PreferencesViewModel(SharedPreferences sharedPreferences, TimestampProvider timestampProvider) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    }
}

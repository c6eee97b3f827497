package app.settings;

import android.content.SharedPreferences;

import tordelor.auth.TimestampProvider;

import l9.l_2;

public final class PreferencesViewModel extends androidx.databinding.a_2 {
    /**
     * Stays null unless assigned from outside, because the constructor never sets it.
     */
    public k9.a_2<Long> timestamp;

    public PreferencesViewModel(SharedPreferences sharedPreferences, TimestampProvider timestampProvider) {
        l_2.e(sharedPreferences, "sharedPreferences");
    }
}

/*
 * Shows settings by placing a new SettingsFragment in the settings container. The replace runs on
 * every onCreate, so a recreated activity also swaps in a fresh fragment.
 */
package welbemex.tordelor.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import au.edu.uow.myuow.R;

import ui.HostActivity;

import welbemex.tordelor.fragment.SettingsFragment;

public final class SettingsActivity extends HostActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.settings_container, new SettingsFragment(), null);
        transaction.commit();
    }

}

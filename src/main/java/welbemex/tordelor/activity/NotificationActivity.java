/*
 * On each resume, starts ModuleActivity and closes itself. When the extras carry a non-empty url,
 * the new intent also carries that url under both url and NotificationActivity, plus a STATE of
 * STATE_NOTIFICATION_RECEIVED.
 */
package welbemex.tordelor.activity;

import android.content.Intent;
import android.os.Bundle;

import ui.HostActivity;

public class NotificationActivity extends HostActivity {

    @Override
    public final void onResume() {
        super.onResume();

        Bundle extras = getIntent().getExtras();

        String url = "";
        if (extras != null) {
            // A missing url key gives the empty default, which leads to the plain ModuleActivity
            // launch.
            url = extras.getString("url", "");
        }

        //if url passed then open that URL
        //if not launch module activity
        if(extras != null && url != null && !url.isEmpty()){
            timber.log.Timber.Forest.d("Opening URL for active app: ".concat(url), new Object[0]);
            Intent moduleIntent = new Intent(this, ModuleActivity.class);
            moduleIntent.putExtra("url", url);
            moduleIntent.putExtra("NotificationActivity", url);
            moduleIntent.putExtra("STATE", "STATE_NOTIFICATION_RECEIVED");
            startActivity(moduleIntent);
            finish();
        }else {
            Intent intent = new Intent(this, ModuleActivity.class);
            timber.log.Timber.Forest.w("notification activity did not send url to open", new Object[0]);

            startActivity(intent);
            finish();
        }

    }

}

package welbemex.tordelor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import plugin.PluginServiceBinder;

/** A plugin service the test manifest declares (plugin "demoservice"); it hands the app its instance. */
public class DemoPluginService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new PluginServiceBinder(this);
    }
}

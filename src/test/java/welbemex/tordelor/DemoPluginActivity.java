package welbemex.tordelor;

import android.app.Activity;

/** A plugin activity the test manifest declares (plugin "demo", version 2). */
public class DemoPluginActivity extends Activity {
}

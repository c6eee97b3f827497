package plugin;

import android.content.Intent;
import android.os.Bundle;

import app.renvitro.ContentItem;
import tordelor.auth.PluginRegistry;
import base.BaseActivity;
import welbemex.tordelor.activity.ModuleActivity;

/**
 * A plugin which needs to be represented as a item in the menu.
 */
public final class MenuItemPlugin extends PluginDescriptor {

    public Bundle extras;

    /**
     * The running plugin activity, while one is shown; null otherwise (set null when the plugin is
     * registered).
     */
    public Object pluginInstance;

    public MenuItemPlugin(Class contextClass, String identifier, String version) {
        super(contextClass, identifier, version);
    }

    /**
     * This might not reload a new view/activity. For example, if the user click the same module the
     * current activity belongs to
     */
    public static void handleMenuClick(BaseActivity activity, ContentItem item) {
        PluginDescriptor plugin = PluginRegistry.getPluginForUrl(item);
        // The clicked item is ignored when its plugin is hosted by this activity's class. Classes
        // are compared by simple name only, so same-named classes in different packages also count
        // as a match.
        if (plugin != null && plugin.contextClass.getSimpleName().equals(activity.getClass().getSimpleName())) {
            timber.log.Timber.Forest.w("user selected the current item from the menu", new Object[0]);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("url", item.getUrl());
        // Result code 111, with the item URL in the "url" extra, must be set before finish(),
        // which delivers it to the calling activity.
        activity.setResult(ModuleActivity.RESULT_PLUGIN_URL, intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        timber.log.Timber.Forest.d("plugin menuClick", new Object[0]);
        activity.finish();
    }

}

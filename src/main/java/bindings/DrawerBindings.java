package bindings;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import callbacks.BooleanCallback;

/**
 * Drawer binding adapters: report the drawer opening and closing, and open or close it.
 */
public final class DrawerBindings {
    private DrawerBindings() {
    }

    /** Calls callback.onChanged(true) when the drawer has opened and onChanged(false) when it has closed. */
    public static void setDrawerListener(DrawerLayout drawerLayout, BooleanCallback callback) {
        Object previous = drawerLayout.getTag(au.edu.uow.myuow.R.id.drawer_listener);
        if (previous instanceof DrawerLayout.DrawerListener) {
            drawerLayout.removeDrawerListener((DrawerLayout.DrawerListener) previous);
        }
        if (callback == null) {
            drawerLayout.setTag(au.edu.uow.myuow.R.id.drawer_listener, null);
            return;
        }
        DrawerLayout.DrawerListener listener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                callback.onChanged(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                callback.onChanged(false);
            }
        };
        drawerLayout.setTag(au.edu.uow.myuow.R.id.drawer_listener, listener);
        drawerLayout.addDrawerListener(listener);
    }

    /** Opens the start drawer when visible, else closes it; nothing when it already is so. */
    public static void setDrawerVisible(DrawerLayout drawerLayout, boolean visible) {
        if (visible == drawerLayout.isDrawerOpen(Gravity.START)) {
            return;
        }
        if (visible) {
            drawerLayout.openDrawer(Gravity.START);
        } else {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }
}

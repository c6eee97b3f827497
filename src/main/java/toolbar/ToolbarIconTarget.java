/*
 * Shows a Picasso image load as one toolbar menu item's icon. ToolbarUtils.bindMenuItems creates
 * the target, stores it in the toolbar's Picasso-target tag and hands it to Picasso. Picasso calls
 * onPrepareLoad with the placeholder, then one of the two result methods, and each result clears
 * that tag.
 */
package toolbar;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import au.edu.uow.myuow.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import welbemex.tordelor.views.Toolbar;

/**
 * Helper class implementing a Picasso Target, used to asynchronously load and tint bitmaps
 * used by item icons in the toolbar's menu.
 */
public final class ToolbarIconTarget implements Target {
    public final Toolbar toolbar;
    public final MenuItem menuItem;
    /**
     * When true, the loaded icon is tinted black; otherwise any color filter on it is cleared.
     */
    public final boolean tinted;

    public ToolbarIconTarget(Toolbar toolbar, MenuItem menuItem, boolean tinted) {
        this.toolbar = toolbar;
        this.menuItem = menuItem;
        this.tinted = tinted;
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
        menuItem.setIcon(placeHolderDrawable);
    }

    // The toolbar tag holds a strong reference to this target while the load is running.
    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        toolbar.getTag(R.id.toolbar_user_menu_picasso_target);
        // Dropping the tag ends that reference once the load is over, and the item keeps the
        // placeholder icon.
        toolbar.setTag(R.id.toolbar_user_menu_picasso_target, null);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Drawable drawable;
        if (bitmap != null) {
            Resources resources = toolbar.getResources();
            drawable = new BitmapDrawable(resources, bitmap);
            if (tinted) {
                ToolbarUtils.tintDrawable(drawable, Color.BLACK);
            } else {
                drawable.clearColorFilter();
            }
        } else {
            // A null bitmap clears the item's icon.
            drawable = null;
        }
        menuItem.setIcon(drawable);

        toolbar.getTag(R.id.toolbar_user_menu_picasso_target);
        // Clearing the tag after the icon is set releases this target now that the load has
        // finished.
        toolbar.setTag(R.id.toolbar_user_menu_picasso_target, null);
    }
}

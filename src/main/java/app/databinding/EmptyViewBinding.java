/*
 * View binding with no views; getRoot always returns null.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class EmptyViewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}

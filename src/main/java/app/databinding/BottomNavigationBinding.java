/*
 * View binding whose root is the bottom navigation view itself, so getRoot and bottomNavigation
 * return the same object passed to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;

    public BottomNavigationBinding(BottomNavigationView bottomNavigationView) {
        this.bottomNavigation = bottomNavigationView;
    }

    @Override
    public final View getRoot() {
        return this.bottomNavigation;
    }
}

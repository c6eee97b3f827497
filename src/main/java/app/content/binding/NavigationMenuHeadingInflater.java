/*
 * Inflates the navigation menu section heading layout, whose root is a SearchView, and wraps that
 * root in NavigationMenuSectionHeadingViewModel2Binding. INFLATER exposes this as a three-argument
 * function of inflater, parent and attach flag. The layout is inflated unattached and is added to
 * the parent only when the flag is true, so the returned binding always wraps the inflated root.
 */
package app.content.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import au.edu.uow.myuow.R;
import app.databinding.NavigationMenuSectionHeadingViewModel2Binding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationMenuHeadingInflater extends FunctionReferenceImpl implements Function3 {
    public static final NavigationMenuHeadingInflater INFLATER = new NavigationMenuHeadingInflater(3, NavigationMenuSectionHeadingViewModel2Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/databinding/NavigationMenuSectionHeadingViewModel2Binding;", 0);

    public NavigationMenuHeadingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object parent, Object attachToParent) {
        LayoutInflater layoutInflater2 = (LayoutInflater) layoutInflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        boolean booleanValue = ((Boolean) attachToParent).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater2, "p0");
        View inflate = layoutInflater2.inflate(R.layout.navigation_menu_section_heading_view_model2, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        if (inflate != null) {
            // The root is cast straight to SearchView, so a layout whose root is another view type
            // fails here with a ClassCastException.
            return new NavigationMenuSectionHeadingViewModel2Binding((SearchView) inflate);
        }
        throw new NullPointerException("rootView");
    }
}

/*
 * Inflates the navigation menu section header layout and wraps it in
 * NavigationMenuSectionHeaderViewModel2Binding. INFLATER exposes this as a three-argument function
 * taking an inflater, a parent and an attach flag. The layout is always inflated unattached and is
 * added to the parent only when the flag is true. The name text view and the spacer must both be
 * found in the inflated view. If either is missing, a NullPointerException naming its resource is
 * thrown.
 */
package app.content.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.edu.uow.myuow.R;
import app.databinding.NavigationMenuSectionHeaderViewModel2Binding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationMenuHeaderInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity, owner, name and signature describe the referenced static inflate method; invoke
     * itself does not read them.
     */
    public static final NavigationMenuHeaderInflater INFLATER = new NavigationMenuHeaderInflater(3, NavigationMenuSectionHeaderViewModel2Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/databinding/NavigationMenuSectionHeaderViewModel2Binding;", 0);

    public NavigationMenuHeaderInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object parent, Object attachToParent) {
        int missingId;
        LayoutInflater layoutInflater2 = (LayoutInflater) layoutInflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        boolean booleanValue = ((Boolean) attachToParent).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater2, "p0");
        // Passing false makes inflate return the layout root itself rather than the parent, and
        // the binding needs that root as its FrameLayout.
        View inflate = layoutInflater2.inflate(R.layout.navigation_menu_section_header_view_model2, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        View nameView = ViewBindings.findChildViewById(inflate, R.id.section_header_name);
        if (nameView != null) {
            TextView textView = (TextView) nameView;
            View spacer = ViewBindings.findChildViewById(inflate, R.id.section_header_spacer);
            if (spacer != null) {
                return new NavigationMenuSectionHeaderViewModel2Binding(spacer, (FrameLayout) inflate, textView);
            }
            missingId = R.id.section_header_spacer;
        } else {
            // The name view is checked first, so when both views are missing the error names
            // section_header_name.
            missingId = R.id.section_header_name;
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Inflates the section-heading layout and builds its view binding. It inflates without attaching,
 * adds the view to the parent only when asked, then looks up the spacer and the text view. If
 * either is absent it throws NullPointerException naming the first missing ID. INSTANCE exposes
 * this as a three-argument function reference to the binding's inflate.
 */
package usermenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.edu.uow.myuow.R;

import databinding.UserMenuSectionHeadingViewModelBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UserMenuSectionHeadingInflater extends FunctionReferenceImpl implements Function3 {

    public static final UserMenuSectionHeadingInflater INSTANCE = new UserMenuSectionHeadingInflater(3, UserMenuSectionHeadingViewModelBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/UserMenuSectionHeadingViewModelBinding;",
            0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        // Unboxing throws NullPointerException if the third argument is null.
        boolean attachToParent = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Because attach is false, the result is the inflated view itself, which the lookups below
        // search. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.user_menu_section_heading_view_model, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // missingId tracks the ID currently being looked up, so the exception names the first missing
        // view.
        int missingId = R.id.user_menu_section_heading_spacer;
        View spacer = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_menu_section_heading_spacer);
        if (spacer != null) {
            // Example: if the spacer is found but the text is not, the message names the text ID
            // rather than the spacer's.
            missingId = R.id.user_menu_section_heading_text;
            TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_menu_section_heading_text);
            if (text != null) {
                // The layout root must be a FrameLayout, or this cast fails with
                // ClassCastException.
                return new UserMenuSectionHeadingViewModelBinding(spacer, (FrameLayout) view, text);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public UserMenuSectionHeadingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

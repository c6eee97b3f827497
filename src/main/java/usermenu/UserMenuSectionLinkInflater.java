/*
 * Inflates a section-link row and builds its binding. It inflates without attaching and adds the
 * view to the parent only when asked. It then finds six child views in a fixed order: text
 * container, subtitle, title, link container, heading space and icon. If any is absent it throws
 * NullPointerException naming that ID. INSTANCE exposes this as a three-argument reference to the
 * binding's inflate.
 */
package usermenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.edu.uow.myuow.R;

import app.databinding.UserMenuSectionLinkViewModelBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UserMenuSectionLinkInflater extends FunctionReferenceImpl implements Function3 {

    public static final UserMenuSectionLinkInflater INSTANCE = new UserMenuSectionLinkInflater(3, UserMenuSectionLinkViewModelBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/UserMenuSectionLinkViewModelBinding;",
            0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        // A null third argument fails unboxing with NullPointerException.
        boolean attachToParent = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The result is the inflated view itself, which the lookups search and which becomes the
        // binding root. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.user_menu_section_link_view_model, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // missingId tracks the ID currently being looked up. The lookups run in a fixed order, so only the
        // first missing view is named.
        int missingId = R.id.navMenuTextContainer;
        LinearLayout textContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navMenuTextContainer);
        if (textContainer != null) {
            missingId = R.id.navmenuItemSubtitle;
            TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navmenuItemSubtitle);
            if (subtitle != null) {
                missingId = R.id.navmenuItemTitle;
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navmenuItemTitle);
                if (title != null) {
                    missingId = R.id.user_menu_section_link_container;
                    LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_menu_section_link_container);
                    if (container != null) {
                        // Example: if everything up to the container is found but the heading
                        // space is not, the exception names the heading space ID.
                        missingId = R.id.user_menu_section_link_heading_space;
                        View headingSpace = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_menu_section_link_heading_space);
                        if (headingSpace != null) {
                            missingId = R.id.user_menu_section_link_icon;
                            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_menu_section_link_icon);
                            if (icon != null) {
                                // The root must be a LinearLayout, and each found view must match
                                // its cast type, or a ClassCastException is thrown instead of the
                                // missing-view error.
                                return new UserMenuSectionLinkViewModelBinding((LinearLayout) view, textContainer, subtitle, title, container, headingSpace, icon);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public UserMenuSectionLinkInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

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
        boolean attachToParent = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated without attaching, so the returned view is the layout root. It is added by hand
        // when attachToParent is true, and then parent must be non-null.
        View view = inflater.inflate(R.layout.user_menu_section_link_view_model, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // i tracks the ID currently being looked up. The lookups run in a fixed order, so only the
        // first missing view is named.
        int i = R.id.navMenuTextContainer;
        LinearLayout viewById = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navMenuTextContainer);
        if (viewById != null) {
            i = R.id.navmenuItemSubtitle;
            TextView viewById2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navmenuItemSubtitle);
            if (viewById2 != null) {
                i = R.id.navmenuItemTitle;
                TextView viewById3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.navmenuItemTitle);
                if (viewById3 != null) {
                    i = R.id.user_menu_section_link_container;
                    LinearLayout viewById4 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_menu_section_link_container);
                    if (viewById4 != null) {
                        i = R.id.user_menu_section_link_heading_space;
                        View viewById5 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_menu_section_link_heading_space);
                        if (viewById5 != null) {
                            i = R.id.user_menu_section_link_icon;
                            ImageView viewById6 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.user_menu_section_link_icon);
                            if (viewById6 != null) {
                                // The layout root must be a LinearLayout, or this cast fails.
                                return new UserMenuSectionLinkViewModelBinding((LinearLayout) view, viewById, viewById2, viewById3, viewById4, viewById5, viewById6);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public UserMenuSectionLinkInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

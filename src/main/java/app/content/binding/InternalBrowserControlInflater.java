/*
 * Turns the internal browser's control-bar layout into a BrowserControlBinding, as a
 * three-argument function taking the layout inflater, the parent and an attach flag. The layout is
 * inflated, attached to the parent only when asked, and its four image buttons are looked up one
 * by one. The first button not found stops the lookup and its resource name goes into the thrown
 * exception.
 */
package app.content.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import app.databinding.BrowserControlBinding;
import au.edu.uow.myuow.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class InternalBrowserControlInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The shared instance, passed where a (LayoutInflater, ViewGroup, Boolean) function building
     * the binding is expected.
     */
    public static final InternalBrowserControlInflater INFLATER = new InternalBrowserControlInflater(3, BrowserControlBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/InternalBrowserControlViewModelBinding;", 0);

    public InternalBrowserControlInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        boolean attach = ((Boolean) attachToParent).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // the binding and the LinearLayout cast below need.
        View root = layoutInflater.inflate(R.layout.internal_browser_control_view_model, viewGroup, false);
        if (attach) {
            viewGroup.addView(root);
        }
        // id always holds the last id looked up, so after a failed lookup it names the missing
        // button; with no forward button, the exception names the forward button's id.
        int id = R.id.internal_browser_control_back_button;
        ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = R.id.internal_browser_control_forward_button;
            ImageButton forwardButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (forwardButton != null) {
                id = R.id.internal_browser_control_open_external_button;
                ImageButton openExternalButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (openExternalButton != null) {
                    id = R.id.internal_browser_control_refresh_button;
                    ImageButton refreshButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (refreshButton != null) {
                        // The layout's root must be a LinearLayout, or this cast throws.
                        return new BrowserControlBinding((LinearLayout) root, backButton, forwardButton, openExternalButton, refreshButton);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

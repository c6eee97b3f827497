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

public final class InternalBrowserControlBinding extends FunctionReferenceImpl implements Function3 {
    /**
     * The name and descriptor strings are metadata for this function reference; invoke below does
     * the inflation itself.
     */
    public static final InternalBrowserControlBinding INFLATER = new InternalBrowserControlBinding(3, BrowserControlBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/InternalBrowserControlViewModelBinding;", 0);

    public InternalBrowserControlBinding(int i10, Class cls, String str, String str2, int i11) {
        super(i10, cls, str, str2, i11);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is inflated unattached and added below only on request. That path needs a
        // non-null parent.
        View inflate2 = layoutInflater.inflate(R.layout.internal_browser_control_view_model, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate2);
        }
        // id tracks the view being looked up, so the error below names the first button that is
        // missing.
        int id = R.id.internal_browser_control_back_button;
        ImageButton imageButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, id);
        if (imageButton != null) {
            id = R.id.internal_browser_control_forward_button;
            ImageButton imageButton2 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, id);
            if (imageButton2 != null) {
                id = R.id.internal_browser_control_open_external_button;
                ImageButton imageButton3 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, id);
                if (imageButton3 != null) {
                    id = R.id.internal_browser_control_refresh_button;
                    ImageButton imageButton4 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, id);
                    if (imageButton4 != null) {
                        // Buttons are checked as back, forward, open external, then refresh. The
                        // layout root must be a LinearLayout.
                        return new BrowserControlBinding((LinearLayout) inflate2, imageButton, imageButton2, imageButton3, imageButton4);
                    }
                }
            }
        }
        String resourceName = inflate2.getResources().getResourceName(id);
        // A layout lacking any of the four buttons fails with NullPointerException naming that
        // view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

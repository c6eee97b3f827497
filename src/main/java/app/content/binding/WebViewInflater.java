/*
 * Inflates the web view layout into a WebRefreshBinding, offered as a three-argument Kotlin
 * function (inflater, parent, attach) so Kotlin callers can pass it where an inflate function is
 * expected. Invoke casts the untyped arguments, inflates the layout, optionally attaches it, then
 * looks up the web view child to build the binding.
 */
package app.content.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.databinding.WebRefreshBinding;
import au.edu.uow.myuow.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The shared instance callers pass around.
     */
    public static final WebViewInflater INFLATER = new WebViewInflater(3, WebRefreshBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/WebViewViewModelBinding;", 0);

    public WebViewInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        boolean attach = ((Boolean) attachToParent).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attach false lets the parent supply layout params without adding the
        // view; the root is added by hand below only when attach is true.
        View root = layoutInflater.inflate(R.layout.web_view_view_model, viewGroup, false);
        if (attach) {
            viewGroup.addView(root);
        }
        int id = R.id.web_view;
        WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.web_view);
        if (webView != null) {
            return new WebRefreshBinding((SwipeRefreshLayout) root, webView);
        }
        // Without the web_view child no binding can be built, so the thrown message names the
        // missing id's resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

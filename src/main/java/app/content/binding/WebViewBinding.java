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

public final class WebViewBinding extends FunctionReferenceImpl implements Function3 {
    public static final WebViewBinding INFLATER = new WebViewBinding(3, WebRefreshBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/WebViewViewModelBinding;", 0);

    public WebViewBinding(int i10, Class cls, String str, String str2, int i11) {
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
        View inflate2 = layoutInflater.inflate(R.layout.web_view_view_model, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate2);
        }
        int id = R.id.web_view;
        // The layout root must be a SwipeRefreshLayout, or the cast below fails.
        WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.web_view);
        if (webView != null) {
            return new WebRefreshBinding((SwipeRefreshLayout) inflate2, webView);
        }
        String resourceName = inflate2.getResources().getResourceName(id);
        // A layout without web_view fails with NullPointerException naming that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

package util;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;

import app.binder.BinderRegistry;
import app.binder.ContentBinder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.koin.core.context.GlobalContext;

/**
 * Binding adapters shared by the data-binding classes.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    /** A nullable flag: null counts as false. */
    public static boolean isEnabled(Boolean value) {
        return value != null && value;
    }

    /**
     * Shows a view model in a frame: the frame's previous content is unbound and removed, then the view
     * model's registered inflater and binder (BinderRegistry) fill it; a null view model leaves the frame
     * empty and gone.
     */
    public static void setFragment(FrameLayout frame, ViewModel viewModel) {
        Object previous = frame.getTag(au.edu.uow.myuow.R.id.bound_view_model_scope);
        if (previous instanceof CoroutineScope) {
            CoroutineScopeKt.cancel((CoroutineScope) previous, null);
        }
        frame.setTag(au.edu.uow.myuow.R.id.bound_view_model_scope, null);
        frame.removeAllViews();
        if (viewModel == null) {
            frame.setVisibility(View.GONE);
            return;
        }
        frame.setVisibility(View.VISIBLE);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        frame.setTag(au.edu.uow.myuow.R.id.bound_view_model_scope, scope);
        bindInto(frame, viewModel, scope);
    }

    /**
     * Inflates the binding registered for the view model's class into the container and binds the view
     * model to it in scope.
     */
    public static void bindInto(android.view.ViewGroup container, ViewModel viewModel, CoroutineScope scope) {
        BinderRegistry service = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null);
        kotlin.jvm.functions.Function0 inflaterFactory = (kotlin.jvm.functions.Function0) service.inflaters.get(viewModel.getClass());
        if (inflaterFactory == null) {
            throw new IllegalStateException("No layout registered for " + viewModel.getClass());
        }
        kotlin.jvm.functions.Function3 inflate = (kotlin.jvm.functions.Function3) inflaterFactory.invoke();
        androidx.viewbinding.ViewBinding binding = (androidx.viewbinding.ViewBinding) inflate.invoke(
                android.view.LayoutInflater.from(container.getContext()), container, Boolean.TRUE);
        ContentBinder binder = service.binderFor(viewModel);
        binder.bind(scope, binding, viewModel);
    }
}

/*
 * Suspend lambda run for each toolbar view model the plugin screen's toolbar flow emits, handed to
 * FlowBinder.bindScoped by FullscreenPluginViewModelBinder.bind. For each value, create makes a
 * fresh copy with that value as its receiver. On that copy, invokeSuspend gets a ToolbarBinding
 * from FlowBinder.bindInflater, passing the screen binding's toolbarContainer, the ToolbarInflater
 * reference and true. It then binds that binding with whichever binder the registry returns for
 * the view model. A null value skips both steps.
 */
package plugin;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ScreenViewModelBinding;
import app.databinding.ToolbarBinding;
import app.binder.FlowBinder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import toolbar.ToolbarViewModel;

@DebugMetadata(c = "welbemex.tordelor.plugin.FullscreenPluginViewModelBinder$bind$1", f = "FullscreenPluginViewModelBinder.kt", l = 40, m = "invokeSuspend")
public final class FullscreenPluginBindContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted value this copy runs for; create sets it, and invokeSuspend casts it to
     * ToolbarViewModel.
     */
    public Object receiver;
    public final ScreenViewModelBinding binding;
    public final FullscreenPluginViewModelBinder binder;

    public FullscreenPluginBindContinuation(ScreenViewModelBinding binding, FullscreenPluginViewModelBinder binder, Continuation<? super FullscreenPluginBindContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
        this.binder = binder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        FullscreenPluginBindContinuation bindContinuation = new FullscreenPluginBindContinuation(this.binding, this.binder, (Continuation) continuation);
        // The value goes on the new copy, not on this instance, so each emission runs with its own
        // receiver.
        bindContinuation.receiver = value;
        return (Continuation) bindContinuation;
    }

    @Override
    public final Object invoke(Object toolbarViewModel, Object continuation) {
        // Casting to ToolbarViewModel here makes any other emitted type fail with
        // ClassCastException before the body runs.
        return ((FullscreenPluginBindContinuation) (Object) create((ToolbarViewModel) toolbarViewModel, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the result this step resumes with carries a failure.
        ResultKt.throwOnFailure(result);
        // A null emission skips inflation and binding, and the step still completes with Unit.
        if (this.receiver != null) {
            Intrinsics.checkNotNullExpressionValue(this.binding.toolbarContainer, "toolbarContainer");
            ToolbarBinding toolbarBinding = (ToolbarBinding) FlowBinder.bindInflater(this.binding.toolbarContainer, ToolbarInflater.inflater, true);
            ToolbarViewModel toolbarViewModel = (ToolbarViewModel) this.receiver;
            // The scope is built from this lambda's own coroutine context, so the toolbar binder's
            // work runs under the same context as this collection step.
            this.binder.binderRegistry.getValue().binderFor(toolbarViewModel).bind(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(getContext()), toolbarBinding, toolbarViewModel);
        }
        return Unit.INSTANCE;
    }

    public static final class ToolbarInflater extends FunctionReferenceImpl implements Function3 {
        /**
         * Function reference of arity 3 to ToolbarBinding.inflate, held as one shared instance.
         */
        public static final ToolbarInflater inflater = new ToolbarInflater(3, ToolbarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/ToolbarViewModel2Binding;", 0);

        @Override
        public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
            LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
            ViewGroup viewGroup = (ViewGroup) parentArg;
            // Unboxing the flag means a null attach argument throws NullPointerException here.
            boolean attachToParent = (Boolean) attachArg;
            // Only the inflater is checked; the parent ViewGroup is passed on even when null.
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            return ToolbarBinding.inflate(layoutInflater, viewGroup, attachToParent);
        }

        public ToolbarInflater(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }
}

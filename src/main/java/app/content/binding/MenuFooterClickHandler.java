/*
 * Runs once for each click emitted on the menu footer. It turns the footer's link into a
 * RenviTroCreator built from the KgoUrlConfig values and passes it to the view model's onClick
 * callback. MenuFooterViewModelBinder creates one instance, and create makes a fresh instance for
 * every click, so clicks share only the ContentItemViewModel. Any failure, including the checked
 * Exception below, is rethrown unchanged through sneakyThrow.
 */
package app.content.binding;

import app.config.KgoUrlConfig;
import app.renvitro.RenviTroCreator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the menu footer's link when the footer is clicked.
 */
@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.MenuFooterViewModelBinder$bind$1$1", f = "MenuFooterViewModelBinder.kt", l = {}, m = "invokeSuspend")
    public final class MenuFooterClickHandler extends SuspendLambda implements Function2<Object, Object, Object> {
        // Source of both the link and the onClick callback, shared by every instance that create
        // makes from this one.
        public final ContentItemViewModel viewModel;

        public MenuFooterClickHandler(ContentItemViewModel contentItemViewModel, Continuation<? super MenuFooterClickHandler> continuation) {
            super(2, (Continuation) continuation);
            this.viewModel = contentItemViewModel;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new MenuFooterClickHandler(this.viewModel, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The click value itself is ignored; only the fresh instance's view model matters.
            return ((MenuFooterClickHandler) (Object) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            try {
                // invoke always passes Unit.INSTANCE, so this throws only if the lambda is resumed
                // with a failed result.
                ResultKt.throwOnFailure(obj);
                ContentItemViewModel contentItemViewModel = this.viewModel;
                String link = contentItemViewModel.content.link;
                // When the footer has no link, the click does nothing.
                if (link != null) {
                    // RenviTroCreator.init() must have set both values before a click; otherwise the
                    // click throws.
                    if (KgoUrlConfig.getAppUrl == null || KgoUrlConfig.getBaseUrl == null) {
                        throw new Exception("RenviTroCreator.init() must be called before calling create()");
                    } else {
                        Function0 getApplicationId = KgoUrlConfig.getApplicationId;
                        // Unlike the two URL values, a missing getApplicationId surfaces as an
                        // UninitializedPropertyAccessException.
                        if (getApplicationId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                            throw null;
                        }
                        RenviTroCreator renviTro = new RenviTroCreator(link, KgoUrlConfig.getAppUrl, KgoUrlConfig.getBaseUrl, getApplicationId);
                        contentItemViewModel.onClick.invoke(renviTro);
                    }
                }
                return Unit.INSTANCE;
            } catch (Throwable throwable) {
                // The caught throwable escapes as it is, not wrapped, so callers see its original
                // type.
                throw sneakyThrow(throwable);
            }
        }

        /** Rethrows the given throwable without declaring it. */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is unchecked after erasure, so the original throwable is thrown and nothing
            // is ever returned.
            throw (T) thrown;
        }
    }

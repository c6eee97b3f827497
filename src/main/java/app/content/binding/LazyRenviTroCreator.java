/*
 * Serves as the initializer of the urlCreator lazy in NavigationMenuLinkViewModel, so it runs when
 * that value is first read. It reads the three KgoUrlConfig functions at that moment. The creator
 * is given the function objects themselves, not the strings they return.
 */
package app.content.binding;

import app.config.KgoUrlConfig;
import app.renvitro.RenviTroCreator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a RenviTroCreator for the view model's menuLink.linkUrl. It returns null when the link has
 * no URL, and throws when KgoUrlConfig is not set up.
 */
public final class LazyRenviTroCreator extends Lambda implements Function0 {
    public final NavigationMenuLinkViewModel viewModel;

    public LazyRenviTroCreator(NavigationMenuLinkViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any Throwable from the checks or from the RenviTroCreator constructor, checked or not,
        // leaves unchanged through sneakyThrow, so invoke needs no throws clause.
        try {
            String linkUrl = this.viewModel.menuLink.linkUrl;
            if (linkUrl != null) {
                // Only the app and base URL functions decide the init() message. If both are set
                // but getApplicationId is not, the failure is the uninitialized-property error
                // raised below instead.
                if (KgoUrlConfig.getAppUrl != null && KgoUrlConfig.getBaseUrl != null) {
                    Function0<String> getAppUrl = KgoUrlConfig.getAppUrl;
                    if (getAppUrl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                        throw null;
                    } else if (KgoUrlConfig.getBaseUrl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                        throw null;
                    } else {
                        Function0<String> getApplicationId = KgoUrlConfig.getApplicationId;
                        if (getApplicationId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                            throw null;
                        }
                        return new RenviTroCreator(linkUrl, getAppUrl, KgoUrlConfig.getBaseUrl, getApplicationId);
                    }
                }
                throw new Exception("RenviTroCreator.init() must be called before calling create()");
            }
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no ClassCastException occurs and the original throwable
        // propagates. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Prepares a menu link for display. It copies the title, subtitle and icon description from the
 * MenuLink, keeps the style, heading flag and click action, and resolves the icon URL through
 * RenviTroCreator with the KgoUrlConfig suppliers. A link without an icon URL gets a null url,
 * which the binder uses to hide the icon.
 */
package usermenu;

import androidx.lifecycle.ViewModel;

import app.api.sequence.MenuLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import style.UserMenuStyle;

import app.config.KgoUrlConfig;
import app.renvitro.RenviTroCreator;

public final class UserMenuSectionLinkViewModel extends ViewModel {
    public final UserMenuStyle style;
    public final boolean headingVisible;
    public final Function0<Unit> onClick;
    public final String title;
    public final String subtitle;
    public final String url;
    public final String contentDescription;

    public UserMenuSectionLinkViewModel(MenuLink menuLink, UserMenuStyle style, boolean headingVisible, LinkClickAction onClick) {
        String iconUrlResolved;
        // Only menuLink is null-checked; style and onClick may be null.
        Intrinsics.checkNotNullParameter(menuLink, "menuLink");
        this.style = style;
        this.headingVisible = headingVisible;
        this.onClick = onClick;
        this.title = menuLink.title;
        this.subtitle = menuLink.subtitle;
        try {
            String iconUrl = menuLink.iconUrl;
            if (iconUrl != null) {
                Function0 getAppUrl = KgoUrlConfig.getAppUrl;
                Function0 getBaseUrl;
                // Resolving an icon needs all three config suppliers. A missing app or base URL
                // supplier throws a plain Exception, and a missing application-id supplier throws
                // UninitializedPropertyAccessException; both leave the constructor.
                if (getAppUrl == null || (getBaseUrl = KgoUrlConfig.getBaseUrl) == null) {
                    throw new Exception("KgoUrlCreator.init() must be called before calling create()");
                }
                if (getAppUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                    throw null;
                }
                if (getBaseUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                    throw null;
                }
                Function0 getApplicationId = KgoUrlConfig.getApplicationId;
                if (getApplicationId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                    throw null;
                }
                RenviTroCreator creator = new RenviTroCreator(iconUrl, getAppUrl, getBaseUrl, getApplicationId);
                // getUrl may itself return null, which hides the icon just like a missing icon
                // URL.
                iconUrlResolved = creator.getUrl();
            } else {
                iconUrlResolved = null;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
        this.url = iconUrlResolved;
        this.contentDescription = menuLink.iconImageDescription;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the caught throwable leaves unchanged and undeclared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Holds one MenuLink entry for the navigation menu. It keeps display fields copied from the link
 * at construction, its theme, and a callback that opens a ContentItem. urlCreator is a lazy link
 * creator built by LazyRenviTroCreator on first read. buildUrl makes a RenviTroCreator from the
 * link's iconUrl and returns its build() result. Both paths need KgoUrlConfig's app URL, base URL
 * and application ID functions to be set.
 */
package app.content.binding;

import androidx.lifecycle.ViewModel;

import app.config.KgoUrlConfig;
import app.api.sequence.MenuLink;
import app.config.NavigationMenuTheme;
import app.renvitro.ContentItem;
import app.renvitro.RenviTroCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationMenuLinkViewModel extends ViewModel {
    public final MenuLink menuLink;
    public final String title;
    public final String icon;
    public final String url;
    public final NavigationMenuTheme theme;
    public final Function1<ContentItem, Unit> openLink;
    /**
     * Initialized once, on the first getValue(), and holds null for a link without linkUrl.
     */
    public final kotlin.Lazy urlCreator;

    public NavigationMenuLinkViewModel(MenuLink menuLink, NavigationMenuTheme menuTheme, OpenLinkFromMenuLink openLink) {
        super();
        // menuLink and theme must be non-null; openLink is stored without a check.
        Intrinsics.checkNotNullParameter(menuLink, "menuLink");
        Intrinsics.checkNotNullParameter(menuTheme, "theme");
        this.menuLink = menuLink;
        this.theme = menuTheme;
        this.openLink = openLink;
        this.urlCreator = kotlin.LazyKt.lazy(new LazyRenviTroCreator(this));
        // url holds the same value urlCreator later reads from menuLink.linkUrl, while icon comes
        // from iconImageDescription, not iconUrl.
        this.title = menuLink.title;
        this.icon = menuLink.iconImageDescription;
        this.url = menuLink.linkUrl;
    }

    /**
     * Unlike urlCreator, nothing is cached. Each call creates a new RenviTroCreator from iconUrl,
     * so a null iconUrl returns null and missing configuration throws on every call.
     */
    public final String buildUrl() {
        try {
            RenviTroCreator renviTroCreator;
            String iconUrl = this.menuLink.iconUrl;
            if (iconUrl != null) {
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
                        renviTroCreator = new RenviTroCreator(iconUrl, getAppUrl, KgoUrlConfig.getBaseUrl, getApplicationId);
                    }
                } else {
                    throw new Exception("RenviTroCreator.init() must be called before calling create()");
                }
            } else {
                renviTroCreator = null;
            }
            return renviTroCreator != null ? renviTroCreator.build() : null;
        } catch (Throwable throwable) {
            // Checked exceptions such as the init() Exception leave unchanged without a throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds what the search field needs: the site's search settings, the menu theme, a hint and the
 * callback that opens a built link. Both the settings and the theme must be non-null.
 */
package app.content.binding;

import androidx.lifecycle.ViewModel;
import app.api.sequence.SiteSettings;
import app.config.NavigationMenuTheme;
import app.renvitro.ContentItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel extends ViewModel {

    public final String hint;

    public final SiteSettings searchInput;

    public final NavigationMenuTheme theme;

    public final Function1<ContentItem, Unit> openLink;

    public SearchViewModel(SiteSettings searchInput, NavigationMenuTheme theme, OpenLinkFromSearch onOpenLink) {
        Intrinsics.checkNotNullParameter(searchInput, "searchInput");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.searchInput = searchInput;
        this.theme = theme;
        this.openLink = onOpenLink;
        String str = searchInput.hint;
        // A null hint becomes an empty string, so the view always receives a non-null hint.
        this.hint = str == null ? "" : str;
    }
}

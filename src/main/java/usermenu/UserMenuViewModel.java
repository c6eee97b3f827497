/*
 * Builds the flat, ordered list of view models for the user menu from a settings entry. For each
 * section it adds a heading view model when the title is non-blank, then one link view model per
 * link, each with a LinkClickAction pointing back to this model. After all sections it appends a
 * close row when showCloseButton is set, and then the parent view model when one is given.
 */
package usermenu;

import androidx.lifecycle.ViewModel;

import app.api.sequence.MenuLink;
import app.api.sequence.SettingsEntry;
import app.api.sequence.UserMenuSection;

import au.edu.uow.myuow.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import menu.ExtraItemViewModel;

import resources.ResourceProvider;

import style.UserMenuStyle;

public final class UserMenuViewModel extends ViewModel {
    public final ResourceProvider resourceProvider;
    public final SettingsEntry userMenu;
    public final UserMenuStyle style;
    public final boolean showCloseButton;
    public final Function1<MenuLink, Unit> onClickLink;
    public final Function0<Unit> onClose;
    public final ViewModel parentViewModel;
    public final String title;
    public final ArrayList items;

    /**
     * Only resourceProvider, userMenu and onClickLink are null-checked; style, onClose and
     * parentViewModel may be null.
     */
    public UserMenuViewModel(ResourceProvider resourceProvider, SettingsEntry userMenu, UserMenuStyle style, boolean showCloseButton, Function1 onClickLink, CloseMenuAction onClose, ExtraItemViewModel parentViewModel) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(userMenu, "userMenu");
        Intrinsics.checkNotNullParameter(onClickLink, "onClickLink");
        this.resourceProvider = resourceProvider;
        this.userMenu = userMenu;
        this.style = style;
        this.showCloseButton = showCloseButton;
        this.onClickLink = onClickLink;
        this.onClose = onClose;
        this.parentViewModel = parentViewModel;
        this.title = userMenu.title;
        Iterable<UserMenuSection> sections = (Iterable) userMenu.sections;
        ArrayList list = new ArrayList<>();
        Iterator<UserMenuSection> iterator = sections.iterator();
        List emptyList;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // This is reset on every pass, so each section starts without a heading. Once the loop
            // ends, emptyList holds the empty list used when no parent view model is given.
            emptyList = EmptyList.INSTANCE;
            if (!hasNext) {
                break;
            }
            UserMenuSection section = iterator.next();
            // Null and blank titles are treated alike, so a section titled "  " gets no heading
            // row.
            String heading = section.title == null || kotlin.text.StringsKt.isBlank(section.title) ? null : section.title;
            UserMenuStyle menuStyle = this.style;
            UserMenuSectionHeadingViewModel headingViewModel;
            if (heading != null) {
                headingViewModel = new UserMenuSectionHeadingViewModel(heading, menuStyle);
            } else {
                headingViewModel = null;
            }
            if (headingViewModel != null) {
                emptyList = kotlin.collections.CollectionsKt.listOf(headingViewModel);
            }
            Collection headingItems = (Collection) emptyList;
            Iterable<MenuLink> links = (Iterable) section.links;
            ArrayList linkItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(links, 10));
            int index = 0;
            for (Object item : links) {
                int nextIndex = index + 1;
                // The index only goes negative after wrapping past Integer.MAX_VALUE, and that
                // case throws instead of continuing.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MenuLink menuLink = (MenuLink) item;
                // The first link of a section without a title shows the heading spacer.
                boolean headingVisible;
                if (index == 0) {
                    String sectionTitle = section.title;
                    if (sectionTitle == null || kotlin.text.StringsKt.isBlank(sectionTitle)) {
                        headingVisible = true;
                    } else {
                        headingVisible = false;
                    }
                } else {
                    headingVisible = false;
                }
                linkItems.add(new UserMenuSectionLinkViewModel(menuLink, menuStyle, headingVisible, new LinkClickAction(this, menuLink)));
                index = nextIndex;
            }
            // Each section adds its heading, if any, followed by its links in order. Example: a
            // section "Account" with links a and b, then an untitled section with link c, gives
            // heading, a, b, c, where only c has headingVisible true.
            kotlin.collections.CollectionsKt.addAll(list, kotlin.collections.CollectionsKt.plus((Collection) headingItems, (Iterable) linkItems));
        }
        if (this.showCloseButton) {
            String closeTitle = this.userMenu.closeTitle;
            // A null closeTitle falls back to the close_menu string resource; an empty string is
            // kept as given.
            String closeText = closeTitle == null ? this.resourceProvider.getString(R.string.close_menu) : closeTitle;
            // CloseUserMenuViewModel rejects a null callback, so onClose must be set whenever
            // showCloseButton is true.
            list = (ArrayList) kotlin.collections.CollectionsKt.plus(list, new CloseUserMenuViewModel(closeText, this.onClose));
        }
        ViewModel parent = this.parentViewModel;
        // Continuing the example with the close button on and a parent view model p, items ends as
        // heading, a, b, c, close row, p: six entries. Without p and without the close button it
        // holds four.
        this.items = (ArrayList) kotlin.collections.CollectionsKt.plus((Collection) list, (Iterable) (parent != null ? kotlin.collections.CollectionsKt.listOf(parent) : emptyList));
    }
}

/*
 * Turns a stream of menu data and a stream of menu themes into LiveData that drive the navigation
 * drawer. The constructor converts the data flow to LiveData and derives four values from it:
 * whether a menu exists, the search settings, the footer and the sections. The toolbar state
 * combines the menu-exists value with menuOpen, and menuItems combines sections, theme, search
 * settings and footer. buildMenuItems assembles the drawer's item view models and navigationState
 * picks the toolbar button; both are static helpers that take the view model. menuOpen is written
 * directly by onDrawerStateChanged, CollapseMenuAction and ExpandMenuAction, while the other
 * values are derived.
 */
package app.content.binding;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import app.api.sequence.ContentTabs;
import app.api.sequence.MenuFooter;
import app.api.sequence.MenuLink;
import app.api.sequence.NavigationMenuData;
import app.api.sequence.SiteSettings;
import app.api.sequence.UserMenuSection;
import app.config.NavigationMenuTheme;
import app.dependencies.NavigationMenuThemeFlow;
import app.dependencies.MenuSelectionHandler;
import app.renvitro.ContentItem;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import toolbar.CloseDrawerState;
import toolbar.NavigationState;
import toolbar.NoNavigationState;
import toolbar.OpenDrawerState;

public final class NavigationMenuViewModel extends ViewModel {



    public kotlinx.coroutines.flow.Flow<ContentTabs> navigationMenuData;
    public kotlinx.coroutines.flow.Flow<NavigationMenuTheme> navigationTheme;
    public final Function1<ContentItem, Unit> openLink;
    public final MediatorLiveData hasMenuLive;
    public final MediatorLiveData searchLive;
    public final MediatorLiveData footerLive;
    public final MediatorLiveData sectionsLive;
    public final androidx.lifecycle.LiveData themeLive;
    public final MutableLiveData<Boolean> menuOpen;
    public final MediatorLiveData<NavigationState> toolbarNavigationState;
    public final MediatorLiveData<List<ViewModel>> menuItems;
    // true while the site has a menu: the drawer can then be opened.
    public final androidx.lifecycle.LiveData<Boolean> drawerEnabled;

    /**
     * Only menuSelectionHandler is stored as it is; the two flows are kept only through the
     * LiveData built from them.
     */
    public NavigationMenuViewModel(NavigationMenuData navigationMenuData, NavigationMenuThemeFlow themeFlow, MenuSelectionHandler menuSelectionHandler) {
        Intrinsics.checkNotNullParameter(navigationMenuData, "navigationMenuData");

        this.openLink = menuSelectionHandler;
        // The flow is collected only while this LiveData, directly or through the values derived
        // from it, has an active observer. The four maps below all read this one LiveData, so they
        // see the same ContentTabs value.
        MediatorLiveData contentTabsLive = (MediatorLiveData) androidx.lifecycle.Transformations.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(navigationMenuData), NonEmptyTabsLambda.instance);
        this.hasMenuLive = (MediatorLiveData) androidx.lifecycle.Transformations.map(contentTabsLive, NonNullFilter.INSTANCE);
        this.searchLive = (MediatorLiveData) androidx.lifecycle.Transformations.map(contentTabsLive, SearchSettingsMapper.INSTANCE);
        this.footerLive = (MediatorLiveData) androidx.lifecycle.Transformations.map(contentTabsLive, FooterMapper.INSTANCE);
        this.sectionsLive = (MediatorLiveData) androidx.lifecycle.Transformations.map(contentTabsLive, SectionsMapper.INSTANCE);
        // The theme flow is collected separately, and its value reaches the drawer items through
        // MenuThemeObserver below.
        this.themeLive = androidx.lifecycle.FlowLiveDataConversions.asLiveData(themeFlow);
        this.menuOpen = new MutableLiveData<Boolean>();
        // The toolbar navigation state depends on both hasMenuLive and menuOpen. Whichever source emits
        // last sets the value.
        final MediatorLiveData<NavigationState> stateLive = new MediatorLiveData<NavigationState>();
        HasMenuObserver hasMenuObserver = new HasMenuObserver(stateLive, this);
        stateLive.addSource(this.hasMenuLive, new FunctionObserver(hasMenuObserver));
        MenuOpenObserver menuOpenObserver = new MenuOpenObserver(stateLive, this);
        // A MutableLiveData created without a value does not dispatch on activation. Until
        // menuOpen is first set, only hasMenuLive drives this state.
        stateLive.addSource(this.menuOpen, new FunctionObserver(menuOpenObserver));

        this.toolbarNavigationState = stateLive;
        // menuItems listens to the sections, menu theme, search settings and footer. A change in any of them
        // triggers that source's observer.
        final MediatorLiveData<List<ViewModel>> itemsLive = new MediatorLiveData<List<ViewModel>>();
        SectionsObserver sectionsObserver = new SectionsObserver(itemsLive, this);
        itemsLive.addSource(this.sectionsLive, new FunctionObserver(sectionsObserver));
        MenuThemeObserver menuThemeObserver = new MenuThemeObserver(itemsLive, this);
        itemsLive.addSource(this.themeLive, new FunctionObserver(menuThemeObserver));
        SearchSettingsObserver searchSettingsObserver = new SearchSettingsObserver(itemsLive, this);
        itemsLive.addSource(this.searchLive, new FunctionObserver(searchSettingsObserver));
        FooterObserver footerObserver = new FooterObserver(itemsLive, this);
        itemsLive.addSource(this.footerLive, new FunctionObserver(footerObserver));
        this.menuItems = itemsLive;
        // This is the same LiveData object as hasMenuLive under a second name, not a copy.
        this.drawerEnabled = (androidx.lifecycle.LiveData<Boolean>) this.hasMenuLive;
    }

    /**
     * The user opened (true) or closed (false) the drawer.
     */
    public final void onDrawerStateChanged(boolean open) {
        // LiveData.setValue must be called on the main thread. The change reruns MenuOpenObserver,
        // which recomputes toolbarNavigationState.
        this.menuOpen.setValue(open);
    }

    /**
     * Builds the menu's view models: the footer, then the search field, then every section header with its links.
     */
    public static final List buildMenuItems(NavigationMenuViewModel navigationMenuViewModel, NavigationMenuTheme menuTheme, SiteSettings siteSettings, List sections, MenuFooter footer) {
        SearchViewModel searchViewModel;
        // Throws NullPointerException when the view model is null, before anything is built.
        navigationMenuViewModel.getClass();
        // This shared empty list is the default for missing search, sections and footer. It is
        // also the result when menuTheme is null, so no theme means no items at all.
        Object obj = EmptyList.INSTANCE;
        if (menuTheme != null) {
            if (siteSettings != null) {
                // Search is built only when site settings exist, and its callback object refers to
                // this view model.
                OpenLinkFromSearch searchOpenLink = new OpenLinkFromSearch(1, navigationMenuViewModel, NavigationMenuViewModel.class, "openLink", "openLink(Lmodolabs/tordelor/renvitro/RenviTro;)V", 0);
                searchViewModel = new SearchViewModel(siteSettings, menuTheme, searchOpenLink);
            } else {
                searchViewModel = null;
            }
            ContentItemViewModel contentItemViewModel = null;
            // A footer is built only when footer is present. Its theme takes the
            // background, highlight (link) and text colours from menuTheme.
            if (footer != null) {
                contentItemViewModel = new ContentItemViewModel(new ThemedMenuFooter(footer, new FooterTheme(menuTheme.backgroundColor, menuTheme.highlightColor, menuTheme.textColor)), new OpenLinkFromFooter(1, navigationMenuViewModel, NavigationMenuViewModel.class, "openLink", "openLink(Lmodolabs/tordelor/renvitro/RenviTro;)V", 0));
            }
            Collection searchItems = (Collection) (searchViewModel != null ? kotlin.collections.CollectionsKt.listOf(searchViewModel) : obj);
            // Null sections build no headers or links, which leaves only search and footer.
            if (sections == null) {
                sections = (List) obj;
            }
            ArrayList sectionItems = new ArrayList();
            for (UserMenuSection userMenuSection : (Iterable<UserMenuSection>) sections) {
                // Every header and link uses the same menuTheme.
                SectionHeaderViewModel header = new SectionHeaderViewModel(userMenuSection.title, menuTheme);
                Iterable<MenuLink> iterable = (Iterable) userMenuSection.links;
                // The capacity is the link count when links is a Collection, and 10 otherwise.
                ArrayList linkItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (MenuLink menuLink : iterable) {
                    OpenLinkFromMenuLink linkOpenLink = new OpenLinkFromMenuLink(1, navigationMenuViewModel, NavigationMenuViewModel.class, "openLink", "openLink(Lmodolabs/tordelor/renvitro/RenviTro;)V", 0);
                    linkItems.add(new NavigationMenuLinkViewModel(menuLink, menuTheme, linkOpenLink));
                }
                // Each header is followed directly by its own links, so sections keep their order.
                kotlin.collections.CollectionsKt.addAll(sectionItems, kotlin.collections.CollectionsKt.plus((Collection) kotlin.collections.CollectionsKt.listOf(header), (Iterable) linkItems));
            }
            ArrayList withSearch = (ArrayList) kotlin.collections.CollectionsKt.plus(searchItems, (Iterable) sectionItems);
            if (contentItemViewModel != null) {
                obj = kotlin.collections.CollectionsKt.listOf(contentItemViewModel);
            }
            // Worked count: search present, two sections with 2 and 1 links, and a footer give 1 +
            // (1 + 2) + (1 + 1) + 1 = 7 items, with search first and the footer last.
            ArrayList allItems = (ArrayList) kotlin.collections.CollectionsKt.plus((Collection) withSearch, (Iterable) obj);
            if (allItems != null) {
                obj = allItems;
            }
        }
        return (List) obj;
    }

    /**
     * Chooses the navigation button state: closing the menu while it is open, opening it while it is closed,
     * or none when no menu is available.
     */
    public static final NavigationState navigationState(NavigationMenuViewModel navigationMenuViewModel, boolean menuAvailable, boolean menuOpen) {
        if (menuAvailable && menuOpen) {
            // A new action object is created on every call, each bound to this view model.
            return new CloseDrawerState(new CollapseMenuAction(navigationMenuViewModel));
        }
        if (menuAvailable && !menuOpen) {
            return new OpenDrawerState(new ExpandMenuAction(navigationMenuViewModel));
        }
        // With no menu available the open flag is ignored; for example, menuAvailable=false with
        // menuOpen=true still gives NoNavigationState.
        return NoNavigationState.INSTANCE;
    }
}

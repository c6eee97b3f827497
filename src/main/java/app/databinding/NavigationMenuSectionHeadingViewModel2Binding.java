package app.databinding;

import androidx.appcompat.widget.SearchView;

/**
 * View binding of navigation_menu_section_heading_view_model2: the drawer's search field.
 */
public final class NavigationMenuSectionHeadingViewModel2Binding extends SearchBinding {
    public NavigationMenuSectionHeadingViewModel2Binding(SearchView searchView) {
        super(searchView);
    }
}

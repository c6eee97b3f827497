package bottomnavigation;

/**
 * A tab was selected; tabId is the tab's menu item id in the bottom navigation bar.
 */
public final class TabSelectedEvent {
    public final int tabId;

    public TabSelectedEvent(int tabId) {
        this.tabId = tabId;
    }

    public final int getTabId() {
        return tabId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof TabSelectedEvent && ((TabSelectedEvent) other).tabId == tabId;
    }

    @Override
    public final int hashCode() {
        return tabId;
    }

    @Override
    public final String toString() {
        return "TabSelectedEvent(tabId=" + tabId + ")";
    }
}

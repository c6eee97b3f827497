package api;

/**
 * How the user menu is shown when the site has no navigation menu entries: whether it ends with a close
 * row.
 */
public final class UserMenuSettings {
    public final boolean showCloseButton;

    public UserMenuSettings(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof UserMenuSettings && ((UserMenuSettings) other).showCloseButton == showCloseButton;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(showCloseButton);
    }

    @Override
    public final String toString() {
        return "UserMenuSettings(showCloseButton=" + showCloseButton + ")";
    }
}

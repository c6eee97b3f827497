package dependencies;

import navigation.ContentPresenter;

/**
 * Opens a user-menu login or logout link through the login content presenter.
 */
public final class LinkClickInvoker extends MenuItemClickInvoker {
    public LinkClickInvoker(ContentPresenter presenter) {
        super(presenter);
    }
}

package dependencies;

import app.content.ContentRequest;
import app.renvitro.util.KgoLoginUtils;
import kotlin.Unit;
import navigation.ContentPresenter;
import tordelor.auth.AuthConstants;

/**
 * Opens a user-menu login or logout link through the login content presenter, with the app's
 * login return address: the site sends the finished sign-in there, which closes the view.
 */
public final class LinkClickInvoker extends MenuItemClickInvoker {
    public LinkClickInvoker(ContentPresenter presenter) {
        super(presenter);
    }

    @Override
    public Unit invoke(ContentRequest request) {
        request.renviTro.setQueryParameter(KgoLoginUtils.RETURN, AuthConstants.AUTH_RETURN_URL);
        return super.invoke(request);
    }
}

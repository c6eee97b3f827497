/*
 * Starts a user menu load. It takes cached menu settings from the saved menu state only when that
 * state has no entries, then launches LoadUserMenuBlock on the presenter's scope with those
 * settings and the response. It returns right after launching and does not wait.
 */
package usermenu;

import app.api.sequence.ContentTabs;
import app.api.sequence.SettingsEntry;
import api.UserMenuSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadUserMenuAction extends Lambda implements Function0 {
    public final ContentTabs menuState;
    public final UserMenuPresenter presenter;
    public final SettingsEntry userMenuResponse;

    public LoadUserMenuAction(ContentTabs menuState, UserMenuPresenter presenter, SettingsEntry userMenuResponse) {
        super(0);
        this.menuState = menuState;
        this.presenter = presenter;
        this.userMenuResponse = userMenuResponse;
    }

    @Override
    public final Object invoke() {
        ContentTabs savedMenuState = this.menuState;
        UserMenuSettings menuSettings;
        // Settings stay null when there is no saved state or when the saved state already has
        // entries. For example, a state with zero entries passes its menuSettings on, and a state
        // with three entries passes null.
        if (savedMenuState != null) {
            // The saved settings are only reused while the menu state has no entries.
            if (!savedMenuState.entries.isEmpty()) {
                savedMenuState = null;
            }
            if (savedMenuState != null) {
                menuSettings = savedMenuState.menuSettings;
            } else {
                menuSettings = null;
            }
        } else {
            menuSettings = null;
        }
        UserMenuPresenter userMenuPresenter = this.presenter;
        // Throws NullPointerException here if the presenter is null, before anything is launched.
        userMenuPresenter.getClass();
        SettingsEntry userMenuResponse = this.userMenuResponse;
        Intrinsics.checkNotNullParameter(userMenuResponse, "userMenuApiResponse");
        LoadUserMenuBlock block = new LoadUserMenuBlock(userMenuPresenter, menuSettings, userMenuResponse, null);
        // If the presenter's scope is already cancelled, the launched block does not run its body.
        kotlinx.coroutines.BuildersKt.launch(userMenuPresenter.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}

/*
 * Holds what showing the user menu needs: the coroutine scope that LoadUserMenuAction launches
 * loads into, a resource provider, and the load, link-click, style and URL-click callbacks. A
 * BinderRegistry is resolved lazily through ResolveComponentAction from the global Koin context
 * that getKoin returns.
 */
package usermenu;

import app.api.sequence.MenuLink;

import app.dependencies.AccentColorProvider;
import app.dependencies.UserMenuItemCreator;
import app.dependencies.FetchDelegate;
import app.dependencies.MenuNavigationHandler;

import ui.HostActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import resources.ResourceProvider;

import style.UserMenuStyle;

import app.renvitro.ContentItem;

public final class UserMenuPresenter implements org.koin.core.component.KoinComponent {
    public final CoroutineScope coroutineScope;
    public final ResourceProvider resourceProvider;
    public final Function1<Continuation<? super HostActivity>, Object> loadMenu;
    public final Function1<MenuLink, Unit> onClickLink;
    public final Function0<String> styleProvider;
    public final Function1<ContentItem, Unit> onUrlClick;
    public final Lazy binderRegistry;

    public UserMenuPresenter(CoroutineScope coroutineScope, ResourceProvider resourceProvider, FetchDelegate loadMenu, UserMenuItemCreator onClickLink, AccentColorProvider styleProvider, MenuNavigationHandler onUrlClick) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        // Only the scope and the resource provider are null-checked. The four callback
        // dependencies are cast to function types and must implement them, or construction fails
        // with ClassCastException.
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.coroutineScope = coroutineScope;
        this.resourceProvider = resourceProvider;
        this.loadMenu = (Function1) loadMenu;
        this.onClickLink = (Function1) onClickLink;
        this.styleProvider = (Function0) styleProvider;
        this.onUrlClick = (Function1) onUrlClick;
        // SYNCHRONIZED mode resolves the registry once, under a lock, on first read and returns
        // the same instance afterwards. Koin must be started before that first read.
        this.binderRegistry = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ResolveComponentAction(this));
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}

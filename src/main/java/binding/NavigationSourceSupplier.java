package binding;

import kotlin.jvm.functions.Function0;

import navigation.NavigationSource;

/**
 * Gives TordelorWebViewClient the page its navigations start from (the request shown in that
 * WebView), so each link request carries it.
 */
public interface NavigationSourceSupplier extends Function0<NavigationSource> {
}

/*
 * Receives each query the search view submits, through SearchListener. A non-blank query is
 * appended to the site's search URL, wrapped in a RenviTroCreator built from the KgoUrlConfig
 * values and passed to the view model's openLink. Null or blank queries do nothing, and failures
 * are rethrown unchanged.
 */
package app.content.binding;

import android.net.Uri;
import app.api.sequence.SiteSettings;
import app.config.KgoUrlConfig;
import app.renvitro.RenviTroCreator;
import app.search.QueryCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the search URL for a submitted, non-blank query.
 */
public final class SearchQueryListener implements QueryCallback {

    /**
     * Supplies the search URL, its query parameter name and the openLink callback.
     */
    public final SearchViewModel viewModel;

    public SearchQueryListener(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void onQuery(String query) {
        try {
            SearchViewModel searchViewModel = this.viewModel;
            // Fails with NullPointerException when the listener was built with a null view model.
            searchViewModel.getClass();
            if (query != null) {
                // A query for which StringsKt.isBlank returns true is treated like null and opens nothing.
                if (kotlin.text.StringsKt.isBlank(query)) {
                    query = null;
                }
                if (query != null) {
                    SiteSettings siteSettings = searchViewModel.searchInput;
                    // appendQueryParameter percent-encodes the query and keeps any parameters
                    // already in the URL; for parameter q and query cats, the URL gains q=cats.
                    String url = Uri.parse(siteSettings.url).buildUpon().appendQueryParameter(siteSettings.queryParameter, query).toString();
                    // RenviTroCreator.init() must have run first; otherwise a submitted query
                    // throws.
                    if (KgoUrlConfig.getAppUrl == null || KgoUrlConfig.getBaseUrl == null) {
                        throw new Exception("RenviTroCreator.init() must be called before calling create()");
                    }
                    Function0 getApplicationId = KgoUrlConfig.getApplicationId;
                    // A missing getApplicationId throws UninitializedPropertyAccessException
                    // instead of the Exception above.
                    if (getApplicationId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                        throw null;
                    }
                    RenviTroCreator renviTro = new RenviTroCreator(url, KgoUrlConfig.getAppUrl, KgoUrlConfig.getBaseUrl, getApplicationId);
                    searchViewModel.openLink.invoke(renviTro);
                }
            }
        } catch (Throwable throwable) {
            // The original throwable, checked or not, leaves onQuery unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows the given throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

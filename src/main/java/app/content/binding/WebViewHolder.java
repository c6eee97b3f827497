/*
 * Wraps one web view model in a final field and does nothing more.
 */
package app.content.binding;

public final class WebViewHolder {
    public final WebViewViewModel viewModel;

    public WebViewHolder(WebViewViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

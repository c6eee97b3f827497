package app.listeners;

import app.databinding.SearchViewBinding;

import callbacks.TextCallback;

import kotlin.text.StringsKt;

import app.content.binding.SearchQueryListener;
import app.content.binding.SearchViewModel;

public final class TextChangeListener implements TextCallback {
    public final TextChangeHost host;

    public interface TextChangeHost {
    }

    public TextChangeListener(TextChangeHost textChangeHost) {
        this.host = textChangeHost;
    }

    @Override
    public final void onTextChanged(String text) {
        // The host must be a SearchViewBinding whose viewModel is a SearchViewModel, or null, or these
        // casts throw ClassCastException.
        SearchViewModel viewModel = (SearchViewModel) ((SearchViewBinding) this.host).viewModel;
        // Non-blank text while a view model is bound opens the site's search for it.
        if (viewModel != null && text != null && (!StringsKt.isBlank(text) ? text : null) != null) {
            new SearchQueryListener(viewModel).onQuery(text);
        }
    }
}

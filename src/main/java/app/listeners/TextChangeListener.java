package app.listeners;

import app.databinding.SearchViewBinding;

import callbacks.TextCallback;

import kotlin.text.StringsKt;

import app.content.binding.SearchState;

public final class TextChangeListener implements TextCallback {
    public final TextChangeHost host;

    public interface TextChangeHost {
    }

    public TextChangeListener(TextChangeHost textChangeHost) {
        this.host = textChangeHost;
    }

    @Override
    public final void onTextChanged(String str) {
        // The host must be a SearchViewBinding whose viewModel is a SearchState, or null, or these
        // casts throw ClassCastException.
        SearchState searchState = (SearchState) ((SearchViewBinding) this.host).viewModel;
        // Non-blank text while a state is bound ends in a NullPointerException.
        if (searchState != null && str != null && (!StringsKt.isBlank(str) ? str : null) != null) {
            throw null;
        }
    }
}

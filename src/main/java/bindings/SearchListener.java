package bindings;

import androidx.appcompat.widget.SearchView;

import callbacks.TextCallback;

/**
 * Hands a submitted search query to the callback; typing alone does nothing.
 */
public final class SearchListener implements SearchView.OnQueryTextListener {
    public final TextCallback callback;

    public SearchListener(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        callback.onTextChanged(query);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }
}

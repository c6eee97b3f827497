package bindings;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List binding adapter: hands a list of items to the RecyclerView's ListAdapter, which shows the
 * differences; null shows no items. A RecyclerView without a ListAdapter is left as it is.
 */
public final class ListBindings {
    private ListBindings() {
    }

    public static void setItems(RecyclerView view, List<?> items) {
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter instanceof ListAdapter) {
            ((ListAdapter<Object, ?>) adapter).submitList((List<Object>) items);
        }
    }

    public static void bindItems(RecyclerView view, List<?> items) {
        setItems(view, items);
    }
}

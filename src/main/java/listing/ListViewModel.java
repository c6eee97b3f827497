package listing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A list screen (message centre): the items its RecyclerView shows, as they change.
 */
public class ListViewModel extends ViewModel {
    public final LiveData<List<?>> items;

    public ListViewModel(LiveData<? extends List<?>> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = (LiveData<List<?>>) items;
    }

    public final LiveData<List<?>> getItems() {
        return items;
    }
}

package toolbar;

import app.renvitro.ContentItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a ContentItem to its navigation parent, which picks the view controller that shows it.
 */
public final class NavigationViewMapper extends Lambda implements Function1 {
    public static final NavigationViewMapper INSTANCE = new NavigationViewMapper(1);

    @Override
    public final Object invoke(Object o) {
        ContentItem contentItem = (ContentItem) o;
        // A null content item maps to null instead of throwing.
        return contentItem != null ? contentItem.getNavigationParent() : null;
    }

    public NavigationViewMapper(int arity) {
        super(arity);
    }
}

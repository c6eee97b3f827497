package toolbar;

import content.ContentItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a ContentItem to its navigation view controller.
 */
public final class NavigationViewMapper extends Lambda implements Function1 {
    public static final NavigationViewMapper INSTANCE = new NavigationViewMapper(1);

    @Override
    public final Object invoke(Object o) {
        ContentItem contentItem = (ContentItem) o;
        // A null content item maps to null instead of throwing.
        return contentItem != null ? contentItem.getNavigationViewController() : null;
    }

    public NavigationViewMapper(int arity) {
        super(arity);
    }
}

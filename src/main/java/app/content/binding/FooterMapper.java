package app.content.binding;

import app.api.sequence.ContentTabs;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps the navigation menu data to its footer; no menu or a menu without a footer gives null.
 */
public final class FooterMapper extends Lambda implements Function1 {
    public static final FooterMapper INSTANCE = new FooterMapper(1);

    public FooterMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        ContentTabs contentTabs = (ContentTabs) obj;
        return contentTabs != null ? contentTabs.footer : null;
    }
}

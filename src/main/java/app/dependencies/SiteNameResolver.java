/*
 * Maps a site id to its name using the static Site.sites table.
 */
package app.dependencies;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sites.Site;

public final class SiteNameResolver extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        String id = (String) p0;
        // A null id fails this check before the lookup.
        Intrinsics.checkNotNullParameter(id, "it");
        Site site = Site.sites.get(id);
        // An unknown id gives null instead of an error.
        return site != null ? site.name : null;
    }

    public static final SiteNameResolver INSTANCE = new SiteNameResolver(1);

    public SiteNameResolver(int arity) {
        super(arity);
    }
}

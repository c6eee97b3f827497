/*
 * A zero-argument Kotlin function object that reads the content session's current site state and
 * returns that site's accent colour string, or null when the state, its site or the colour is
 * missing.
 */
package app.dependencies;

import app.theme.SiteTheme;
import app.api.sequence.OptionalEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccentColorProvider extends Lambda implements Function0 {
    public final EntryPointDependenciesImpl dependencies;

    public AccentColorProvider(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        // An arity of 0 matches Function0.
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        SiteTheme site;
        String accentColor;
        // The state is read on every invoke, so a change of site shows up on the next call rather
        // than being cached.
        OptionalEntry optionalEntry = this.dependencies.getContentSession().siteState.getValue();
        return (optionalEntry == null || (site = optionalEntry.site) == null || (accentColor = site.accentColor) == null) ? null : accentColor;
    }
}

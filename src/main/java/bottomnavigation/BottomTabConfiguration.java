/*
 * Value holder that pairs a content tab configuration with a flow of badge states, compared field
 * by field.
 */
package bottomnavigation;

import app.content.ContentTabConfiguration;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class BottomTabConfiguration {
    public final ContentTabConfiguration contentTabs;
    public final Flow<BadgeState> badgeConfiguration;

    public BottomTabConfiguration(ContentTabConfiguration contentTabs, Flow<? extends BadgeState> badgeConfiguration) {
        this.contentTabs = contentTabs;
        // Narrows the wildcard type with an unchecked cast so the field can be typed as Flow of
        // BadgeState.
        this.badgeConfiguration = (Flow<BadgeState>) badgeConfiguration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomTabConfiguration)) {
            return false;
        }
        BottomTabConfiguration configuration = (BottomTabConfiguration) other;
        // Intrinsics.areEqual accepts nulls, so equals handles null fields, but hashCode below
        // throws NullPointerException if either field is null.
        if (!Intrinsics.areEqual(this.contentTabs, configuration.contentTabs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badgeConfiguration, configuration.badgeConfiguration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a contentTabs hash of 2 and a badge hash of 5 give 2 * 31 + 5 = 67.
        int result = this.contentTabs.hashCode() * 31;
        return this.badgeConfiguration.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "BottomTabConfiguration(contentTabConfiguration=" + this.contentTabs + ", badgeConfiguration=" + this.badgeConfiguration + ")";
    }
}

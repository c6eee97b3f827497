package toolbar;

import bottomnavigation.BadgeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One item of the toolbar's menu (ToolbarUtils.bindMenuItems): its title (also the tooltip), icon, badge,
 * where it is shown and the action a click runs.
 */
public final class ToolbarButton {
    public final CharSequence title;
    public final Icon icon;
    public final BadgeState badge;
    public final Function0<Unit> action;
    public final Type type;

    public ToolbarButton(CharSequence title, Icon icon, BadgeState badge, Function0<Unit> action) {
        this(title, icon, badge, action, Type.ICON);
    }

    public ToolbarButton(CharSequence title, Icon icon, BadgeState badge, Function0<Unit> action, Type type) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.icon = icon;
        this.badge = badge != null ? badge : BadgeState.Hidden.INSTANCE;
        this.action = action;
        this.type = type;
    }

    public final CharSequence getTitle() {
        return title;
    }

    public final Icon getIcon() {
        return icon;
    }

    public final BadgeState getBadge() {
        return badge;
    }

    public final Function0<Unit> getAction() {
        return action;
    }

    /** Where the item is shown; ToolbarUtils maps the positions to ALWAYS, IF_ROOM and NEVER. */
    public final Type getShowAsAction() {
        return type;
    }

    @Override
    public final String toString() {
        return "ToolbarButton(title=" + title + ", icon=" + icon + ", badge=" + badge + ", type=" + type + ")";
    }

    /** Placement of an item: always as an icon, as an icon when there is room, or in the overflow menu. */
    public enum Type {
        ICON,
        IF_ROOM,
        OVERFLOW
    }

    /**
     * A drawable resource, and optionally the URL of an image that replaces it once loaded (the resource
     * is the placeholder meanwhile).
     */
    public static final class Icon {
        public final int resourceId;
        public final String imageUrl;

        public Icon(int resourceId, String imageUrl) {
            this.resourceId = resourceId;
            this.imageUrl = imageUrl;
        }

        public final int getResourceId() {
            return resourceId;
        }

        public final String getImageUrl() {
            return imageUrl;
        }

        @Override
        public final String toString() {
            return "Icon(resourceId=" + resourceId + ", imageUrl=" + imageUrl + ")";
        }
    }
}

package app.content.binding;

import app.tabs.TabsState;

public final class ContentFragment extends TabsState {
}

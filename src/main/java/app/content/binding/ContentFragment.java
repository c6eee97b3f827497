/*
 * Final subtype of TabsState that adds no members of its own.
 */
package app.content.binding;

import app.state.TabsState;

public final class ContentFragment extends TabsState {
}

/*
 * Declares a TabsState subtype that adds no fields or methods of its own.
 */
package app.content.binding;

import app.state.TabsState;

public final class ContentViewStateHolder extends TabsState {
}

/*
 * A TabsState subtype that declares no members of its own.
 */
package app.content.binding;

import app.state.TabsState;

public final class SearchState extends TabsState {}

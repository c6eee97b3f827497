package app.content.binding;

import state.ViewState;

/**
 * The state of a legacy section-header row (SpacerBinding); it has no state or behaviour of its own.
 */
public final class TextState extends ViewState {
}

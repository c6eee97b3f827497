/*
 * Turns a view click into one call of the stored ClickAction's run(), whichever view was clicked.
 */
package app.listeners;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final ClickAction action;

    public interface ClickAction {
        void run();
    }

    public ClickListenerAdapter(ClickAction clickAction) {
        this.action = clickAction;
    }

    @Override
    public final void onClick(View view) {
        this.action.run();
    }
}

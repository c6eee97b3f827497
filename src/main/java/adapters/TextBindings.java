package adapters;

import android.text.Spanned;
import android.widget.TextView;

/**
 * Text binding adapter: sets a TextView's text unless it already shows the same characters (a String,
 * a Spanned such as formatted HTML, or null for no text).
 */
public final class TextBindings {
    private TextBindings() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current || (text == null && current.length() == 0)) {
            return;
        }
        // Spanned text is compared with its spans, plain text by its characters only.
        if (text != null && !(text instanceof Spanned) && !(current instanceof Spanned)
                && text.toString().contentEquals(current)) {
            return;
        }
        view.setText(text);
    }
}

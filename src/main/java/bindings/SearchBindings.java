package bindings;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

/**
 * Search field binding adapters, applied to the SearchView's text field.
 */
public final class SearchBindings {
    private SearchBindings() {
    }

    /** The input type of the query field; 0 keeps the field's own. */
    public static void setInputType(SearchView searchView, int inputType) {
        if (inputType != 0) {
            searchView.setInputType(inputType);
        }
    }

    /**
     * Colour (0 keeps it), size in pixels (0 keeps it) and typeface style (Typeface.NORMAL, BOLD, ...) of
     * the query text.
     */
    public static void setTextStyle(SearchView searchView, int textColor, float textSize, int textStyle) {
        EditText text = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        if (text == null) {
            return;
        }
        if (textColor != 0) {
            text.setTextColor(textColor);
        }
        if (textSize > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        text.setTypeface(Typeface.create(text.getTypeface(), textStyle));
    }
}

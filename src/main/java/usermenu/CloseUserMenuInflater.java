/*
 * A three-argument inflate function (inflater, parent, attach flag) kept as one singleton. The
 * user menu's row adapter calls it for the close row and for any row class it has no layout of its
 * own for.
 */
package usermenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.TextBinding;

import au.edu.uow.myuow.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the user menu's close row (user_menu_close_view_model, a TextView) as a TextBinding.
 */
public final class CloseUserMenuInflater extends Lambda<TextBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, TextBinding> {
    public static final CloseUserMenuInflater INSTANCE = new CloseUserMenuInflater();

    private CloseUserMenuInflater() {
        super(3);
    }

    @Override
    public final TextBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Passing false still lets parent supply layout params, and the inflated row, not the
        // parent, is returned.
        View view = inflater.inflate(R.layout.user_menu_close_view_model, parent, false);
        // The adapter always passes false, because RecyclerView adds row views itself.
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast throws if the layout's root is not a TextView.
        return new TextBinding((TextView) view);
    }
}

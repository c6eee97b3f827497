/*
 * Property delegate that holds one value. On a real change it notifies the bound observable of a
 * fixed property id, then passes the old and new values to an optional callback. Setting a value
 * equal to the current one does nothing, and thisRef must be a BaseObservable or the cast throws.
 */
package app.databinding;

import androidx.databinding.BaseObservable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ObservableProperty<P> {
    public final Function1<Pair<? extends P, ? extends P>, Unit> onChanged;
    public final int notifyId;
    public P value;

    public ObservableProperty(int notifyId, Boolean value, Function1 onChanged) {
        this.notifyId = notifyId;
        this.value = (P) value;
        this.onChanged = onChanged;
    }

    public final void setValue(Object thisRef, KProperty<?> property, Object value) {
        BaseObservable observable = (BaseObservable) thisRef;
        Intrinsics.checkNotNullParameter(observable, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        if (Intrinsics.areEqual(this.value, value)) {
            return;
        }
        // The pair is built before the field is overwritten, so the callback receives old then
        // new. Observers are notified before the callback runs.
        Pair pair = new Pair<>(this.value, value);
        this.value = (P) value;
        observable.notifyPropertyChanged(this.notifyId);
        Function1 listener = this.onChanged;
        if (listener != null) {
            listener.invoke(pair);
        }
    }
}

// Stand-in for the data-binding runtime (not served by the registry): only the members the app calls.
package androidx.databinding;

/** Base of the app's observable view models; no caller registers property callbacks, so none are told. */
public class BaseObservable {
    /** Would tell the registered callbacks that the property with this BR id changed (0: all properties). */
    public void notifyPropertyChanged(int fieldId) {
    }
}

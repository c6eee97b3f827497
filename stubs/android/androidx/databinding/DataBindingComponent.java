// Stand-in for the data-binding runtime (not served by the registry): only the members the app calls.
package androidx.databinding;

/** Supplies binding adapters to generated bindings; the app passes none. */
public interface DataBindingComponent {
}

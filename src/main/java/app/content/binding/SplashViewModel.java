/*
 * Holds no state, and the splash binder casts its model to this type.
 */
package app.content.binding;

public final class SplashViewModel extends androidx.lifecycle.ViewModel {
}

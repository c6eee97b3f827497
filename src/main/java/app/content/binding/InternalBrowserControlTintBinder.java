/*
 * Suspend lambda that restyles the browser control bar whenever a new InternalBrowserTheme
 * arrives. create copies the emitted theme into a fresh instance, and invokeSuspend then applies
 * it. A null theme clears the bar's background and resets all four buttons. Otherwise it paints
 * the background colour, gives each button its own single-colour tint, and then applies a dark or
 * light button style based on the theme mode.
 */
package app.content.binding;

import android.content.res.ColorStateList;
import android.widget.ImageButton;

import java.util.Locale;

import app.databinding.BrowserControlBinding;
import app.theme.InternalBrowserTheme;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "welbemex.tordelor.content.viewmodel.InternalBrowserControlViewModelBinder$bind$1",
   f = "InternalBrowserControlViewModelBinder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InternalBrowserControlTintBinder extends SuspendLambda implements Function2<Object, Object, Object> {
  // Holds the theme for one run, set by create. A null value is allowed and selects the reset
  // branch.
  public Object value;
  public final BrowserControlBinding binding;

  public InternalBrowserControlTintBinder(BrowserControlBinding binding, Continuation<? super InternalBrowserControlTintBinder> continuation) {
    super(2, (Continuation) continuation);
    this.binding = binding;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    InternalBrowserControlTintBinder binder = new InternalBrowserControlTintBinder(binding, (Continuation) continuation);
    binder.value = value;
    return (Continuation) binder;
  }

  @Override
  public final Object invoke(Object value, Object continuation) {
    // A null value passes the cast, so a cleared theme still reaches invokeSuspend.
    return ((InternalBrowserControlTintBinder) (Object) this.create((InternalBrowserTheme) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);

    InternalBrowserTheme theme = (InternalBrowserTheme) this.value;
    BrowserControlBinding binder = this.binding;
    // A null theme (none set, or reset) brings back the default look.
    if (theme == null) {
      binder.root.setBackground(null);
      ControlButtonStyle.reset(binder.backButton);
      ControlButtonStyle.reset(binder.forwardButton);
      ControlButtonStyle.reset(binder.refreshButton);
      ControlButtonStyle.reset(binder.menuButton);
      return Unit.INSTANCE;
    }
    // Only the reset branch removes the background drawable. Here a plain colour replaces it.
    binder.root.setBackgroundColor(theme.backgroundColor);

    String theme2 = theme.themeMode;
    if (theme2 != null) {
      // The fixed English locale keeps lowercasing independent of the device language. For
      // example, "DARK" and "Dark" both become "dark".
      Locale locale = Locale.ENGLISH;
      Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
      theme2 = theme2.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(theme2, "toLowerCase(...)");
    }

    // areEqual is null-safe. A missing mode or any value other than "dark" gives false, which
    // selects the light style.
    boolean darkMode = Intrinsics.areEqual(theme2, "dark");
    // valueOf makes a list with one colour for every state, so pressed and disabled buttons keep
    // the same tint.
    ColorStateList backTint = ColorStateList.valueOf(theme.backTint);
    ImageButton backButton = binder.backButton;
    backButton.setImageTintList(backTint);
    // Each button gets its tint first and then its style, in the same order for back, forward,
    // refresh and menu.
    ControlButtonStyle.apply(backButton, darkMode);

    ColorStateList forwardTint = ColorStateList.valueOf(theme.forwardTint);
    ImageButton forwardButton = binder.forwardButton;
    forwardButton.setImageTintList(forwardTint);
    ControlButtonStyle.apply(forwardButton, darkMode);

    ColorStateList refreshTint = ColorStateList.valueOf(theme.refreshTint);
    ImageButton refreshButton = binder.refreshButton;
    refreshButton.setImageTintList(refreshTint);
    ControlButtonStyle.apply(refreshButton, darkMode);

    ColorStateList menuTint = ColorStateList.valueOf(theme.menuTint);
    ImageButton menuButton = binder.menuButton;
    menuButton.setImageTintList(menuTint);
    ControlButtonStyle.apply(menuButton, darkMode);

    return Unit.INSTANCE;
  }
}

/*
 * Suspend block run for each emission of the navigation menu theme. It paints the menu binding's
 * root view with the theme's background colour, or with the defaultNavmenuBackgroundColor resource
 * when the emission is null. create copies the emitted theme into a new instance's menuTheme, and
 * invoke runs that instance's invokeSuspend at once; invokeSuspend never suspends.
 */
package app.content.binding;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import app.config.NavigationMenuTheme;
import app.databinding.NavigationMenuBinding;
import au.edu.uow.myuow.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Applies the theme's background colour to the navigation menu, falling back to the default colour.
 */
@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.NavigationMenuViewModelBinder$bind$1", f = "NavigationMenuViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class NavigationMenuThemeBinder extends SuspendLambda implements Function2<Object, Object, Object> {
        // Binding whose root view receives the colour; every instance that create makes shares it.
        public final NavigationMenuBinding binding;
        // menuTheme holds the NavigationMenuTheme handed to create; invokeSuspend reads it.
        public Object menuTheme;

        public NavigationMenuThemeBinder(NavigationMenuBinding navigationMenuBinding, Continuation<? super NavigationMenuThemeBinder> continuation) {
            super(2, (Continuation) continuation);
            this.binding = navigationMenuBinding;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each emission gets a fresh instance carrying its own NavigationMenuTheme in menuTheme, so emissions
            // share no state.
            NavigationMenuThemeBinder themeBinder = new NavigationMenuThemeBinder(this.binding, (Continuation) continuation);
            themeBinder.menuTheme = obj;
            return (Continuation<Unit>) (Continuation) themeBinder;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The emitted NavigationMenuTheme may be null.
            return ((NavigationMenuThemeBinder) (Object) create((NavigationMenuTheme) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            int backgroundColor;
            // invoke passes Unit.INSTANCE, so this throws only when the block is resumed with a
            // failed result.
            ResultKt.throwOnFailure(obj);
            NavigationMenuTheme menuTheme = (NavigationMenuTheme) this.menuTheme;
            View view = this.binding.root;
            if (menuTheme != null) {
                backgroundColor = menuTheme.backgroundColor;
            } else {
                // A null theme falls back to the colour resource; passing null as the theme to
                // ResourcesCompat.getColor resolves it without theme attributes.
                Resources resources = view.getResources();
                backgroundColor = androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.defaultNavmenuBackgroundColor, null);
            }
            // This runs on every emission, so the most recent theme's colour, or the default, is
            // what stays on screen.
            view.setBackgroundColor(backgroundColor);
            return Unit.INSTANCE;
        }
    }

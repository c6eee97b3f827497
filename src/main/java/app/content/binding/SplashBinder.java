/*
 * Starts the splash image's frame animation when the splash layout is bound. bind reads the image
 * view's background and calls start on it only if it is an AnimationDrawable. Any other
 * background, or a missing one, is left alone.
 */
package app.content.binding;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import app.binder.ContentBinder;
import app.databinding.RelativeImageBinding;

public final class SplashBinder implements ContentBinder {
    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.viewbinding.ViewBinding rootBinding, androidx.lifecycle.ViewModel model) {
        AnimationDrawable animationDrawable;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        // The cast runs before the null check, so a wrong binding type fails with
        // ClassCastException, while null passes the cast and fails the check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((RelativeImageBinding) rootBinding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SplashViewModel) model, "viewModel");
        View splashBusyBox = ((RelativeImageBinding) rootBinding).imageView;
        Drawable background = splashBusyBox.getBackground();
        if (background instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) background;
        } else {
            animationDrawable = null;
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
}

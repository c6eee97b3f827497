package app.content.binding;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import app.binder.ContentBinder;
import app.databinding.RelativeImageBinding;

public final class SplashBinder implements ContentBinder {
    @Override
    public final va.c_2 b() {
        return dd.a_2.a_3.a();
    }

    @Override
    public final void bind(t9.f0_2 coroutineScope, w1.a_2 rootBinding, androidx.lifecycle.g1_2 model) {
        AnimationDrawable animationDrawable;
        l9.l_2.e(coroutineScope, "coroutineScope");
        // The casts run before the checks, so a wrong binding or model type throws
        // ClassCastException.
        l9.l_2.e((RelativeImageBinding) rootBinding, "binding");
        l9.l_2.e((SplashViewModel) model, "viewModel");
        View splashBusyBox = ((RelativeImageBinding) rootBinding).splashBusyBox;
        Drawable background = splashBusyBox.getBackground();
        // Only an AnimationDrawable background is started. Any other background, or none, leaves
        // the busy box static without error.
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

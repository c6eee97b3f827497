package app.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The binding a web content view model's web view is bound through (web_view_view_model, held by
 * WebRefreshBinding).
 */
public abstract class WebContentBinding implements ViewBinding {
}

/*
 * Holds a SwipeRefreshLayout and a WebView. getRoot returns the refresh layout, which is the view
 * callers add to a parent.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class WebRefreshBinding extends WebContentBinding {
  public final SwipeRefreshLayout refreshLayout;

  public final WebView webView;

  public WebRefreshBinding(SwipeRefreshLayout refreshLayout, WebView webView) {
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return refreshLayout;
  }
}

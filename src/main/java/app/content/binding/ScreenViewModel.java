package app.content.binding;

import androidx.lifecycle.ViewModel;

import bottomnavigation.BottomNavigationViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import toolbar.ToolbarViewModel;

/**
 * The root screen's view model: what the screen's areas show. The content area starts with the
 * splash until the site's content is set; a null toolbar, menu, bottom navigation or offline message
 * leaves that area empty.
 */
public final class ScreenViewModel extends ViewModel {
  public final MutableStateFlow<ViewModel> content = StateFlowKt.MutableStateFlow(new SplashViewModel());
  public final MutableStateFlow<ToolbarViewModel> toolbar = StateFlowKt.MutableStateFlow(null);
  public final MutableStateFlow<NavigationMenuViewModel> header = StateFlowKt.MutableStateFlow(null);
  public final MutableStateFlow<BottomNavigationViewModel> footer = StateFlowKt.MutableStateFlow(null);
  /** The offline message over the content, while there is one. */
  public final MutableStateFlow<ViewModel> connectivity = StateFlowKt.MutableStateFlow(null);
  // The names the screen's bind steps read the content and the drawer menu under.
  public final MutableStateFlow<ViewModel> viewModels = content;
  public final MutableStateFlow<NavigationMenuViewModel> navigationMenu = header;

  /** The bottom navigation shown under the content. */
  public final MutableStateFlow<BottomNavigationViewModel> getBottomNavigation() {
    return footer;
  }
}

package app.content.binding;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class InternalBrowserState extends ViewModel {
  public final MutableStateFlow isLoading = StateFlowKt.MutableStateFlow(null);
  public final MutableStateFlow errorMessage = StateFlowKt.MutableStateFlow(null);
  public final MutableStateFlow currentUrl = StateFlowKt.MutableStateFlow(null);
  public final MutableStateFlow canGoBack = StateFlowKt.MutableStateFlow(null);
}

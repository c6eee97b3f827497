package state;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models bound as the variable of a data-binding layout (ButtonBinding, TabsBinding,
 * SearchViewBinding, ToolbarViewModelBinding, ...). Being a ViewModel, a state also goes through the
 * binder registry like any other view model.
 */
public abstract class ViewState extends ViewModel {
}

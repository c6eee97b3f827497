package nativecontent

import contentstack.ContentRequestViewModel
import contentstack.NativeContentRequestViewModel

/** Builds the view model of a native content entry. */
object NativeContentViewModelFactory {
    /** Throws IllegalArgumentException for an entry that is not native content. */
    @JvmStatic
    fun createViewModelFromNativeContentRequest(viewModel: ContentRequestViewModel): NativeContentViewModel {
        require(viewModel is NativeContentRequestViewModel) { "Not native content: $viewModel" }
        return NativeContentViewModel(viewModel.request.url)
    }
}

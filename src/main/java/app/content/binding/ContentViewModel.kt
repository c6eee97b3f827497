package app.content.binding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * The content of one tab (one content pipeline): the web content its content stack currently shows.
 * Bound into a content frame by [ContentViewBinder], which shows each new value of [webContent].
 */
class ContentViewModel : ViewModel() {
    @JvmField val webContent: MutableLiveData<WebContentViewModel> = MutableLiveData()

    /** The content to show, one value per content set on [webContent] (none until the first). */
    val owner: Flow<ViewModel> = webContent.asFlow()
}

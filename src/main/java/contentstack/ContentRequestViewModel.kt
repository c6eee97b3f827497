package contentstack

import app.content.ContentRequest
import plugin.NativeContentPluginRequest

/** What one content-stack entry shows: a web page, or native content a plugin provides. */
sealed class ContentRequestViewModel

/** A web page of the site. */
class WebContentRequestViewModel(@JvmField val request: ContentRequest) : ContentRequestViewModel()

/** Native content a plugin answered a request with. */
class NativeContentRequestViewModel(@JvmField val request: NativeContentPluginRequest) : ContentRequestViewModel()

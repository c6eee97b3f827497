/*
 * For each content message request, shows an indefinite loading message and stores it as
 * progressDialog. The message's action reloads the request's URL, replacing the stack's head
 * entry.
 */
package app.content.binding

import app.message.TransientMessage
import app.content.StackAction
import au.edu.uow.myuow.R

internal suspend fun WebViewViewModel.collectContentMessages() =
    contentMessageRequests.collect { request ->
        val reload = { loadContent(request.url, StackAction.ReplaceStackHeadEntry.INSTANCE) }
        val action = TransientMessage.Action(resourceProvider.fromRes(R.string.reload), reload)
        // Each new request overwrites progressDialog, and the earlier message is not dismissed
        // here.
        progressDialog = transientMessageHelper.show(
            TransientMessage.Loading(
                text = resourceProvider.fromRes(R.string.updateScreen),
                duration = TransientMessage.Indefinite,
                action = action
            )
        )
    }

package content.stack

import android.app.Application
import app.content.ContentRequest
import app.content.StackAction
import app.renvitro.ContentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import menu.MenuTarget
import navigation.StackIndexResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of a tab's back stack: where each request goes, what back and a page's navigation parent do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentStackTest {
    private val stack = ContentStack(CoroutineScope(Dispatchers.Unconfined), StackIndexResolver(false, { null }, { null }), "tab")

    private fun page(name: String, location: StackAction = StackAction.AddToContentStack.INSTANCE): ContentRequest {
        val url = "http://site.test/$name"
        return ContentRequest(ContentItem.parse(url)!!, MenuTarget(url), location)
    }

    private fun push(request: ContentRequest) = runBlocking { stack.push(request) }

    private fun pages() = stack.stackState.value!!.stack.map { it.handler.getUri()!!.lastPathSegment }

    @Test
    fun pushReplaceAndBack() {
        push(page("a"))
        push(page("b"))
        val again = page("b")
        push(again)
        assertEquals(listOf("a", "b"), pages())
        assertSame(again, stack.stackState.value!!.contentRequest)
        push(page("c", StackAction.ReplaceStackHeadEntry.INSTANCE))
        assertEquals(listOf("a", "c"), pages())

        // Back removes the head only, also when an equal page is further down.
        push(page("a"))
        assertTrue(stack.handleBack())
        assertEquals(listOf("a", "c"), pages())
        assertTrue(stack.handleBack())
        assertFalse(stack.handleBack())
        assertEquals(listOf("a"), pages())

        // Replacing the whole stack wins over the same page at the head.
        push(page("c"))
        push(page("a"))
        push(page("a", StackAction.ReplaceEntireStack.INSTANCE))
        assertEquals(listOf("a"), pages())
        assertEquals(listOf("a", "c", "a"), stack.stackState.value!!.removed.map { it.handler.getUri()!!.lastPathSegment })

        // Popping to an entry keeps it and puts the request above it; no such entry: appended.
        push(page("b"))
        push(page("c"))
        push(page("d", StackAction.PopStackToEntry { it.handler.getUri()!!.lastPathSegment == "b" }))
        assertEquals(listOf("a", "b", "d"), pages())
        push(page("e", StackAction.PopStackToEntry { false }))
        assertEquals(listOf("a", "b", "d", "e"), pages())
    }

    @Test
    fun navigationParent() {
        push(page("a"))
        push(page("b"))
        push(page("c?_renvitro_navigationparent=http://site.test/a"))
        assertEquals(listOf("a", "c"), pages())
        push(page("d?_renvitro_navigationparent=root"))
        assertEquals(listOf("d"), pages())

        // A page reports its parent later: entries between them go; a parent not below it changes nothing.
        push(page("e"))
        push(page("f"))
        runBlocking { stack.updateNavigationParentOfCurrentContent("http://site.test/d") }
        assertEquals(listOf("d", "f"), pages())
        runBlocking { stack.updateNavigationParentOfCurrentContent("http://site.test/elsewhere") }
        assertEquals(listOf("d", "f"), pages())
    }
}

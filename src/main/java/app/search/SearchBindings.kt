package app.search

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView

/** Colours of an appcompat [SearchView]'s text field and icons. */
object SearchBindings {
    /** The query text, the hint and the text selection colours. */
    @JvmStatic
    fun styleText(searchView: SearchView, textColor: Int, hintColor: Int, highlightColor: Int) {
        val text = searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text) ?: return
        text.setTextColor(textColor)
        text.setHintTextColor(hintColor)
        text.highlightColor = highlightColor
    }

    /** The search, close, go and voice icons. */
    @JvmStatic
    fun styleIcons(searchView: SearchView, color: Int) {
        listOf(
            androidx.appcompat.R.id.search_mag_icon,
            androidx.appcompat.R.id.search_close_btn,
            androidx.appcompat.R.id.search_go_btn,
            androidx.appcompat.R.id.search_voice_btn,
        ).forEach { id -> searchView.findViewById<ImageView>(id)?.setColorFilter(color) }
    }
}

/** Told the query the user submitted. */
fun interface QueryCallback {
    fun onQuery(query: String?)
}

/** A SearchView listener that hands each submitted query to [callback]; typing is left alone. */
class SearchListener(private val callback: QueryCallback) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        callback.onQuery(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean = false
}

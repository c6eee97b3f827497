/*
 * Prepares one menu footer entry for display. The constructor unpacks a themed footer into its
 * content and its style. It then parses the footer's HTML into styled text and chooses the text
 * color by whether the entry has a link.
 */
package app.content.binding;

import android.text.Html;
import android.text.Spanned;
import app.api.sequence.MenuFooter;
import app.renvitro.ContentItem;

public final class ContentItemViewModel extends androidx.lifecycle.ViewModel {
    public final kotlin.jvm.functions.Function1<ContentItem, kotlin.Unit> onClick;
    public final MenuFooter content;
    public final FooterTheme style;
    public final Spanned html;
    public final boolean hasLink;
    public final int textColor;

    public ContentItemViewModel(ThemedMenuFooter themedMenuFooter, kotlin.jvm.functions.Function1<? super ContentItem, kotlin.Unit> onClick) {
        this.onClick = (kotlin.jvm.functions.Function1<ContentItem, kotlin.Unit>) onClick;
        this.content = themedMenuFooter.menuFooter;
        this.style = themedMenuFooter.theme;
        String text = this.content.html;
        // A null HTML string leaves html null instead of parsing anything, and compact mode
        // separates block elements with single line breaks.
        this.html = text != null ? Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT) : null;
        this.hasLink = this.content.link != null;
        this.textColor = this.hasLink ? this.style.linkColor : this.style.textColor;
    }
}

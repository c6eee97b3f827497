package app.content.binding;

import android.text.Html;
import android.text.Spanned;
import app.api.sequence.MenuFooter;
import app.navigation.NavigationRequest;

public final class ContentItemViewModel extends androidx.lifecycle.g1_2 {
    public final k9.l_2<NavigationRequest, a9.m_2> onClick;
    public final MenuFooter content;
    public final FooterTheme style;
    public final Spanned html;
    public final boolean hasLink;
    public final int textColor;

    public ContentItemViewModel(ThemedMenuFooter themedMenuFooter, k9.l_2<? super NavigationRequest, a9.m_2> onClick) {
        this.onClick = (k9.l_2<NavigationRequest, a9.m_2>) onClick;
        this.content = themedMenuFooter.menuFooter;
        this.style = themedMenuFooter.theme;
        String text = this.content.html;
        // A footer with no html text leaves html null, so views must handle a missing body.
        this.html = text != null ? Html.fromHtml(text, 63) : null;
        this.hasLink = this.content.link != null;
        // Linked footers use the theme's link color; all others use its plain text color.
        this.textColor = this.hasLink ? this.style.linkColor : this.style.textColor;
    }
}

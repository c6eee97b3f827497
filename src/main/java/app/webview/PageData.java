package app.webview;

import kotlin.jvm.internal.Intrinsics;

/**
 * Snapshot of a page: a is the URL or null, b the title, c the navigation handle.
 */
public final class PageData {
    public final String a;
    public final String b;
    public final WebViewNavigation c;

    public PageData(String str, String str2, WeakWebViewNavigation weakWebViewNavigation) {
        this.a = str;
        this.b = str2;
        this.c = weakWebViewNavigation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageData)) {
            return false;
        }
        PageData pageData = (PageData) obj;
        // WeakWebViewNavigation does not override equals, so snapshots built for the same URL and
        // title are still unequal. Each new snapshot therefore replaces the previous one.
        if (!Intrinsics.areEqual(this.a, pageData.a) || !Intrinsics.areEqual(this.b, pageData.b) || !Intrinsics.areEqual(this.c, pageData.c)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.a;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.b;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return this.c.hashCode() + ((hashCode + i) * 31);
    }

    @Override
    public final String toString() {
        return "PageData(url=" + this.a + ", title=" + this.b + ", webViewNavigation=" + this.c + ")";
    }
}

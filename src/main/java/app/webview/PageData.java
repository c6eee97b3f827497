/*
 * Immutable value that TordelorWebViewClient publishes as the current page state, with equals,
 * hashCode and toString over its fields. The three-argument constructor builds a normal page, with
 * error set to false and no errorType.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

/**
 * Snapshot of a page: url is the URL or null, title the title, webViewNavigation the navigation
 * handle; error pages carry error and errorType.
 */
public final class PageData {
    public final String url;
    public final String title;
    public final WebViewNavigation webViewNavigation;
    public final boolean error;
    public final ErrorType errorType;

    /** Why a page failed: the load itself, or the site asking for a login (401/403). */
    public enum ErrorType {
        PAGE_LOAD,
        AUTHENTICATION
    }

    public PageData(String url, String title, WeakWebViewNavigation weakWebViewNavigation) {
        this(url, title, weakWebViewNavigation, false, null);
    }

    public PageData(String url, String title, WeakWebViewNavigation weakWebViewNavigation, boolean error, ErrorType errorType) {
        this.url = url;
        this.title = title;
        this.webViewNavigation = weakWebViewNavigation;
        this.error = error;
        this.errorType = errorType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // webViewNavigation is compared with equals, and WeakWebViewNavigation keeps Object
        // identity. Snapshots built from separate handles are therefore never equal, even for the
        // same WebView and URL.
        if (!(obj instanceof PageData)) {
            return false;
        }
        PageData pageData = (PageData) obj;
        if (!Intrinsics.areEqual(this.url, pageData.url) || !Intrinsics.areEqual(this.title, pageData.title) || !Intrinsics.areEqual(this.webViewNavigation, pageData.webViewNavigation) || this.error != pageData.error || this.errorType != pageData.errorType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String url = this.url;
        int titleHash = 0;
        int urlHash = (url != null ? url.hashCode() : 0) * 31;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        // The hash is (url * 31 + title) * 31 + navigation hash, plus 1 when error is set, with
        // null strings counting as 0. For example, null url and title, a navigation hash of 7 and
        // error true give 8. errorType takes no part, so pages that differ only in it share a
        // hash.
        return this.webViewNavigation.hashCode() + ((urlHash + titleHash) * 31) + (this.error ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PageData(url=" + this.url + ", title=" + this.title + ", webViewNavigation=" + this.webViewNavigation + ", error=" + this.error + ", errorType=" + this.errorType + ")";
    }
}

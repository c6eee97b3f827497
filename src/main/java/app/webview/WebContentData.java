/*
 * Immutable value describing content to load into a WebView: the request URL, the data, its MIME
 * type and encoding, and page options. It has equals, hashCode and toString over all five fields.
 * The URL, MIME type and encoding must be non-null, while data and pageOptions may be null.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import page.PageOptions;

public final class WebContentData {
    public final String requestUrl;
    public final String data;
    public final String mimeType;
    public final String encoding;
    public final PageOptions pageOptions;

    public WebContentData(String requestUrl, String data, String mimeType, String encoding, PageOptions pageOptions) {
        Intrinsics.checkNotNullParameter(requestUrl, "requestUrl");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(encoding, "encoding");
        this.requestUrl = requestUrl;
        this.data = data;
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.pageOptions = pageOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebContentData)) {
            return false;
        }
        WebContentData webContentData = (WebContentData) obj;
        if (!Intrinsics.areEqual(this.requestUrl, webContentData.requestUrl) || !Intrinsics.areEqual(this.data, webContentData.data) || !Intrinsics.areEqual(this.mimeType, webContentData.mimeType) || !Intrinsics.areEqual(this.encoding, webContentData.encoding) || !Intrinsics.areEqual(this.pageOptions, webContentData.pageOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in field order, with nulls counting as 0: ((((requestUrl * 31 +
        // data) * 31 + mimeType) * 31 + encoding) * 31 + pageOptions. For example, a requestUrl
        // hash of 1 with every other hash 0 gives 31^4 = 923521.
        int hash = (this.encoding.hashCode() + (this.mimeType.hashCode() + ((this.requestUrl.hashCode() * 31) + (this.data == null ? 0 : this.data.hashCode())) * 31) * 31) * 31;
        PageOptions options = this.pageOptions;
        return hash + (options != null ? options.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WebContentData(requestUrl=" + this.requestUrl + ", data=" + this.data + ", mimeType=" + this.mimeType + ", encoding=" + this.encoding + ", pageOptions=" + this.pageOptions + ")";
    }
}

/*
 * Listens to an intercepted web request and records what it sees for a later reader. onUrl turns a
 * non-blank URL into a resolved URL through RenviTroCreator. onRequest notes whether the request
 * is a GET, or for a POST captures its URL, body, content type and file flag along with the form's
 * navigation parent field. Each call overwrites the fields it sets, so they reflect only the
 * latest URL and request; onEvent ignores events.
 */
package app.content;

import app.renvitro.RenviTroCreator;
import kotlin.jvm.internal.Intrinsics;
import urls.QueryStrings;
import web.RequestInterceptor;

public final class KgoWebRequestHandler implements RequestInterceptor.Listener {
    /**
     * Null after a null or blank URL, so a blank URL clears any earlier result.
     */
    public String resolvedUrl;
    public boolean isGetRequest;
    /**
     * Kept from the last POST that had both a URL and a body; a GET or an incomplete POST leaves
     * the old value in place.
     */
    public PostRequestInfo postRequest;
    public String navigationParentUrl;
    public boolean intercepted;

    /**
     * Value object for one POST: equality and hashing cover all four fields, and hashCode assumes
     * url, json and contentType are non-null, which onRequest ensures before building one.
     */
    public static final class PostRequestInfo {
        public final String url;
        public final String json;
        public final String contentType;
        public final boolean isContainsFile;

        public PostRequestInfo(String url, String json, String contentType, boolean isContainsFile) {
            this.url = url;
            this.json = json;
            this.contentType = contentType;
            this.isContainsFile = isContainsFile;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PostRequestInfo)) {
                return false;
            }
            PostRequestInfo postRequestInfo = (PostRequestInfo) other;
            return Intrinsics.areEqual(this.url, postRequestInfo.url)
                    && Intrinsics.areEqual(this.json, postRequestInfo.json)
                    && Intrinsics.areEqual(this.contentType, postRequestInfo.contentType)
                    && this.isContainsFile == postRequestInfo.isContainsFile;
        }

        public final int hashCode() {
            // Combines fields with the 31 multiplier in the order url, json, contentType, then the
            // flag.
            return Boolean.hashCode(this.isContainsFile)
                    + ((
                            (this.url.hashCode() * 31 + this.json.hashCode()) * 31 + this.contentType.hashCode()) * 31);
        }

        public final String toString() {
            return "PostRequestInfo(url="
                    + this.url
                    + ", json="
                    + this.json
                    + ", contentType="
                    + this.contentType
                    + ", isContainsFile="
                    + this.isContainsFile
                    + ")";
        }
    }

    @Override
    public final void onUrl(String url) {
        try {
            // Null input and blank input, such as a string of spaces, skip creation and store
            // null.
            String nonBlankUrl = url == null || kotlin.text.StringsKt.isBlank(url) ? null : url;
            String created = null;
            if (nonBlankUrl != null) {
                // Both getAppUrl and getBaseUrl must be set before any URL is built. Otherwise this throws, and the
                // exception is rethrown unchecked.
                if (app.config.KgoUrlConfig.getAppUrl == null || app.config.KgoUrlConfig.getBaseUrl == null) {
                    throw new Exception("RenviTroCreator.init() must be called before calling create()");
                }
                kotlin.jvm.functions.Function0 getAppUrl = app.config.KgoUrlConfig.getAppUrl;
                if (getAppUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                    throw null;
                }
                kotlin.jvm.functions.Function0 getBaseUrl = app.config.KgoUrlConfig.getBaseUrl;
                if (getBaseUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                    throw null;
                }
                // getApplicationId is checked only here, so a missing id throws an
                // uninitialized-property error rather than the init message.
                kotlin.jvm.functions.Function0 getApplicationId = app.config.KgoUrlConfig.getApplicationId;
                if (getApplicationId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                    throw null;
                }
                created = new RenviTroCreator(nonBlankUrl, getAppUrl, getBaseUrl, getApplicationId).getUrl();
            }
            this.resolvedUrl = created;
        } catch (Throwable thrown) {
            // Anything the creator throws reaches the caller unchanged, including checked
            // exceptions that onUrl cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onEvent(RequestInterceptor.Event event) {}

    @Override
    public final void onRequest(RequestInterceptor.Request request) {
        String method = request.method;
        // Methods are compared exactly, so a lowercase "get" or another verb such as PUT changes
        // no field.
        if (Intrinsics.areEqual(method, "GET")) {
            this.isGetRequest = true;
            return;
        }
        if (Intrinsics.areEqual(method, "POST")) {
            this.isGetRequest = false;
            String contentType = request.contentType;
            if (contentType == null) {
                // A missing content type is treated as a URL-encoded form.
                contentType = "application/x-www-form-urlencoded";
            }
            String json = request.json;
            String requestUrl = request.url;
            if (requestUrl != null && json != null) {
                this.postRequest = new PostRequestInfo(requestUrl, json, contentType, request.isContainsFile);
            }
            // The form's own "_renvitro_navigationparent" field, as links carry it in their URL.
            // A null body, or one without the field, clears it.
            this.navigationParentUrl = json != null ? formField(json, "_renvitro_navigationparent") : null;
        }
    }

    /** One field of a form body (a JSON object of strings), null when it has none or is no JSON. */
    private static String formField(String json, String name) {
        try {
            org.json.JSONObject fields = new org.json.JSONObject(json);
            // isNull covers both a missing key and an explicit JSON null; any other value comes
            // back in its string form.
            return fields.isNull(name) ? null : fields.optString(name);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}

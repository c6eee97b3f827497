/*
 * Turns PostData (a URL, a content type, headers and a JSON object of form fields) into a POST
 * ContentRequest. createPostRequest resolves the URL, gets the encoded body from buildBody and
 * wraps it with the headers in a MenuTarget. buildBody picks the encoding from the content type
 * and reads the multipart boundary from the Content-Type header. It then walks the fields through
 * forEachJsonField with MultipartFieldWriter or UrlEncodedFieldWriter, and both append to one
 * StringBuilder. Checked JSON errors escape the field walk through sneakyThrow.
 */
package app.webview;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import timber.log.Timber;
import menu.MenuTarget;
import app.content.ContentRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds POST requests whose bodies are encoded from a JSON object of form fields.
 */
public final class PostBodyBuilder {
    /**
     * Throws InvalidUrlException when fromUrl yields null, and throws the checked exceptions of
     * buildBody unchanged.
     */
    public static ContentRequest createPostRequest(PostData data) throws InvalidUrlException, MissingBoundaryException, UnhandledContentTypeException, JSONException {
        String url = data.url;
        try {
            ContentRequest initialContentRequest = ContentRequest.Companion.fromUrl(url);
            if (initialContentRequest == null) {
                String message = "Unable to create ContentRequest with URL ".concat(url);
                throw new InvalidUrlException(message);
            }
            String body = buildBody(data);
            // The MenuTarget uses the URL of the request built by fromUrl, the caller's headers as
            // given, and the encoded body.
            MenuTarget menuTarget = new MenuTarget(initialContentRequest.getUrl(), "POST", data.headers, false, body);
            String referer = findHeaderIgnoreCase("Referer", data.headers);
            // When a Referer header is found, it is turned into its own ContentRequest; otherwise
            // null is passed.
            return ContentRequest.copy(initialContentRequest, null, menuTarget, null, referer != null ? ContentRequest.Companion.fromUrl(referer) : null, 109);
        } catch (Throwable e) {
            // Logs the content type and URL, then rethrows the same throwable, so callers still
            // see its original type.
            Timber.e(e, "Error creating POST body for content type: " + data.contentType + ", URL " + url);
            throw e;
        }
    }

    /**
     * Tries the exact key, then its English-locale lower-case form: "Content-Type", then
     * "content-type". Any other spelling, such as "CONTENT-TYPE", gives null.
     */
    public static String findHeaderIgnoreCase(String key, Map map) {
        String value = (String) map.get(key);
        if (value == null) {
            value = (String) map.get(key.toLowerCase(Locale.ENGLISH));
        }
        return value;
    }

    /**
     * With boundary "b", name "q" and data "x", this writes "--b", then the header line, then an
     * empty line, then "x", each line ending in "\n".
     */
    public static final void appendFormPart(StringBuilder builder, String boundary, String name, String data) {
        builder.append("--" + boundary + "\n");
        builder.append("Content-Disposition: form-data; name=\"" + name + "\"\n\n");
        builder.append(data + "\n");
    }

    public static String buildBody(PostData data) throws MissingBoundaryException, UnhandledContentTypeException, JSONException {
        // The JSON is parsed before the content type is checked, so malformed JSON throws
        // JSONException even for a content type that is not handled.
        JSONObject dict = new JSONObject(data.json);
        String contentType = data.contentType;
        String body;
        if (Intrinsics.areEqual(contentType, "multipart/form-data")) {
            String contentTypeHeader = findHeaderIgnoreCase("Content-Type", data.headers);
            String boundary = null;
            if (contentTypeHeader != null) {
                String boundaryPart = null;
                // Takes the first ";"-separated part that contains "boundary", matching case. E.g.
                // "multipart/form-data; boundary=XyZ" gives " boundary=XyZ".
                for (String part : StringsKt.split(contentTypeHeader, new String[]{";"}, false, 0)) {
                    if (StringsKt.contains(part, "boundary", false)) {
                        boundaryPart = part;
                        break;
                    }
                }
                if (boundaryPart != null) {
                    // Keeps the text between the first and second "=", here "XyZ".
                    boundary = StringsKt.split(boundaryPart, new String[]{"="}, false, 0).get(1);
                }
            }
            // Reached when there is no Content-Type header or no part of it names a boundary.
            if (boundary == null) {
                throw new MissingBoundaryException("Form boundary from Content-Type header is null");
            }
            StringBuilder builder = new StringBuilder();
            forEachJsonField(dict, new MultipartFieldWriter(builder, boundary));
            // Closes the body with "--XyZ--" and no trailing newline; with no fields, the body is
            // just this line.
            body = builder.append("--" + boundary + "--").toString();
        } else {
            // Any other content type, null included, ends in UnhandledContentTypeException.
            if (!Intrinsics.areEqual(contentType, "application/x-www-form-urlencoded")) {
                throw new UnhandledContentTypeException("Unhandled content type");
            }
            StringBuilder builder = new StringBuilder();
            forEachJsonField(dict, new UrlEncodedFieldWriter(builder));
            body = builder.toString();
        }
        return body;
    }

    /**
     * Copies the keys into a list, then reads each value with getString and calls action(index,
     * key, value), with the index counting up from 0 in key order.
     */
    public static void forEachJsonField(JSONObject json, Function3 action) {
        try {
            Iterator<String> keys = json.keys();
            List<String> keyList = SequencesKt.toList(SequencesKt.asSequence(keys));
            int index = 0;
            for (String key : keyList) {
                String value = json.getString(key);
                action.invoke(index, key, value);
                index++;
            }
        } catch (Throwable e) {
            // Any throwable from reading a field or from action is rethrown unwrapped, so a
            // checked JSONException reaches the callers of buildBody as declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable itself propagates; the
        // RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    /**
     * Equality and hashing cover all four fields, and headers compare by map content.
     */
    public static final class PostData {
        public final String url;
        public final String contentType;
        public final String json;
        public final Map<String, String> headers;

        public PostData(String url, String contentType, Map headers, String json) {
            this.url = url;
            this.contentType = contentType;
            this.json = json;
            this.headers = headers;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PostData)) {
                return false;
            }
            PostData other = (PostData) o;
            if (!Intrinsics.areEqual(url, other.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(contentType, other.contentType)) {
                return false;
            }
            if (!Intrinsics.areEqual(json, other.json)) {
                return false;
            }
            if (!Intrinsics.areEqual(headers, other.headers)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash builds up as ((url*31 + contentType)*31 + json)*31 + headers.
            int result = url.hashCode() * 31;
            result = (result + contentType.hashCode()) * 31;
            result = (result + json.hashCode()) * 31;
            return headers.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "Data(url=" + url + ", contentType=" + contentType + ", json=" + json + ", headers=" + headers + ")";
        }
    }

    /**
     * Thrown by createPostRequest when fromUrl returns null for the URL.
     */
    public static final class InvalidUrlException extends Exception {
        public InvalidUrlException(String message) {
            super(message);
        }
    }

    /**
     * Thrown by buildBody when multipart/form-data has no boundary in Content-Type.
     */
    public static final class MissingBoundaryException extends Exception {
        public MissingBoundaryException(String message) {
            super(message);
        }
    }

    /**
     * Thrown by buildBody for any content type other than the two it handles.
     */
    public static final class UnhandledContentTypeException extends Exception {
        public UnhandledContentTypeException(String message) {
            super(message);
        }
    }
}

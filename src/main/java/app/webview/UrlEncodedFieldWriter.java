/*
 * Appends one JSON form field to a shared application/x-www-form-urlencoded body, and
 * PostBodyBuilder.forEachJsonField calls it with the field's index, key and string value. Values
 * are encoded as UTF-8 and keys are written as they are. An "&" goes before every field except
 * index 0, so the builder must start empty.
 */
package app.webview;

import java.net.URLEncoder;

import org.json.JSONArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class UrlEncodedFieldWriter extends Lambda implements Function3 {
    public final StringBuilder builder;

    public UrlEncodedFieldWriter(StringBuilder builder) {
        super(3);
        this.builder = builder;
    }

    // Adds the encoded values for this field to the query.
    // Keys ending in [] hold a JSON array of values, each of which is added as its own key=value pair.
    @Override
    public final Object invoke(Object indexObject, Object keyObject, Object valueObject) {
        try {
            int index = ((Number) indexObject).intValue();
            String key = (String) keyObject;
            String value = (String) valueObject;
            if (index > 0) {
                builder.append("&");
            }
            if (!key.endsWith("[]")) {
                // URLEncoder writes a space as "+": key "q" with value "a b" gives "q=a+b".
                builder.append(key + "=" + URLEncoder.encode(value, "utf-8"));
            } else {
                try {
                    JSONArray array = new JSONArray(value);
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        Object item = array.get(i);
                        if (item instanceof String) {
                            // E.g. key "tags[]" with value ["x","y"] gives "tags[]=x&tags[]=y".
                            if (i > 0) {
                                builder.append("&");
                            }
                            builder.append(key + "=" + URLEncoder.encode((String) item, "utf-8"));
                        }
                    }
                } catch (Throwable e) {
                    Timber.e(e, "Error appending multiselect data for URL-encoded request");
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Rethrows unwrapped, e.g. the checked UnsupportedEncodingException that
            // URLEncoder.encode declares.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

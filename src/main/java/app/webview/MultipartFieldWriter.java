/*
 * Writes one JSON form field as multipart parts into a shared builder, and
 * PostBodyBuilder.forEachJsonField calls it once per field with the same boundary. A key ending in
 * "[]" holds JSON array text, and each string element in it becomes its own part under that same
 * key.
 */
package app.webview;

import org.json.JSONArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class MultipartFieldWriter extends Lambda implements Function3 {
    public final StringBuilder builder;
    public final String boundary;

    public MultipartFieldWriter(StringBuilder builder, String boundary) {
        super(3);
        this.builder = builder;
        this.boundary = boundary;
    }

    @Override
    public final Object invoke(Object index, Object keyObject, Object valueObject) {
        String key = (String) keyObject;
        String value = (String) valueObject;
        if (!key.endsWith("[]")) {
            PostBodyBuilder.appendFormPart(builder, boundary, key, value);
        } else {
            try {
                // E.g. key "ids[]" with value ["a",2,"b"] writes two parts named "ids[]", holding
                // "a" and "b"; the number is skipped.
                JSONArray array = new JSONArray(value);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    Object item = array.get(i);
                    if (item instanceof String) {
                        PostBodyBuilder.appendFormPart(builder, boundary, key, (String) item);
                    }
                }
            } catch (Throwable e) {
                // Array text that cannot be parsed is logged, and the field adds no parts.
                Timber.e(e, "Error appending multiselect data for multipart request");
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Keeps string-encoded values in shared preferences, fetching the preferences object from the
 * provider again on every call. Writes and removals open an editor and commit with apply, which
 * updates memory at once and writes to disk in the background. Reads decode the stored string only
 * when asked. get and set apply the generic pair to general API responses through their JSON
 * conversions.
 */
package app.api.sequence;

import android.content.SharedPreferences;

import app.dependencies.AppPreferencesProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public final Function0<SharedPreferences> sharedPreferencesProvider;

    public PreferenceStore(AppPreferencesProvider getSharedPreferences) {
        Intrinsics.checkNotNullParameter(getSharedPreferences, "getSharedPreferences");
        this.sharedPreferencesProvider = getSharedPreferences;
        // Every construction clears the entry under this key, so a value stored there never
        // carries over into a new store.
        remove("helloResponseJson");
    }

    public final <T> void putValue(String key, T value, Function1<? super T, String> encode) {
        SharedPreferences.Editor editor = this.sharedPreferencesProvider.invoke().edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // A null value, or an encoder that returns null, leaves any existing entry untouched
        // rather than removing it. apply still runs with nothing changed.
        if (value != null) {
            String encoded = encode.invoke(value);
            if (encoded != null) {
                editor.putString(key, encoded);
            }
        }
        editor.apply();
    }

    public final void remove(String... key) {
        SharedPreferences.Editor editor = this.sharedPreferencesProvider.invoke().edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // All keys go into one editor, so they are removed in a single apply. An empty argument
        // list still calls apply with no changes.
        for (String name : key) {
            editor.remove(name);
        }
        editor.apply();
    }

    public final <T> T getValue(String key, Function1<? super String, ? extends T> decode) {
        String string = this.sharedPreferencesProvider.invoke().getString(key, null);
        // A missing key yields null without calling the decoder.
        if (string != null) {
            return (T) decode.invoke(string);
        }
        return null;
    }

    /**
     * The general API response stored under the key, or the default when none (or an unreadable
     * one) is stored.
     */
    public final GeneralApiResponse get(String key, Function0<? extends GeneralApiResponse> defaultValue) {
        GeneralApiResponse value = getValue(key, GeneralApiResponse::fromJson);
        // defaultValue is invoked only when nothing decodes, so the default is not built when a
        // stored value is found.
        return value != null ? value : defaultValue.invoke();
    }

    public final void set(String key, GeneralApiResponse value) {
        putValue(key, value, GeneralApiResponse::toJson);
    }
}

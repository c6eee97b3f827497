package urls;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Query-string pieces.
 */
public final class QueryStrings {
    private QueryStrings() {
    }

    /**
     * One query parameter, "name=value"; the value goes in as given, so encode it first.
     */
    public static String param(String name, String value) {
        return name + "=" + value;
    }

    /**
     * URL-encodes text as UTF-8.
     */
    public static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}

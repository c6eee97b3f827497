/*
 * Checks how PostBodyBuilder turns a form's JSON field map into a url-encoded or a multipart body,
 * which exception it throws when no boundary is given or the content type is not handled, and how
 * createPostRequest builds a POST ContentRequest whose fallback is the referring page.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.content.ContentRequest;

/** The rules replayed form posts rest on: body encodings, the multipart boundary, the referring page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostBodyBuilderTest {
    /**
     * The fields include a space, an ampersand and an array value, so escaping and repeated keys
     * are both exercised.
     */
    private static final String FIELDS = "{\"q\":\"a b&c\",\"tags[]\":[\"x\",\"y z\"]}";

    @Test
    public void bodiesAndTheirErrors() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "multipart/form-data; boundary=XyZ");
        // Url-encoded: a space becomes "+", "&" becomes "%26", each array element gives its own
        // "tags[]=" pair, and the brackets in the key are left as they are.
        assertEquals("q=a+b%26c&tags[]=x&tags[]=y+z",
                PostBodyBuilder.buildBody(new PostBodyBuilder.PostData("http://s/f", "application/x-www-form-urlencoded", headers, FIELDS)));
        // Multipart: the boundary "XyZ" comes from the content-type header map, not from the
        // content-type argument. Each value is its own part, lines end in "\n", and "--XyZ--"
        // closes the body.
        assertEquals("--XyZ\nContent-Disposition: form-data; name=\"q\"\n\na b&c\n"
                        + "--XyZ\nContent-Disposition: form-data; name=\"tags[]\"\n\nx\n"
                        + "--XyZ\nContent-Disposition: form-data; name=\"tags[]\"\n\ny z\n--XyZ--",
                PostBodyBuilder.buildBody(new PostBodyBuilder.PostData("http://s/f", "multipart/form-data", headers, FIELDS)));
        // With an empty header map there is no boundary to read, so a multipart body cannot be
        // built.
        assertThrows(PostBodyBuilder.MissingBoundaryException.class, () -> PostBodyBuilder.buildBody(
                new PostBodyBuilder.PostData("http://s/f", "multipart/form-data", new HashMap<>(), FIELDS)));
        assertThrows(PostBodyBuilder.UnhandledContentTypeException.class, () -> PostBodyBuilder.buildBody(
                new PostBodyBuilder.PostData("http://s/f", "text/plain", headers, FIELDS)));
    }

    @Test
    public void postRequestCarriesBodyAndReferringPage() throws Exception {
        // The URL config is initialised before createPostRequest is called.
        app.config.KgoUrlConfig.init(() -> "tordelor", () -> "http://s", () -> "app.test");
        Map<String, String> headers = new HashMap<>();
        headers.put("referer", "http://s/pages/form");
        ContentRequest post = PostBodyBuilder.createPostRequest(
                new PostBodyBuilder.PostData("http://s/submit", "application/x-www-form-urlencoded", headers, "{\"a\":\"1\"}"));
        assertEquals("POST", post.menuTarget.method);
        assertEquals("a=1", post.menuTarget.body);
        assertEquals("http://s/submit", post.getUrl());
        // The fallback request's URL is taken from the lowercase "referer" header.
        assertEquals("http://s/pages/form", post.fallbackUrl().getUrl());
    }
}

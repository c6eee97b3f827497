package okhttp.cache;

import okhttp3.Response;
import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;

public final class CacheStrategy {
	public final Request request;
	public final Response response;

	public CacheStrategy(Request request, Response response) {
		this.request = request;
		this.response = response;
	}

	public final static class CacheStrategyFactory {
		/** Returns true if `response` can be stored to later serve another request. */
		public static boolean isCacheable(Request request, Response response) {
			Intrinsics.checkNotNullParameter(response, "response");
			Intrinsics.checkNotNullParameter(request, "request");

			// These codes are storable by status alone, while 302 and 307 also need one of the
			// response markers checked below.
			switch (response.code()) {
			case 200:
			case 203:
			case 204:
			case 300:
			case 301:
			case 308:
			case 404:
			case 405:
			case 410:
			case 414:
			case 501:
				break;

			case 302:
			case 307:
				// A 302 or 307 is refused when it has no Expires header, maxAgeSeconds is -1, and neither isPublic
				// nor isPrivate is set.
				if (response.header("Expires", null) == null && response.cacheControl().maxAgeSeconds() == -1
						&& !response.cacheControl().isPublic() && !response.cacheControl().isPrivate()) {
					return false;
				}

				break;

			default:
				// We don't know this code: do not cache it.
				return false;
			}

			// The response's noStore flag blocks storing whatever the status.
			if (response.cacheControl().noStore()) {
				return false;
			}

			// The request's cache control is parsed on first use and stored back on the request,
			// so this call mutates it.
			okhttp3.CacheControl cacheControl = request.cacheControl();
			if (cacheControl == null) {
				cacheControl = okhttp3.CacheControl.parse(request.headers());
			}

			return !cacheControl.noStore();
		}
	}
}

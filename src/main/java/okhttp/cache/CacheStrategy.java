package okhttp.cache;

import kc.b0_2;
import kc.y_2;

import l9.l_2;

public final class CacheStrategy {
	public final y_2 request;
	public final b0_2 response;

	public CacheStrategy(y_2 request, b0_2 response) {
		this.request = request;
		this.response = response;
	}

	public final static class CacheStrategyFactory {
		/** Returns true if `response` can be stored to later serve another request. */
		public static boolean isCacheable(y_2 request, b0_2 response) {
			l_2.e(response, "response");
			l_2.e(request, "request");

			// These codes are storable by status alone, while 302 and 307 also need one of the
			// response markers checked below.
			switch (response.g) {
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
				// A 302 or 307 is refused when it has no Expires header, c is -1, and neither f
				// nor e is set.
				if (response.g("Expires", null) == null && response.b().c == -1
						&& !response.b().f && !response.b().e) {
					return false;
				}

				break;

			default:
				// We don't know this code: do not cache it.
				return false;
			}

			// The response's b flag blocks storing whatever the status.
			if (response.b().b) {
				return false;
			}

			// The request's cache control is parsed on first use and stored back on the request,
			// so this call mutates it.
			kc.d_2 cacheControl = request.f;
			if (cacheControl == null) {
				cacheControl = kc.d_2.b_2.a(request.c);
				request.f = cacheControl;
			}

			return !cacheControl.b;
		}
	}
}

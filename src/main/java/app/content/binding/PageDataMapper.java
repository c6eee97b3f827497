package app.content.binding;

import app.webview.TordelorWebViewClient;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

    /**
     * A stateless mapper shared through INSTANCE. It passes a TordelorWebViewClient's pageDataState
     * through FlowLiveDataConversions.asLiveData.
     */
    public final class PageDataMapper extends Lambda implements Function1 {
        public static final PageDataMapper INSTANCE;

        static {
            PageDataMapper pageDataMapper = new PageDataMapper(1);
            INSTANCE = pageDataMapper;
        }

        public PageDataMapper(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke(Object obj) {
            // Any input that is not a TordelorWebViewClient fails with ClassCastException.
            return androidx.lifecycle.FlowLiveDataConversions.asLiveData(((TordelorWebViewClient) obj).pageData);
        }
    }

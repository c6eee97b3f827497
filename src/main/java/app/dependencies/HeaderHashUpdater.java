/*
 * Updates the API hashes in the content session from a page response's headers. The header map is
 * lower-cased, narrowed to the tracked headers, and each header is reduced to its first value. Any
 * hash found this way replaces the matching one in the current Loaded response, which is then
 * stored through GeneralApiResponseSetter. Nothing changes when the map is null, when it holds
 * none of the tracked headers, or when the session is not Loaded.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import app.api.sequence.GeneralApiResponse;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderHashUpdater extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public HeaderHashUpdater(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object p0) {
        Map map = (Map) p0;
        EntryPointDependenciesImpl entryPointDependenciesImpl = this.dependencies;
        // Reads the current response once; the new Loaded value is built from this snapshot.
        GeneralApiResponse generalApiResponse = entryPointDependenciesImpl.getContentSession().generalApiResponseShared.getValue();
        GeneralApiResponseSetter generalApiResponseSetter = new GeneralApiResponseSetter(entryPointDependenciesImpl);
        if (map != null) {
            // The tracked names are written in lower case so they match the keys after the
            // lower-casing loop below.
            Set headerHashes = kotlin.collections.SetsKt.setOf(new String[]{
                "x-tordelor-page-navigationmenuapihash",
                "x-tordelor-page-usermenuapihash",
                "x-tordelor-page-siteconfigapihash",
                "x-tordelor-page-unreadmessagecount"});
            // Keys are lower-cased with the ENGLISH locale, so matching ignores case and is not
            // affected by locale rules such as the Turkish dotless i. If two keys differ only in
            // case, the one later in iteration order wins.
            LinkedHashMap lowerCaseHeaders = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                String lowerCaseKey = key.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCaseKey, "toLowerCase(...)");
                lowerCaseHeaders.put(lowerCaseKey, entry.getValue());
            }
            LinkedHashMap matchingHeaders = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) lowerCaseHeaders.entrySet()) {
                if (headerHashes.contains((String) entry.getKey())) {
                    matchingHeaders.put(entry.getKey(), entry.getValue());
                }
            }
            LinkedHashMap headerValues = new LinkedHashMap<>(MapsKt.mapCapacity(matchingHeaders.size()));
            for (Map.Entry entry : (Set<Map.Entry>) matchingHeaders.entrySet()) {
                Object key = entry.getKey();
                // Each header value is a list, and only its first element is kept; an empty list
                // yields null. For example, X-Tordelor-Page-UserMenuApiHash with values [abc, def]
                // becomes x-tordelor-page-usermenuapihash mapped to abc.
                String value = (String) kotlin.collections.CollectionsKt.firstOrNull((List) entry.getValue());
                headerValues.put(key, value);
            }
            // An empty result means none of the tracked headers were present, so nothing is
            // updated.
            Map hashHeaders = headerValues.isEmpty() ? null : headerValues;
            if (hashHeaders != null) {
                if (generalApiResponse instanceof GeneralApiResponse.Loaded) {
                    GeneralApiResponse.Loaded loaded = (GeneralApiResponse.Loaded) generalApiResponse;
                    String navigationMenuApiHash = (String) hashHeaders.get(
                        "x-tordelor-page-navigationmenuapihash");
                    // A missing header, or one whose value list was empty, keeps the hash already
                    // in the response.
                    if (navigationMenuApiHash == null) {
                        navigationMenuApiHash = loaded.navigationMenuApiHash;
                    }
                    String userMenuApiHash = (String) hashHeaders.get("x-tordelor-page-usermenuapihash");
                    if (userMenuApiHash == null) {
                        userMenuApiHash = loaded.userMenuApiHash;
                    }
                    String siteConfigApiHash = (String) hashHeaders.get("x-tordelor-page-siteconfigapihash");
                    if (siteConfigApiHash == null) {
                        siteConfigApiHash = loaded.siteConfigApiHash;
                    }
                    // The hello and messaging hashes are copied over unchanged because no header
                    // supplies them.
                    generalApiResponse = new GeneralApiResponse.Loaded(loaded.helloApiHash, navigationMenuApiHash, userMenuApiHash, siteConfigApiHash, loaded.messagingApiHash);
                }
                else {
                    // Any state other than Loaded, such as Idle, is left untouched because the
                    // setter is not called.
                    generalApiResponse = null;
                }
                if (generalApiResponse != null) {
                    generalApiResponseSetter.invoke(generalApiResponse);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

package app.api.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

import app.site.SiteTesting;
import app.site.TordelorSite;
import app.state.LoginStatus;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import welbemex.tordelor.AppHarness;
import welbemex.tordelor.AppTestBase;
import welbemex.tordelor.activity.ModuleActivity;

/** Job 5: the site API sequence the app runs against the site. */
public class ApiSequencerTest extends AppTestBase {
    private static final String CAPABILITIES = "_renvitro_capabilities=tab_bar&_renvitro_capabilities=viewinsettings";

    @Before
    public void clearServerLogs() {
        SiteTesting.clearLogs(server);
    }

    private static List<String> apiCalls() {
        synchronized (server.requests) {
            return server.requests.stream().filter(r -> r.startsWith("GET /api/")).collect(Collectors.toList());
        }
    }

    @Test
    public void startRunsTheHelloSequenceAndStoresTheGeneralResponse() throws Exception {
        SiteTesting.startApp();

        // No location known and none allowed: the site answers 9, the app asks once more with "@".
        assertEquals(Arrays.asList(
                "GET /api/hello?" + CAPABILITIES,
                "GET /api/hello?" + CAPABILITIES + "&_renvitro_lat=%40&_renvitro_lon=%40",
                "GET /api/siteconfig?" + CAPABILITIES,
                "GET /api/menus?" + CAPABILITIES,
                "GET /api/sites?" + CAPABILITIES), apiCalls());
        // The server issued one device id: the app keeps it and sends it back with every later call.
        assertEquals(Collections.singleton(TordelorSite.deviceId), server.issuedDevices);

        // The general response (the site's hashes) is published and stored.
        JsonNode site = SiteTesting.ask(server.baseUrl() + "/api/hello?_renvitro_lat=@&_renvitro_lon=@");
        GeneralApiResponse expected = new GeneralApiResponse.Loaded(site.get("helloApiHash").asText(),
                site.get("navigationMenuApiHash").asText(), site.get("userMenuApiHash").asText(),
                site.get("siteConfigApiHash").asText(), site.get("messagingApiHash").asText());
        assertEquals(expected, graph().getContentSession().getGeneralApiResponse().getValue());
        assertEquals(expected, SiteTesting.storedGeneralResponse());
    }

    @Test
    public void helloSendsAKnownFixAndWaitsForAFreshOneOnlyAfterCode9() {
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager device = Shadows.shadowOf(locations);
        device.setLocationEnabled(true);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(-34.4054);
        fix.setLongitude(150.8784);
        fix.setTime(System.currentTimeMillis());

        AppHarness.connectNetwork();
        Robolectric.buildActivity(ModuleActivity.class).setup();
        // The device gets its fix only once the app listens for one (the retry after code 9).
        boolean[] fixed = {false};
        AppHarness.settle(20_000, () -> {
            if (!fixed[0] && !device.getLocationUpdateListeners().isEmpty()) {
                device.simulateLocation(fix);
                fixed[0] = true;
            }
            return SiteTesting.stored("sitesResponseJson") != null;
        });
        String located = "GET /api/hello?" + CAPABILITIES + "&_renvitro_lat=-34.4054&_renvitro_lon=150.8784";
        assertEquals(Arrays.asList("GET /api/hello?" + CAPABILITIES, located), apiCalls().subList(0, 2));
        assertTrue("updates stop after the reading", device.getLocationUpdateListeners().isEmpty());

        // The next hello has a recent fix: it goes with the first request, and no retry is needed.
        server.requests.clear();
        graph().requestHello(true);
        AppHarness.settle(10_000, () -> !apiCalls().isEmpty() && graph().getContentSession().getGeneralApiResponse().getValue() instanceof GeneralApiResponse.Loaded);
        AppHarness.settle(300, () -> false);
        assertEquals(Collections.singletonList(located), apiCalls());
    }

    @Test
    public void loginPageRequestedOnceByConcurrentCallersAndLoginStatusFollowsIt() throws Exception {
        SiteTesting.startApp();
        ApiSequencer session = graph().getContentSession();
        assertEquals(LoginStatus.Unknown, session.getLoginStatus().getValue());
        server.requests.clear();

        // The first page and the page of the current login URL are asked for at once: one request.
        List<String> pages = Collections.synchronizedList(new ArrayList<>());
        synchronized (server) { // the server reads its data under this lock: it answers once both have asked
            FlowKt.launchIn(FlowKt.onEach(session.getLoginPageSource(), (page, next) -> {
                pages.add(page);
                return Unit.INSTANCE;
            }), graph().coroutineScope);
            FlowKt.launchIn(session.getLoginStatus(), graph().coroutineScope);
            AppHarness.settle(500, () -> false);
        }
        AppHarness.settle(10_000, () -> session.getLoginStatus().getValue() == LoginStatus.LoggedIn);
        assertEquals(LoginStatus.LoggedIn, session.getLoginStatus().getValue());
        assertEquals(Collections.singletonList("GET /login?_kgologin_action=login&" + CAPABILITIES), new ArrayList<>(server.requests));
        assertTrue(pages.get(pages.size() - 1).contains("<form method=\"post\" action=\"/login\">"));

        // A new hello starts the status over.
        graph().requestHello(true);
        AppHarness.settle(10_000, () -> session.getLoginStatus().getValue() == LoginStatus.LoggedOut);
        assertEquals(LoginStatus.LoggedOut, session.getLoginStatus().getValue());
    }
}

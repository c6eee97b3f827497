/*
 * Turns each new page request into a hello call against the site API, and exposes the answers plus
 * login, location and error state derived from them as flows shared in the given coroutine scope.
 * Calls go through requestWithHeaders. It joins a call with the same name already in flight,
 * merges the default, location and extra parameters, and records the device-id header. When the
 * parsed answer is a location-required failure, it repeats the call once with the current
 * location. The general API response lives in one MutableStateFlow that is read from the
 * preference store at construction and written back on every change. Initializers and init blocks
 * run in declaration order, so later flows may use only the members declared above them.
 */
package app.api.sequence

import android.content.Context
import app.renvitro.ContentItem
import app.errors.ErrorReporter
import app.location.LocationClient
import app.location.CoarseLocationRequest
import app.location.LocationResult
import app.location.LocationSource
import app.site.SiteRequestRepository
import resources.ResourceProvider
import app.site.TordelorSite
import app.state.LoginStatus
import app.state.LoginUrl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Sequences hello requests, login state and location-aware hello requests against the site API.
 */
class ApiSequencer(
    context: Context,
    private val coroutineScope: CoroutineScope,
    private val resourceProvider: ResourceProvider,
    private val apiRequestRunner: ApiRunner,
    private val locationProviderForLocateSite: CoarseLocationRequest,
    private val siteRequestRepository: SiteRequestRepository,
    loginUrlWithOptionalOverriddenReturnUrl: MutableStateFlow<LoginUrl>,
    newRequests: MutableSharedFlow<PageStateChange>,
    pageStateChangeKgoBridgeRenviTro: MutableSharedFlow<ContentItem>,
    private val locationSourceFactory: (LocationClient, Long) -> LocationSource,
    private val contentRequestErrorHandler: ErrorReporter,
    private val preferenceStoreProvider: () -> PreferenceStore,
    private val onHelloFinished: suspend () -> Unit,
    private val helloRequestName: suspend () -> String,
) {
    /**
     * Set to null by each new request and by several of the derived flows below as they emit.
     */
    private var pendingResult: ResultHolder? = null
    /**
     * The call currently running in requestWithHeaders; a second call with the same name awaits
     * its deferred instead of starting another request, and the field is cleared once that
     * deferred is completed.
     */
    private var inFlightRequest: InFlightRequest? = null

    /**
     * Read-only views of the mutable constructor arguments, so the members below only collect
     * them.
     */
    private val loginUrlWithOptionalOverriddenReturnUrl: Flow<LoginUrl> = loginUrlWithOptionalOverriddenReturnUrl
    private val newRequests: Flow<PageStateChange> = newRequests
    private val pageStateChangeKgoBridgeRenviTro: Flow<ContentItem> = pageStateChangeKgoBridgeRenviTro
    private val appContext: Context = context.applicationContext
    /**
     * Built on the first request or parse, with the application context rather than the context
     * passed in.
     */
    private val engine: ApiSequencerEngine by lazy {
        ApiSequencerEngine(appContext, apiRequestRunner, resourceProvider)
    }
    private val preferenceStore: PreferenceStore by lazy { preferenceStoreProvider() }
    /**
     * Sent with every request and merged first, so a location or extra parameter with the same key
     * replaces it, since Map plus keeps the right-hand value.
     */
    private val defaultParams = mapOf(
        HELLO_PARAM_CAPABILITIES to listOf("tab_bar", "viewinsettings"),
    )
    private val emptyStateLazy = lazy { emptyMap<String, Any>() }
    private val locationSource: LocationSource by lazy {
        locationSourceFactory(locationProviderForLocateSite, 0L)
    }

    /**
     * Reads preferenceStore during construction, so preferenceStoreProvider runs here. The state
     * starts as the stored value, or Idle if none is stored.
     */
    @JvmField val generalApiResponseState = MutableStateFlow(
        preferenceStore.get(GENERAL_API_RESPONSE_KEY) { GeneralApiResponse.Idle } as GeneralApiResponse,
    )
    /**
     * Emits only the error of each Failure state; Idle and any other state are dropped, so
     * collectors see nothing until a failure arrives.
     */
    val generalApiResponseSource = generalApiResponseState
        .map { (it as? GeneralApiResponse.Failure)?.error }
        .filterNotNull()
    val generalApiResponse: StateFlow<GeneralApiResponse> =
        generalApiResponseState.stateIn(coroutineScope, SharingStarted.Eagerly, generalApiResponseState.value)

    init {
        coroutineScope.launch {
            // Every value, including the one just read from the store, is written back under the
            // same key, so the stored value always follows the state.
            generalApiResponseState.collect { preferenceStore.set(GENERAL_API_RESPONSE_KEY, it) }
        }
        coroutineScope.launch {
            newRequests.collect { pendingResult = null }
        }
    }

    val renviTroSource = pageStateChangeKgoBridgeRenviTro.map { it.renviTro() }
    /**
     * Set to false when a hello arrives and to true when a login page body is fetched; loginStatus
     * is derived from it.
     */
    private val loginState = MutableStateFlow(false)

    /**
     * Each new request triggers one hello. A null body still emits null and still calls
     * onHelloFinished. Replay 1 gives late collectors the latest hello.
     */
    private val sharedHello: SharedFlow<HelloSource?> = channelFlow {
        // helloRequestName is called again for each request, so the name may differ from one
        // request to the next.
        newRequests.collect { send(requestWithHeaders(helloRequestName(), emptyMap())) }
    }
        .onEach { loginState.value = false }
        .map { body -> body?.trim() }
        .map { body -> body?.let { HelloSource(it) } }
        .onEach { onHelloFinished() }
        .shareIn(coroutineScope, SharingStarted.Lazily, replay = 1)
    val helloSource: StateFlow<HelloSource?> = sharedHello.stateInScope()

    val loginUrlSource: Flow<Boolean>
    val loginPageSource: Flow<String>

    init {
        // The first branch fetches the current login URL once; the second fetches again for every
        // URL the state flow emits, starting with its current value. Only non-null bodies from the
        // second branch mark the user as logged in.
        val loginPage = merge<String?>(
            flow { emit(requestWithHeaders(loginUrlWithOptionalOverriddenReturnUrl.first().url, emptyMap())) },
            channelFlow { loginUrlWithOptionalOverriddenReturnUrl.collect { send(it) } }
                .filterNotNull()
                .map { requestWithHeaders(it.url, emptyMap()) }
                .filterNotNull()
                .onEach { loginState.value = true },
        ).stateInScope()
        // False while no login page body is held, because the shared state starts as null.
        loginUrlSource = loginPage.map { it != null }
        loginPageSource = loginPage.map { it.orEmpty() }
    }

    /**
     * Holds the code of the latest Failure response and starts as null; other response types leave
     * it unchanged.
     */
    val generalApiErrorCodes = merge(
        channelFlow { generalApiResponseState.collect { send(it) } }
            .filterNotNull()
            .map { response -> (response as? GeneralApiResponse.Failure)?.error?.code }
            .filterNotNull()
            .onEach { },
    ).stateInScope()

    /**
     * Started eagerly, so it subscribes at construction; the first branch waits for the first
     * content item, and the second maps every item, clearing pendingResult each time.
     */
    val renviTroDestination = merge<String?>(
        flow { emit(pageStateChangeKgoBridgeRenviTro.first().renviTro()) },
        channelFlow { pageStateChangeKgoBridgeRenviTro.collect { send(it) } }
            .filterNotNull()
            .map { it.renviTro() }
            .filterNotNull()
            .onEach { pendingResult = null },
    ).stateInScope(started = SharingStarted.Eagerly)

    /**
     * Starts with the last known location, then asks for the current location on each new request,
     * skipping null answers.
     */
    val locationResultSource = merge<LocationResult?>(
        flow { emit(locationSource.lastKnown()) },
        channelFlow { newRequests.collect { send(it) } }
            .filterNotNull()
            .map { locationSource.current() }
            .filterNotNull()
            .onEach { pendingResult = null },
    ).stateInScope()

    /**
     * Starts with an empty parameter map, then rebuilds latitude and longitude parameters from the
     * last known location for every non-null hello.
     */
    val locationHelloParams = merge(
        flow<Map<String, List<String>>> { emit(emptyMap()) },
        helloSource.filterNotNull()
            .map { locationSource.lastKnown() }
            .filterNotNull()
            .map { location -> buildLatLongParams(location) }
            .filterNotNull()
            .onEach { pendingResult = null },
    ).stateInScope(started = SharingStarted.Eagerly)

    init {
        // Parses each site request body and publishes its response through parseAndPublish; it is
        // started eagerly, and the state flow it builds is used only for that side effect.
        siteRequestRepository.siteRequests
            .map { request -> request.body }
            .map { body -> body?.let { parseAndPublish(it) { json -> json } } }
            .map { parsed -> parsed?.response }
            .filterNotNull()
            .stateInScope(started = SharingStarted.Eagerly)
    }

    /**
     * Reports Unknown until the first collector starts it, then LoggedIn or LoggedOut following
     * loginState.
     */
    val loginStatus: StateFlow<LoginStatus> = channelFlow<LoginStatus> {
        loginState.collect { loggedIn -> send(if (loggedIn) LoginStatus.LoggedIn else LoginStatus.LoggedOut) }
    }.stateIn(coroutineScope, SharingStarted.Lazily, LoginStatus.Unknown)
    /**
     * True for any status other than LoggedIn, Unknown included; null until it is first collected.
     */
    val loginRequiredSource = loginStatus
        .map { status -> status == LoginStatus.LoggedIn }
        .map { loggedIn -> !loggedIn }
        .stateInScope()

    /**
     * Passes a hello only when it differs from the one before. For hellos A, A, B, the scan emits
     * the seed (null, null), then (null, A), (A, A) and (A, B); the seed and (A, A) become null
     * and are dropped. pendingResult is cleared even for dropped pairs.
     */
    val synchronizedHelloFlow = sharedHello.filterNotNull()
        .scan(OldAndNewHello(null, null)) { previous, hello -> OldAndNewHello(previous.new, hello) }
        .map { hellos -> hellos.takeIf { it.old != it.new } }
        .onEach { pendingResult = null }
        .filterNotNull()

    /**
     * The site config, menus and main-screen data built from the hello answers and the calls their
     * hashes ask for; it also publishes each hello's general response.
     */
    @JvmField val content = SiteApiContent(
        coroutineScope, { engine }, { preferenceStore }, generalApiResponse, sharedHello,
        { generalApiResponseState.value = it }, defaultParams,
    )
    @JvmField val generalApiResponseShared: StateFlow<GeneralApiResponse> = generalApiResponse
    /**
     * siteState and themeEntry expose the same flow.
     */
    @JvmField val siteState: StateFlow<OptionalEntry?> = content.siteConfig
    @JvmField val themeEntry: StateFlow<OptionalEntry?> = content.siteConfig
    @JvmField val sessionInfoFlow: StateFlow<SessionInfo?> = content.sessionInfo
    /**
     * pipelineResult and state expose the same flow.
     */
    @JvmField val pipelineResult: StateFlow<PipelineResult?> = content.pipelineResult
    @JvmField val state: StateFlow<PipelineResult?> = content.pipelineResult

    /**
     * The pair carried through synchronizedHelloFlow's scan: the previous hello and the latest
     * one.
     */
    data class OldAndNewHello(
        val old: HelloSource?,
        val new: HelloSource?,
    )

    /**
     * Coordinates kept as the strings sent as request parameters.
     */
    data class LatLong(
        val latitude: String,
        val longitude: String,
    )

    // Shares the flow in this sequencer's scope, started lazily unless told otherwise.
    private fun <T> Flow<T>.stateInScope(
        initialValue: T? = null,
        started: SharingStarted = SharingStarted.Lazily,
    ): StateFlow<T?> = stateIn(coroutineScope, started, initialValue)

    /**
     * Publishes the parsed response before returning it, so collectors of the state see it before
     * the caller uses the result.
     */
    private fun <T> parseAndPublish(body: String, transform: (Any?) -> T): ParsedApiResponse<T> {
        val parsed = engine.parseResponse(body, transform)
        generalApiResponseState.value = parsed.response
        return parsed
    }

    /**
     * A Known result gives each coordinate via Double.toString, so a latitude of 51.5 is sent as
     * "51.5"; any other result sends "@" for both coordinates.
     */
    private fun buildLatLongParams(location: LocationResult): Map<String, List<String>> {
        val latLong = when (location) {
            is LocationResult.Known -> LatLong(
                latitude = location.location.latitude.toString(),
                longitude = location.location.longitude.toString(),
            )
            else -> LatLong("@", "@")
        }
        return mapOf(
            HELLO_PARAM_LATITUDE to listOf(latLong.latitude),
            HELLO_PARAM_LONGITUDE to listOf(latLong.longitude),
        )
    }

    private fun Map<String, List<String?>>.withoutNullValues(): Map<String, List<String>> =
        mapValues { entry -> entry.value.filterNotNull() }

    /**
     * Returns the response body or null. The caller that starts a call registers it in
     * inFlightRequest before the request, completes the deferred, then clears the field, so
     * callers that joined receive the same body, retried or not.
     */
    private suspend fun requestWithHeaders(requestName: String, extraParams: Map<String, List<String>>): String? {
        val existing = inFlightRequest
        if (existing != null && existing.requestName == requestName) {
            // The same request is already running; share its result.
            return existing.deferred.await()
        }
        val request = InFlightRequest(requestName, CompletableDeferred())
        inFlightRequest = request
        val locationParams = locationSource.lastKnown()?.let { buildLatLongParams(it) } ?: emptyMap()
        val body = try {
            // For example, a latitude in extraParams replaces the one from locationParams, which
            // in turn would replace a default.
            val response = engine.request(requestName, defaultParams + locationParams + extraParams)
            if (response != null) {
                // The first value of the device-id header, when present, is stored in
                // TordelorSite.deviceId.
                response.headers?.get(HEADER_DEVICE_ID)?.firstOrNull()?.let { TordelorSite.deviceId = it }
                response.body
            } else {
                null
            }
        } catch (error: Throwable) {
            // Reported in its own coroutine, so this call returns null without waiting for the
            // report.
            coroutineScope.launch {
                contentRequestErrorHandler.report(error, null)
            }
            null
        }
        if (body == null) {
            request.deferred.complete(null)
        } else {
            // Parsed with a no-op transform only to inspect the error code; unlike
            // parseAndPublish, this does not update generalApiResponseState.
            val response = engine.parseResponse(body) { }.response
            // Error code 9 makes the hello request repeat with the current location.
            if (response is GeneralApiResponse.Failure && response.error.code == ApiError.CODE_LOCATION_REQUIRED) {
                // The retried body replaces the first one, even when the retry yields null.
                request.deferred.complete(doHelloRequestWithLocation(requestName, extraParams))
            } else {
                request.deferred.complete(body)
            }
        }
        inFlightRequest = null
        return request.deferred.await()
    }

    /**
     * Repeats the call with the current location rather than the last known one. It has no
     * in-flight check and no retry of its own, so each request is repeated at most once.
     */
    private suspend fun doHelloRequestWithLocation(requestName: String, extraParams: Map<String, List<String>>): String? {
        val locationParams = buildLatLongParams(locationSource.current())
        return try {
            val response = engine.request(requestName, defaultParams + locationParams + extraParams)
            response?.headers?.get(HEADER_DEVICE_ID)?.firstOrNull()?.let { TordelorSite.deviceId = it }
            response?.body
        } catch (error: Throwable) {
            coroutineScope.launch {
                contentRequestErrorHandler.report(error, null)
            }
            null
        }
    }

    companion object {
        private const val HEADER_DEVICE_ID = "X-Tordelor-Device"
        private const val HELLO_PARAM_CAPABILITIES = "_renvitro_capabilities"
        private const val HELLO_PARAM_LATITUDE = "_renvitro_lat"
        private const val HELLO_PARAM_LONGITUDE = "_renvitro_lon"
        /**
         * Key under which generalApiResponseState is both read at construction and written on each
         * change.
         */
        private const val GENERAL_API_RESPONSE_KEY = "generalApiResponseKey"
    }
}

/*
 * Each WebView callback that needs the user hands its work to a coroutine on the main dispatcher
 * of scope, which waits for the current activity from activityMonitor before showing dialogs.
 * Picker and camera activities are started through the bridge, and their results come back as
 * resumed suspensions. Three fields hold what is still open: the origin prompt, the file input
 * waiting for an answer, and the full-screen view's callback. Each callback the page passes in is
 * answered once, whichever path ends it.
 */
package app.webview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.core.location.LocationManagerCompat
import app.ui.coroutines.ActivityLifecycleMonitor
import app.ui.coroutines.ShowLocationSettingsDialogCoroutine
import au.edu.uow.myuow.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import permission.PermissionDialogs
import permission.PermissionRequester
import timber.log.Timber
import welbemex.tordelor.activity.EnableLocationServiceRequester
import java.io.File
import kotlin.coroutines.resume

/**
 * The WebChromeClient of the app's content pages:
 * - geolocation: asks the user for the page's origin, then for the location permission, then (when
 *   location services are off) shows the location-services dialog before answering the page;
 * - file inputs: a gallery/file picker, or a chooser that also offers the camera when the page
 *   accepts images and the camera permission is given;
 * - full-screen video: hands the page's custom view to [showCustomView] (null hides it).
 */
class TordelorContentWebChromeClient(
    private val scope: CoroutineScope,
    private val activityMonitor: ActivityLifecycleMonitor,
    private val locationServices: EnableLocationServiceRequester,
    private val bridge: JavaScriptBridge,
    private val showCustomView: (View?) -> Unit,
) : WebChromeClient() {

    /**
     * Both the detach listener and onHideCustomView clear this before or after telling the page.
     * Whichever path runs second finds it null or changed, so onCustomViewHidden reaches a
     * callback once.
     */
    private var customViewCallback: CustomViewCallback? = null
    /**
     * Kept so that onGeolocationPermissionsHidePrompt can close the origin prompt.
     */
    private var geolocationDialog: AlertDialog? = null
    /**
     * At most one file input waits at a time; a newer chooser answers this one with null first.
     */
    private var pendingFileCallback: ValueCallback<Array<Uri>>? = null

    // --- geolocation --------------------------------------------------------------------------

    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        scope.launch(Dispatchers.Main) {
            // Suspends until an activity is available, so the dialogs below always have a window.
            val activity = activityMonitor.awaitActivity()
            // With the permission already held, the origin prompt is skipped and the page goes
            // straight to the location-services check.
            if (PermissionRequester.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                allowLocation(activity, origin, callback)
                return@launch
            }
            val permissionCallback = object : PermissionDialogs.Callback {
                override fun onGranted() {
                    // A new coroutine is needed because allowLocation suspends and onGranted does
                    // not.
                    scope.launch(Dispatchers.Main) { allowLocation(activity, origin, callback) }
                }

                override fun onDenied() {
                    // Denied: the page gets allow=false with retain=false, so a later request asks
                    // again.
                    if (!activity.isFinishing) callback.invoke(origin, false, false)
                }
            }
            // Not cancelable, so the back key cannot close it without one of the two buttons
            // answering.
            geolocationDialog = AlertDialog.Builder(activity)
                .setTitle(R.string.geolocation_prompt_title)
                .setMessage(activity.getString(R.string.geolocation_prompt_message, origin))
                .setPositiveButton(R.string.btn_allow, PermissionDialogClickListener(activity, permissionCallback, 1))
                .setNegativeButton(R.string.btn_deny, GeoPermissionDialogListener(0, activity, callback, origin))
                .setCancelable(false)
                .show()
        }
    }

    override fun onGeolocationPermissionsHidePrompt() {
        geolocationDialog?.dismiss()
        geolocationDialog = null
    }

    /** Location permitted: make sure location services are on (or the user chose to go on). */
    private suspend fun allowLocation(activity: Activity, origin: String, callback: GeolocationPermissions.Callback) {
        if (!locationServicesEnabled(activity)) {
            // The page is allowed afterwards whatever the user does in this dialog.
            ShowLocationSettingsDialogCoroutine(locationServices).invoke(scope)
        }
        // retain=false: the grant holds for this request only.
        if (!activity.isFinishing) callback.invoke(origin, true, false)
    }

    private fun locationServicesEnabled(context: Context): Boolean {
        // Without a LocationManager, services count as off and the dialog is shown.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    // --- file chooser -------------------------------------------------------------------------

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Returning false tells the WebView no chooser is shown.
        if (filePathCallback == null) return false
        // A picker still open for an earlier input is answered with nothing first.
        pendingFileCallback?.onReceiveValue(null)
        pendingFileCallback = filePathCallback
        // The true returned below promises an answer later, which this coroutine gives through
        // deliver.
        scope.launch(Dispatchers.Main) {
            try {
                if (acceptsImages(fileChooserParams)) {
                    showChooserForMediaOrCamera(this@TordelorContentWebChromeClient, filePathCallback, fileChooserParams)
                } else {
                    showMediaGallery(this@TordelorContentWebChromeClient, filePathCallback, fileChooserParams)
                }
            } catch (e: RuntimeException) {
                Timber.e(e, "file chooser failed")
                deliver(filePathCallback, null)
            }
        }
        return true
    }

    private fun acceptsImages(params: FileChooserParams?): Boolean {
        if (params == null) return false
        // A capture attribute takes the camera path whatever the accept types are.
        if (params.isCaptureEnabled) return true
        val types = params.acceptTypes?.filter { it.isNotBlank() }.orEmpty()
        // An empty list counts as any type. For example, ["application/pdf"] gives false, while
        // ["image/png"], [""] or [] give true.
        return types.isEmpty() || types.any { it.startsWith("image/") || it == "*/*" }
    }

    private fun deliver(callback: ValueCallback<Array<Uri>>, result: Array<Uri>?) {
        // Clears the field only if it still holds this callback, so answering an older input does
        // not drop a newer one.
        if (pendingFileCallback === callback) pendingFileCallback = null
        callback.onReceiveValue(result)
    }

    /** Starts [intent] for a result through the bridge and waits for it. */
    private suspend fun startForResult(intent: Intent): Pair<Int, Intent?> =
        suspendCancellableCoroutine { continuation ->
            bridge.startActivityForHandler(intent, ActivityResultHandler { data, resultCode ->
                if (continuation.isActive) continuation.resume(resultCode to data)
            }, FILE_CHOOSER_REQUEST_CODE)
        }

    private suspend fun askCamera(activity: androidx.appcompat.app.AppCompatActivity): Boolean {
        // Already granted: no dialog, and the camera is offered at once.
        if (PermissionRequester.isGranted(activity, Manifest.permission.CAMERA)) return true
        return suspendCancellableCoroutine { continuation ->
            val callback = object : PermissionDialogs.Callback {
                override fun onGranted() {
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onDenied() {
                    if (continuation.isActive) continuation.resume(false)
                }
            }
            AlertDialog.Builder(activity)
                .setTitle(R.string.camera_prompt_title)
                .setMessage(R.string.camera_prompt_message)
                .setPositiveButton(R.string.btn_allow, PermissionDialogClickListener(activity, callback, 0))
                .setNegativeButton(R.string.btn_deny) { dialog, _ ->
                    dialog.dismiss()
                    // Denying resumes with false, so the chooser falls back to the picker alone.
                    callback.onDenied()
                }
                .setCancelable(false)
                .show()
        }
    }

    /** A camera intent writing to a new cache file shared through the app's FileProvider, or null. */
    private fun cameraIntent(activity: Activity): Pair<Intent, Uri>? =
        try {
            val dir = File(activity.cacheDir, "camera").apply { mkdirs() }
            // Fails if the directory could not be made; the catch then yields null and the camera
            // is not offered.
            val file = File.createTempFile("capture", ".jpg", dir)
            // getUriForFile throws when the file lies outside the provider's configured paths;
            // that is caught below as well.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent to uri
        } catch (e: Exception) {
            Timber.w(e, "camera capture unavailable")
            null
        }

    // --- full-screen custom view --------------------------------------------------------------

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A view that is still shown is ended before the new one replaces it.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = callback
        // Closed by the app (back press, another page): the page is told to leave full screen.
        view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) {
                // Removed at once so a later re-attach and detach cannot fire again.
                v.removeOnAttachStateChangeListener(this)
                if (customViewCallback === callback) {
                    customViewCallback = null
                    callback?.onCustomViewHidden()
                }
            }
        })
        showCustomView(view)
    }

    override fun onHideCustomView() {
        // Hides the view first; the detach this may cause and the lines below together still call
        // the callback once.
        showCustomView(null)
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    companion object {
        /** Request code of the file chooser and camera activities. */
        const val FILE_CHOOSER_REQUEST_CODE = 0x4C00

        /**
         * The files a picker returned: every item of a multiple selection, else the single URI;
         * null when cancelled. (The platform's FileChooserParams.parseResult keeps only the single URI.)
         */
        @JvmStatic
        fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? {
            // A cancel, or OK with no data, gives null.
            if (resultCode != Activity.RESULT_OK || data == null) return null
            val clip = data.clipData
            if (clip != null && clip.itemCount > 0) {
                // For example, three picked items give three URIs, with items lacking a URI
                // dropped. An empty clip falls through to the single data URI.
                return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }.toTypedArray()
            }
            return data.data?.let { arrayOf(it) }
        }

        /** Picks files (gallery / documents) for [callback]. */
        @JvmStatic
        suspend fun showMediaGallery(
            client: TordelorContentWebChromeClient,
            callback: ValueCallback<Array<Uri>>?,
            params: WebChromeClient.FileChooserParams?,
        ) {
            val target = callback ?: return
            // Without params the picker accepts any type.
            val picker = params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
            picker.addCategory(Intent.CATEGORY_OPENABLE)
            // A null title leaves the chooser's default title.
            val (resultCode, data) = client.startForResult(Intent.createChooser(picker, null))
            client.deliver(target, parseResult(resultCode, data))
        }

        /**
         * Offers the camera next to the file picker when the camera permission is (or gets)
         * granted; otherwise the picker alone.
         */
        @JvmStatic
        suspend fun showChooserForMediaOrCamera(
            client: TordelorContentWebChromeClient,
            callback: ValueCallback<Array<Uri>>?,
            params: WebChromeClient.FileChooserParams?,
        ) {
            val target = callback ?: return
            val activity = client.activityMonitor.awaitActivity()
            // null when the permission is refused or no capture file could be made.
            val camera = if (client.askCamera(activity)) client.cameraIntent(activity) else null
            if (camera == null) {
                showMediaGallery(client, target, params)
                return
            }
            val picker = params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            picker.addCategory(Intent.CATEGORY_OPENABLE)
            // EXTRA_INITIAL_INTENTS lists the camera intent beside the picker's targets.
            val chooser = Intent.createChooser(picker, activity.getString(R.string.file_chooser_title))
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera.first))
            val (resultCode, data) = client.startForResult(chooser)
            val picked = parseResult(resultCode, data)
            // Cancelled gives null, and picked files win. OK with nothing parsed means the camera
            // was used and wrote its photo to camera.second, so that URI is returned.
            val result = when {
                resultCode != Activity.RESULT_OK -> null
                picked != null && picked.isNotEmpty() -> picked
                else -> arrayOf(camera.second)
            }
            client.deliver(target, result)
        }
    }
}

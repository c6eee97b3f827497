/*
 * Calls the WebChromeClient the app installed on the shown WebView as a page would. It then
 * answers the dialogs, permission requests and activity results through Robolectric shadows, to
 * check the geolocation prompt, the location-services dialog, the file choosers and full-screen
 * video. Each action is followed by AppHarness.settle. With a condition that stays false, settle
 * simply waits the full time, so dialogs and coroutines get the chance to appear.
 */
package app.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ui.coroutines.ShowLocationSettingsDialogCoroutine;
import au.edu.uow.myuow.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import welbemex.tordelor.activity.EnableLocationServiceRequester;
import welbemex.tordelor.AppTestBase;

/** Job 21: what pages ask of the device: location, files and the camera, full-screen video. */
public class WebChromeClientTest extends AppTestBase {
    /**
     * Used as the origin passed to the geolocation prompt, and as the host of the page expected
     * after the video closes.
     */
    private static final String SITE = "http://localhost:8421";

    @Test
    public void geolocationPrompt() {
        PageDriver app = PageDriver.open(server);
        WebChromeClient chrome = Shadows.shadowOf(app.webView()).getWebChromeClient();
        // Each callback adds one "origin allow" string, so the list's size counts the answers the
        // page received.
        List<String> answers = new ArrayList<>();

        // The user denies: the page is told no.
        chrome.onGeolocationPermissionsShowPrompt(SITE, (origin, allow, retain) -> answers.add(origin + " " + allow));
        app.settle(1_000, () -> false);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt names the origin that asked.
        assertTrue(Shadows.shadowOf(prompt).getMessage().toString().contains(SITE));
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.settle(500, () -> false);
        // Denying gives exactly one answer, with allow false.
        assertEquals(List.of(SITE + " false"), answers);

        // The user allows, the system grants, location services are off: the location-services dialog first.
        Shadows.shadowOf((LocationManager) app.activity.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // With location services switched off just before, allowing leads to a permission request
        // first and then the location-services dialog.
        chrome.onGeolocationPermissionsShowPrompt(SITE, (origin, allow, retain) -> answers.add(origin + " " + allow));
        app.settle(1_000, () -> false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(500, () -> false);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(app.activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // The grant is recorded in the shadow application and also delivered through
        // onRequestPermissionsResult, so both agree.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        app.settle(1_000, () -> false);
        // The services dialog is an appcompat AlertDialog, so it is found through ShadowDialog
        // rather than ShadowAlertDialog.
        androidx.appcompat.app.AlertDialog services = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.activity.getString(R.string.location_services_rqrd_body),
                ((TextView) services.findViewById(android.R.id.message)).getText().toString());
        // Still only the earlier denial: the page's answer is held back while the services dialog
        // is open.
        assertEquals(1, answers.size());
        // Settings: the system's location settings open; back from them, the page gets its answer.
        services.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(1_000, () -> false);
        ShadowActivity.IntentForResult settings = Shadows.shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The settings screen returns RESULT_CANCELED, yet the assertion below expects the page to
        // get allow true.
        Shadows.shadowOf(app.activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        app.settle(1_000, () -> answers.size() == 2);
        assertEquals(SITE + " true", answers.get(1));
    }

    /** A location-services dialog given up while no screen was there doesn't hold back the next page's dialog. */
    @Test
    public void locationDialogAfterOneGivenUp() {
        PageDriver app = PageDriver.open(server);
        // The requester belongs to the browser view model in the dependency graph, so it lives on
        // after the activity is destroyed.
        EnableLocationServiceRequester requester = PageDriver.graph().getBrowserViewModel().chromeClientHelper;
        // The activity is destroyed first, so the dialog coroutine starts while there is no
        // screen.
        app.controller.pause().stop().destroy();
        // MainScope is not tied to any activity, so cancelling a job does not cancel the scope.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        Function2<CoroutineScope, Continuation<? super Unit>, Object> dialog =
                (s, c) -> new ShowLocationSettingsDialogCoroutine(requester).invoke(s, c);
        // The coroutine runs for 300 ms with no screen, then is cancelled, which gives the dialog
        // up.
        Job givenUp = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dialog);
        app.settle(300, () -> false);
        givenUp.cancel(null);

        PageDriver again = PageDriver.open(server);
        // The same dialog is launched again and must now appear on the new activity.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dialog);
        again.settle(1_000, () -> false);
        androidx.appcompat.app.AlertDialog shown = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(again.activity.getString(R.string.location_services_rqrd_body),
                ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void filePickerAndFullScreenVideo() {
        PageDriver app = PageDriver.open(server);
        WebChromeClient chrome = Shadows.shadowOf(app.webView()).getWebChromeClient();
        // The callback stores each Uri array it receives, in order.
        List<Uri[]> picked = new ArrayList<>();
        ValueCallback<Uri[]> callback = picked::add;

        // An image input: the camera is offered once the user allows it; denied, the picker alone.
        assertTrue(chrome.onShowFileChooser(app.webView(), callback, params("image/*")));
        app.settle(1_000, () -> false);
        // The negative button refuses the camera, so only the picker starts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.settle(1_000, () -> false);
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(0x4C00, chooser.requestCode);
        Uri file = Uri.parse("content://media/external/images/1");
        // A single picked file arrives as the result's data Uri and is handed over as a
        // one-element array.
        Shadows.shadowOf(app.activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        app.settle(1_000, () -> !picked.isEmpty());
        assertArrayEquals(new Uri[] {file}, picked.get(0));

        // Other files: the picker at once (no camera); every file of a multiple selection is handed over.
        assertTrue(chrome.onShowFileChooser(app.webView(), callback, params("application/pdf")));
        app.settle(1_000, () -> false);
        ShadowActivity.IntentForResult documents = Shadows.shadowOf(app.activity).getNextStartedActivityForResult();
        // The chooser wraps the inner intent, whose type is the page's accept type.
        assertEquals("application/pdf", documents.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        Uri second = Uri.parse("content://docs/2");
        Intent both = new Intent();
        // A multiple selection arrives as ClipData. Both items, in order, become the second array
        // passed to the callback.
        both.setClipData(new android.content.ClipData("files", new String[] {"application/pdf"}, new android.content.ClipData.Item(file)));
        both.getClipData().addItem(new android.content.ClipData.Item(second));
        Shadows.shadowOf(app.activity).receiveResult(documents.intent, Activity.RESULT_OK, both);
        app.settle(1_000, () -> picked.size() == 2);
        assertArrayEquals(new Uri[] {file, second}, picked.get(1));

        // Full-screen video: the page's view covers the screen; back closes it and tells the page.
        View video = new View(app.activity);
        // Records the hide callback, which the page is told through when full-screen ends.
        List<String> hidden = new ArrayList<>();
        chrome.onShowCustomView(video, () -> hidden.add("hidden"));
        app.settle(500, () -> false);
        // The page's view is attached inside the activity's custom-view container.
        assertSame(app.activity.findViewById(R.id.screen_view_model_custom_view), video.getParent());
        // Back closes the full-screen view: the view is detached and the hide callback runs once.
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.settle(500, () -> false);
        assertNull(video.getParent());
        assertEquals(List.of("hidden"), hidden);
        // The shown page is unchanged, so this back press did not navigate.
        assertEquals(SITE + "/pages/home", app.page());
    }

    private static WebChromeClient.FileChooserParams params(String type) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType(type); }
        };
    }
}

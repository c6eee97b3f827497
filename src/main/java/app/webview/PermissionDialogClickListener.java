/*
 * Handles a click on a permission dialog. It dismisses the dialog and then asks for a runtime
 * permission through PermissionRequester, passing on the given callback. Type 0 asks for the
 * camera, and every other type asks for fine location.
 */
package app.webview;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import permission.PermissionDialogs;
import permission.PermissionRequester;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity hostActivity;
    public final PermissionDialogs.Callback callback;

    /**
     * The argument order differs from the field order: activity and callback come first, type
     * last.
     */
    public PermissionDialogClickListener(androidx.appcompat.app.AppCompatActivity hostActivity, PermissionDialogs.Callback callback, int type) {
        this.type = type;
        this.hostActivity = hostActivity;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                androidx.appcompat.app.AppCompatActivity hostActivity = this.hostActivity;
                PermissionDialogs.Callback cameraCallback = this.callback;
                // A null activity or callback throws NullPointerException before the dialog is
                // dismissed.
                Intrinsics.checkNotNullParameter(hostActivity, "$activity");
                Intrinsics.checkNotNullParameter(cameraCallback, "$cameraCallback");
                dialogInterface.dismiss();
                PermissionRequester.request(hostActivity, "android.permission.CAMERA", cameraCallback);
                return;
            default:
                PermissionDialogs.Callback permissionCallback = this.callback;
                androidx.appcompat.app.AppCompatActivity hostActivity2 = this.hostActivity;
                // A null callback throws here, before the dialog is dismissed.
                Intrinsics.checkNotNullParameter(permissionCallback, "$permissionCallback");
                dialogInterface.dismiss();
                PermissionRequester.request(hostActivity2, "android.permission.ACCESS_FINE_LOCATION", permissionCallback);
                return;
        }
    }
}

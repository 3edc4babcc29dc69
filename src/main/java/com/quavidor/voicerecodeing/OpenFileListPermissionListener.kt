/*
 * Dexter callback for the permissions needed before the file list opens. When every permission is
 * granted, it asks MainActivity to open the list. When any is permanently denied, it shows a toast
 * and opens this app's system settings page. A denial that is not permanent leaves the screen
 * unchanged.
 */
package com.quavidor.voicerecodeing

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class OpenFileListPermissionListener(private val activity: MainActivity) :
    MultiplePermissionsListener {
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            activity.openFileListActivity(false)
        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            Toast.makeText(
                activity,
                activity.getString(R.string.permission_denied_msg),
                Toast.LENGTH_LONG,
            ).show()

            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )

            // Uses request code 6. RecordPermissionListener opens the same settings page with code
            // 5, so the result can be told apart by code.
            activity.startActivityForResult(intent, 6)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // Skips any custom rationale and lets Dexter show the system permission dialog again.
        permissionToken.continuePermissionRequest()
    }
}

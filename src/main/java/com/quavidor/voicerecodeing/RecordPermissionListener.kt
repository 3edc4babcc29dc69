/*
 * Dexter callback for the permissions needed before recording. When all are granted, it starts
 * recording through MainActivity.startRecordingClick. When any is permanently denied, it shows a
 * toast and opens the app's settings page. A temporary denial does nothing here.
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

class RecordPermissionListener(private val activity: MainActivity) : MultiplePermissionsListener {
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            activity.startRecordingClick()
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

            // Uses request code 5, while the file-list listener uses 6 for the same settings page.
            activity.startActivityForResult(intent, 5)
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // Continuing makes Dexter show the system dialog again without extra explanation.
        permissionToken.continuePermissionRequest()
    }

}

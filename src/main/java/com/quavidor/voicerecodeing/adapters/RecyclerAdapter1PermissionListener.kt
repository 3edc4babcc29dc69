/*
 * Runs the adapter's deletion of the selected files only after every requested permission is
 * granted. A permanent denial of any permission shows a long toast, and an ordinary denial does
 * nothing.
 */
package com.quavidor.voicerecodeing.adapters

import android.app.Activity
import android.widget.Toast

import com.quavidor.voicerecodeing.R
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class RecyclerAdapter1PermissionListener(private val adapter: RecyclerAdapter1, private val activity: Activity) : MultiplePermissionsListener {
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            adapter.deleteSelectedFiles()
        }

        // check for permanent denial of any permission
        else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            Toast.makeText(
                activity
                , activity.getString(R.string.permission_denied_msg)
                , Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onPermissionRationaleShouldBeShown(list: List<PermissionRequest>, permissionToken: PermissionToken) {
        // Continuing straight away lets the system prompt appear again with no rationale screen in
        // between.
        permissionToken.continuePermissionRequest()
    }
}

package com.quavidor.voicerecodeing.existing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.quavidor.voicerecodeing.R

/**
 * Asks the user to grant the missing permissions in the app's system settings page. The settings
 * page is opened with request code 1; the activity dismisses this dialog when it returns.
 */
class PermissionDialogue(var activity: Activity) {
    var dialog: Dialog? = null

    fun VisibleDialogue() {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_permission)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.findViewById<View>(R.id.btn_grant_permission)!!.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivityForResult(intent, 1)
        }
        dialog!!.window!!.setLayout((AboutUsDialogue.getWidth(activity) * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.setCancelable(true)
        dialog!!.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}

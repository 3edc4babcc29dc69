/*
 * Shows a non-cancelable-by-outside-touch dialog telling the user a feature is locked, with a
 * tinted lock image, a description whose links can be tapped, and a purchase button. Cancel and
 * any other dismissal route through dismissDialog, which closes the dialog and then runs the
 * caller's callback.
 */
package com.simplemobiletools.commons.dialogs

import android.app.Activity
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.getProperTextColor
import com.simplemobiletools.commons.extensions.launchPurchaseThankYouIntent
import com.simplemobiletools.commons.extensions.setupDialogStuff
import com.simplemobiletools.commons.views.MyTextView

class FeatureLockedDialog(val activity: Activity, val callback: () -> Unit) {

    private lateinit var dialog: AlertDialog

    init {
        val view = activity.layoutInflater.inflate(R.layout.dialog_feature_locked, null).apply {
            val lockImage = findViewById<ImageView>(R.id.feature_locked_image)
            // Tints the lock image with the current theme's text colour.
            lockImage.applyColorFilter(activity.getProperTextColor())
        }

        val builder = AlertDialog.Builder(activity)
                .setPositiveButton(R.string.purchase, null)
                .setNegativeButton(R.string.cancel) { dialog, which -> dismissDialog() }
                .setOnDismissListener { dismissDialog() }
        dialog = builder.create().apply {
            activity.setupDialogStuff(view, this, cancelOnTouchOutside = false) {
                view.findViewById<MyTextView>(R.id.feature_locked_description).text = Html.fromHtml(activity.getString(R.string.features_locked))
                // Without LinkMovementMethod, links in the HTML text would render but not respond
                // to taps.
                view.findViewById<MyTextView>(R.id.feature_locked_description).movementMethod = LinkMovementMethod.getInstance()
                // The button exists only once the dialog is set up, so its listener is attached
                // inside this callback.
                getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    activity.launchPurchaseThankYouIntent()
                }
            }
        }
    }

    fun dismissDialog() {
        dialog.dismiss()
        callback()
    }
}

/*
 * Shows a centred about dialog with no title bar. The dialog is 85% of the screen width and has a
 * scrollable description, a fixed version label and a website button. Each call to VisibleDialogue
 * builds a fresh Dialog, wires its views through initView and then shows it. The class is also the
 * button's click listener, so onClick opens the site using the held activity.
 */
package com.quavidor.voicerecodeing.existing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.quavidor.voicerecodeing.R

class AboutUsDialogue(var activity:Activity):View.OnClickListener {
    protected var btnWebsite: CardView? = null
    var dialog: Dialog? = null

    fun VisibleDialogue() {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.about_us_dialogue)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window: Window? = dialog!!.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        // initView must run after setContentView, because it looks up views inside the inflated
        // layout.
        initView(dialog!!)
        window.setAttributes(wlp)
        // The width comes from the screen: a 1080-pixel-wide display gives a 918-pixel dialog, and
        // the height follows the content.
        dialog!!.window!!.setLayout((getWidth(activity) * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.setCancelable(true)
        dialog!!.show()
    }


    private fun initView(dialog: Dialog) {
        val desc = dialog.findViewById<TextView>(R.id.txt_descreption)!!
        val version = dialog.findViewById<TextView>(R.id.txt_version)!!
        version.text = "version : 91.8"
        desc.movementMethod = ScrollingMovementMethod()
        btnWebsite = dialog.findViewById(R.id.btn_website)
        btnWebsite?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_website -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // Limiting the intent to one package skips the app chooser.
                intent.setPackage("com.android.chrome")
                intent.data = Uri.parse("https://app.example/")
                activity.startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * Reads the current display width in pixels through the activity's window manager.
         */
        fun getWidth(context: Activity): Int {
            val dm: DisplayMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels

        }
    }
}

/*
 * Shows a small dialog whose six checkboxes act as a single-choice list of recording sample rates
 * kept in preferences. ShowDialogue builds the window. initView binds each box and the cancel
 * button to this object as click listener, and SetCheckbox reads the stored rate back to decide
 * which box is ticked. Each tap on a box writes its rate through LoginPreferenceManager under
 * Constants.SAMPLERATE and then rereads it, so the ticks follow the saved value rather than the
 * tap itself. The checkbox fields are shared state that stay null until ShowDialogue has run.
 */
package com.quavidor.voicerecodeing.existing

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager

class SampleRateDialogue(var activity: Activity) : View.OnClickListener {
    protected var btnCancel: LinearLayout? = null
    protected var chk11khz: CheckBox? = null
    protected var chk16khz: CheckBox? = null
    protected var chk22khz: CheckBox? = null
    protected var chk32khz: CheckBox? = null
    protected var chk44khz: CheckBox? = null
    protected var chk8khz: CheckBox? = null
    /**
     * A new instance is created on every ShowDialogue call, and the cancel branch of onClick
     * dismisses whichever instance was shown last.
     */
    var dialog: Dialog? = null
    protected var rootView: View? = null
    fun ShowDialogue() {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.samplerate_dialogue)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The attributes are read here and assigned back to the window once the views are bound,
        // which is what makes the centered gravity take effect.
        val lp = dialog!!.window!!.attributes
        lp.gravity = Gravity.CENTER
        // The views must be bound before SetCheckbox, because it dereferences every checkbox field
        // with !! and would throw while they are still null.
        initView(dialog!!)
        SetCheckbox()
        dialog!!.window!!.attributes = lp
        // The window is sized to the layout's content, and with the transparent background set
        // above only the layout's own drawing is visible.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The user can also close the dialog with back or an outside touch, without going through
        // the cancel button.
        dialog!!.setCancelable(true)
        dialog!!.show()
    }

    /**
     * A CheckBox toggles its own state before this listener runs, so tapping the ticked box would
     * untick it. Each branch therefore saves the rate and lets SetCheckbox restore exactly one
     * tick. Saving does not close the dialog; only cancel does.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.chk_8khz -> {
                // Rates are stored in hertz, from 8000 for the 8 kHz box up to 44100 for the 44
                // kHz box.
                LoginPreferenceManager.SaveSampleRate(
                    activity,
                    Constants.SAMPLERATE,
                    8000
                )
                SetCheckbox()
            }
            R.id.chk_11khz -> {
                LoginPreferenceManager.SaveSampleRate(
                    activity,
                    Constants.SAMPLERATE,
                    11025
                )
                SetCheckbox()
            }
            R.id.chk_16khz -> {
                LoginPreferenceManager.SaveSampleRate(
                    activity,
                    Constants.SAMPLERATE,
                    16000
                )
                SetCheckbox()
            }
            R.id.chk_22khz -> {
                LoginPreferenceManager.SaveSampleRate(
                    activity,
                    Constants.SAMPLERATE,
                    22050
                )
                SetCheckbox()
            }
            R.id.chk_32khz -> {
                LoginPreferenceManager.SaveSampleRate(
                    activity,
                    Constants.SAMPLERATE,
                    32000
                )
                SetCheckbox()
            }
            R.id.chk_44khz -> {
                LoginPreferenceManager.SaveSampleRate(
                    activity,
                    Constants.SAMPLERATE,
                    44100
                )
                SetCheckbox()
            }
            R.id.btn_cancel -> {
                // The button is only wired inside ShowDialogue after the dialog exists, so dialog
                // is set whenever this branch runs.
                dialog!!.dismiss()
            }
        }
    }

    /**
     * The views are looked up in the dialog's own content, so the layout must contain all seven
     * ids. A missing id leaves a null that the following !! turns into an exception at once.
     */
    private fun initView(dialog: Dialog) {
        chk8khz = dialog.findViewById(R.id.chk_8khz)
        chk8khz!!.setOnClickListener(this)
        chk11khz = dialog.findViewById(R.id.chk_11khz)
        chk11khz!!.setOnClickListener(this)
        chk16khz = dialog.findViewById(R.id.chk_16khz)
        chk16khz!!.setOnClickListener(this)
        chk22khz = dialog.findViewById(R.id.chk_22khz)
        chk22khz!!.setOnClickListener(this)
        chk32khz = dialog.findViewById(R.id.chk_32khz)
        chk32khz!!.setOnClickListener(this)
        chk44khz = dialog.findViewById(R.id.chk_44khz)
        chk44khz!!.setOnClickListener(this)
        btnCancel = dialog.findViewById(R.id.btn_cancel)
        btnCancel!!.setOnClickListener(this)

    }

    // Checks only the box matching the saved sample rate
    fun SetCheckbox() {
        // A stored value outside the six rates, for example 48000, matches no branch. No box is
        // changed, and the boxes keep their existing state, which on first showing is the layout's
        // default.
        when (LoginPreferenceManager.GetSampleRate(activity, Constants.SAMPLERATE)) {
            8000 -> {
                chk8khz!!.isChecked = true
                chk11khz!!.isChecked = false
                chk16khz!!.isChecked = false
                chk22khz!!.isChecked = false
                chk32khz!!.isChecked = false
                chk44khz!!.isChecked = false
            }
            11025 -> {
                chk11khz!!.isChecked = true
                chk8khz!!.isChecked = false
                chk16khz!!.isChecked = false
                chk22khz!!.isChecked = false
                chk32khz!!.isChecked = false
                chk44khz!!.isChecked = false
            }
            16000 -> {
                chk16khz!!.isChecked = true
                chk8khz!!.isChecked = false
                chk11khz!!.isChecked = false
                chk22khz!!.isChecked = false
                chk32khz!!.isChecked = false
                chk44khz!!.isChecked = false
            }
            22050 -> {
                chk22khz!!.isChecked = true
                chk16khz!!.isChecked = false
                chk8khz!!.isChecked = false
                chk11khz!!.isChecked = false
                chk32khz!!.isChecked = false
                chk44khz!!.isChecked = false
            }
            32000 -> {
                chk32khz!!.isChecked = true
                chk22khz!!.isChecked = false
                chk16khz!!.isChecked = false
                chk8khz!!.isChecked = false
                chk11khz!!.isChecked = false
                chk44khz!!.isChecked = false
            }
            44100 -> {
                chk44khz!!.isChecked = true
                chk32khz!!.isChecked = false
                chk22khz!!.isChecked = false
                chk16khz!!.isChecked = false
                chk8khz!!.isChecked = false
                chk11khz!!.isChecked = false
            }
        }
    }

}

/*
 * Shows the recording settings screen and keeps each control in step with a stored flag read and
 * written through LoginPreferenceManager. The keep-screen-on and hide-from-player checkboxes share
 * one listener, and hiding also creates or deletes a .nomedia file in the recordings folder and
 * asks the media scanner to rescan it. Toggling ask-before-save stores the flag and then
 * relaunches this activity. The lock switch opens a password screen for a result, and
 * onActivityResult re-reads the stored lock flag to set the switch. Each control gets its stored
 * value before its listener is attached, so the initial value does not fire a save or relaunch.
 */
package com.quavidor.voicerecodeing.newui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.databinding.ActivityRecordingOptionBinding
import com.quavidor.voicerecodeing.existing.SampleRateDialogue
import com.quavidor.voicerecodeing.extensions.config
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecordingOptionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRecordingOptionBinding
    var objects : ArrayList<ItemList> = ArrayList<ItemList>()
    /**
     * Request code used when starting both password screens; onActivityResult checks for it before
     * resyncing the lock switch.
     */
    val LOCK_STATTUS_UPDATED = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRecordingOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hideSystemNavigation()

        binding.btnBack.setOnClickListener { finish() }

        with(binding) {

            rowSamplerate.setOnClickListener {
                SampleRateDialogue(this@RecordingOptionActivity).ShowDialogue()
            }

            rowDefaultTitle.setOnClickListener { showDefaultTitle_Dialog() }

            // Set before the listener is attached, so restoring the saved value does not write it
            // back.
            chkScreenonoff.isChecked = LoginPreferenceManager.GetbooleanData(
                applicationContext, Constants.ISKEEPSCREENON
            )
            chkScreenonoff.setOnCheckedChangeListener(onCheckedChangeListener)
            chkHidefromplayer.isChecked = LoginPreferenceManager.GetbooleanData1(applicationContext, Constants.ISHIDEFROMMEDIA)
            chkHidefromplayer.setOnCheckedChangeListener(onCheckedChangeListener)

            // Assigned before attaching the listener below, which finishes and restarts the
            // activity; attaching it first could relaunch the screen just from restoring the saved
            // value.
            switchToggleAskbeforesave.isChecked = LoginPreferenceManager.GetbooleanDataBeforeSave(
                applicationContext, Constants.ISBEFORESAVE
            )
            switchToggleAskbeforesave.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    LoginPreferenceManager.SavebooleanDataBeforeSave(
                        this@RecordingOptionActivity, Constants.ISBEFORESAVE, true
                    )
                } else {
                    LoginPreferenceManager.SavebooleanDataBeforeSave(
                        this@RecordingOptionActivity, Constants.ISBEFORESAVE, false
                    )
                }


                // Relaunches this same screen with its original intent, so it is rebuilt after the
                // flag changes; overridePendingTransition(0, 0) around finish and the no-animation
                // flag suppress the close and open transitions.
                val intent = getIntent()
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                finish()
                overridePendingTransition(0, 0)
                startActivity(intent)
            }

            // The lock switch is also restored before its listener is attached, so opening the
            // screen does not launch a password activity.
            switchToggleLockrecording.isChecked = LoginPreferenceManager.GetbooleanDataLockRec(
                applicationContext, Constants.ISLOCKRECORDING
            )

            switchToggleLockrecording.setOnCheckedChangeListener(lockRecordingCheckedChangeListener)
        }

    }

    /**
     * One listener serves both checkboxes and tells them apart by view id; any other id is
     * ignored.
     */
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.id == R.id.chk_hidefromplayer) {
                if (isChecked) {
                    // Checking creates .nomedia in the recordings folder and stores the flag as
                    // true; unchecking deletes the file and stores false.
                    writeNoMediaFile(config.saveRecordingsFolder + File.separator)
                    LoginPreferenceManager.SavebooleanData(
                        applicationContext,
                        Constants.ISHIDEFROMMEDIA,
                        true
                    )
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.audio_hide_txt),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    removeNoMedia(config.saveRecordingsFolder + File.separator)
                    LoginPreferenceManager.SavebooleanData(
                        applicationContext,
                        Constants.ISHIDEFROMMEDIA,
                        false
                    )
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.audio_unhide_txt),
                        Toast.LENGTH_LONG
                    ).show()
                }

                // Set to true on every change of this checkbox, in either direction, to record
                // that the user has chosen a value.
                LoginPreferenceManager.SavebooleanData(
                    applicationContext, Constants.Is_USER_CHANGE_HIDE_MEDIA_PLAYER, true
                )
            } else if (buttonView.id == R.id.chk_screenonoff) {
                LoginPreferenceManager.SavebooleanData(
                    applicationContext, Constants.ISKEEPSCREENON, isChecked
                )
            }
        }

    /**
     * Returns true when .nomedia already exists or was just written, and false if any step throws;
     * an existing file is left untouched and no scan is sent for it.
     */
    private fun writeNoMediaFile(directoryPath: String): Boolean {
        try {
            val noMedia = File(directoryPath, ".nomedia")
            if (noMedia.exists()) {
                Log.i(
                    "TAG",
                    ".no media appears to exist already, returning without writing a new file"
                )
                return true
            } else {
                val outStream = FileOutputStream(noMedia)
                // The file's content is one zero byte; only its presence matters to the media
                // scanner.
                outStream.write(0)
                outStream.close()
                // Let the media scanner pick up the new file.
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                scanIntent.data = Uri.fromFile(noMedia)
                this@RecordingOptionActivity.sendBroadcast(scanIntent)
                return true
            }
        } catch (e: java.lang.Exception) {
            Log.e("TAG", "error writing file")
            e.printStackTrace()
            return false
        }

    }

    /**
     * The result of delete is not checked, and the scan broadcast is sent for the path in either
     * case.
     */
    private fun removeNoMedia(folderPath: String) {
        try {
            File(folderPath + "/.nomedia").delete()
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = Uri.fromFile(File(folderPath + "/.nomedia"))
            sendBroadcast(mediaScanIntent)
        } finally {
            // The finally block logs whether or not the delete or broadcast throws; any exception
            // still propagates to the checkbox listener, since nothing catches it here.
            Log.d("*** Success ***", "Removed Folders")

        }
    }

    /**
     * Builds a borderless dialog with two naming choices; picking one stores ISTitleNameOrder,
     * copies that row's label into txtDefaultTitleName and closes the dialog.
     */
    private fun showDefaultTitle_Dialog() {
        val mDialog = Dialog(this)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_default_title)

        // Each lookup uses !!, so the dialog throws if the layout lacks any of these ids.
        val llNameAfterDate = mDialog.findViewById<LinearLayout>(R.id.llNameAfterDate)!!
        val llNameInOrder = mDialog.findViewById<LinearLayout>(R.id.llNameInOrder)!!

        val ivNameAfterDate: ImageView = mDialog.findViewById(R.id.ivNameAfterDate)!!
        val ivNameInOrder: ImageView = mDialog.findViewById(R.id.ivNameInOrder)!!

        val tvNameAfterDate: TextView = mDialog.findViewById(R.id.tvNameAfterDate)!!
        val tvNameInOrder: TextView = mDialog.findViewById(R.id.tvNameInOrder)!!

        val simpleDateFormat = SimpleDateFormat("MMdd_HHmmss", Locale.getDefault())

        val dateNameStandard = simpleDateFormat.format(Date())

        // Only the stored in-order case changes the markers here; otherwise the layout's own
        // marker visibility is shown.
        if (LoginPreferenceManager.GetbooleanData_TitleInOrder(applicationContext, Constants.ISTitleNameOrder)) {
            ivNameInOrder.visibility = View.VISIBLE
            ivNameAfterDate.visibility = View.INVISIBLE
        }

        llNameAfterDate.setOnClickListener {
            // The in-order marker is set GONE here but INVISIBLE in the other click handler.
            ivNameInOrder.visibility = View.GONE
            ivNameAfterDate.visibility = View.VISIBLE
            LoginPreferenceManager.SavebooleanData(
                this, Constants.ISTitleNameOrder, false
            )
            binding.txtDefaultTitleName.text = tvNameAfterDate.text.toString()
            mDialog.dismiss()
        }

        llNameInOrder.setOnClickListener {
            ivNameInOrder.visibility = View.VISIBLE
            ivNameAfterDate.visibility = View.INVISIBLE
            LoginPreferenceManager.SavebooleanData(
                this, Constants.ISTitleNameOrder, true
            )
            binding.txtDefaultTitleName.text = tvNameInOrder.text.toString()
            mDialog.dismiss()
        }




        mDialog.show()


    }

    /**
     * Turning the switch on opens password creation; turning it off opens password entry with
     * extras marking it as unlocking the setting, starting at position 0 of the objects list.
     * Neither branch writes the lock flag here.
     */
    private val lockRecordingCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->

             if (isChecked){
                 val mIntent = Intent(this, CreatePasswordActivity::class.java)
                 startActivityForResult(mIntent, LOCK_STATTUS_UPDATED)
            } else if (!isChecked) {
                 val unlockIntent: Intent = Intent(this, InputPasswordActivity::class.java)
                 unlockIntent.putExtra("isFromCreatPaasword", false)
                 unlockIntent.putExtra("isUnlockSetting", true)
                 unlockIntent.putExtra("playList", objects)
                 unlockIntent.putExtra("playPosition", 0)
                 startActivityForResult(unlockIntent, LOCK_STATTUS_UPDATED)
             }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so after any return from a password screen the switch shows
        // the stored flag; if that screen left the flag unchanged, the switch flips back to its
        // earlier state.
        if (requestCode == LOCK_STATTUS_UPDATED) {
            // Sync the switch with the stored lock state without re-triggering the listener
            binding.switchToggleLockrecording.setOnCheckedChangeListener(null)
            binding.switchToggleLockrecording.isChecked = LoginPreferenceManager.GetbooleanDataLockRec(
                applicationContext,
                Constants.ISLOCKRECORDING
            )
            binding.switchToggleLockrecording.setOnCheckedChangeListener(lockRecordingCheckedChangeListener)
        }
    }

    /*hide navigation-bar*/
    private fun hideSystemNavigation() {
        try {
            // On Android R and later the window insets controller hides the navigation bar; if the
            // decor view has no controller, nothing is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (window.decorView.windowInsetsController != null) {
                    window.decorView.windowInsetsController!!
                        .hide(WindowInsets.Type.navigationBars())
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M through Q, every existing flag except light-status-bar is cleared, then
                // hide-navigation and immersive-sticky are added, so the bar returns after a swipe
                // and hides again.
                window.decorView.systemUiVisibility = (
                        (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        } catch (e: Exception) {
            // Any exception is printed and ignored, leaving the navigation bar as it was.
            e.printStackTrace()
        }

    }

}

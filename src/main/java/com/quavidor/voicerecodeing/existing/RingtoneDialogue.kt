/*
 * Shows a centred dialog where the user picks whether a recording becomes the ringtone, the alarm
 * or the notification sound, and applies that choice when Save is pressed. openRingtoneDialogue
 * builds the dialog and wires its buttons. Save passes the first checked radio button's constant
 * to setTone, which maps it to a RingtoneManager type and calls setAsRingtoneOrNotification. That
 * method registers the audio with MediaStore, then points both the system default and the matching
 * Settings.System key at the resulting content URI. On Android Q and later the bytes are copied
 * into a new MediaStore entry, while earlier versions register the existing file path.
 */
package com.quavidor.voicerecodeing.existing

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.RelativeLayout
import android.widget.Toast
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.databinding.RingoneDialogueBinding
import com.quavidor.voicerecodeing.extensions.config
import com.quavidor.voicerecodeing.utils.Constants
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale

class RingtoneDialogue(var activity: Activity, var filename: String) {

    /**
     * Assigned only in openRingtoneDialogue, and read by initView and the Save listener, so
     * openRingtoneDialogue must run before either is used or the lateinit access throws.
     */
    private lateinit var dialogBinding: RingoneDialogueBinding
    var dialog: Dialog? = null

    /**
     * Each listener only forces its own button to checked; none of them unchecks the other two
     * buttons.
     */
    private fun initView() {
        dialogBinding.rbRingtoneBtn.setOnClickListener {
            dialogBinding.rbRingtoneBtn.isChecked = true
        }
        dialogBinding.rbRingtoneAlaram.setOnClickListener {
            dialogBinding.rbRingtoneAlaram.isChecked = true
        }
        dialogBinding.rbRingtoneNotification.setOnClickListener {
            dialogBinding.rbRingtoneNotification.isChecked = true
        }

    }

    /**
     * Builds a fresh Dialog on every call and replaces whatever the dialog field held before.
     */
    fun openRingtoneDialogue() {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogBinding = RingoneDialogueBinding.inflate(activity.layoutInflater)
        dialog!!.setContentView(dialogBinding.root)

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // lp is the window's own attributes object; its gravity change takes effect when it is
        // assigned back to the window below.
        val lp: WindowManager.LayoutParams? = dialog!!.window!!.attributes
        lp!!.gravity = Gravity.CENTER
        initView()

        dialog!!.window!!.attributes = lp
        dialog!!.window!!.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Both buttons are found through the dialog rather than the binding, and the !! throws if
        // the inflated layout lacks either id.
        val btnCancel = dialog!!.findViewById<RelativeLayout>(R.id.btn_cancel)!!
        val btnSave = dialog!!.findViewById<RelativeLayout>(R.id.btn_save)!!
        btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
        btnSave.setOnClickListener {
            // The buttons are tested in the order ringtone, alarm, notification, and only the
            // first checked one is applied. If none is checked, nothing is set but the dialog
            // still closes.
            if (dialogBinding.rbRingtoneBtn.isChecked) {
                setTone(filename, Constants.RINGTONE)
                dialogBinding.rbRingtoneBtn.isChecked = true
            } else if (dialogBinding.rbRingtoneAlaram.isChecked) {
                setTone(filename, Constants.ALARM)
                dialogBinding.rbRingtoneAlaram.isChecked = true
            } else if (dialogBinding.rbRingtoneNotification.isChecked) {
                setTone(filename, Constants.NOTIFICATION)
                dialogBinding.rbRingtoneNotification.isChecked = true
            }
            dialog?.dismiss()
        }

        dialog!!.setCancelable(true)
        dialog!!.show()
    }

    /**
     * A null filename, or a type other than the three constants, changes nothing and shows no
     * toast; a tone that could not be set shows no toast either. The file is resolved against the
     * configured recordings folder.
     */
    private fun setTone(filename: String?, type: Int) {
        if (filename != null) {
            val file = File(activity.config.saveRecordingsFolder, filename)
            if (type == Constants.RINGTONE){
                if (setAsRingtoneOrNotification(file,true,false,false,RingtoneManager.TYPE_RINGTONE))
                    Toast.makeText(activity, activity.resources.getString(R.string.msg_set_ringtone),Toast.LENGTH_SHORT).show()
            } else if (type==Constants.ALARM){
                if (setAsRingtoneOrNotification(file,false,true,false,RingtoneManager.TYPE_ALARM))
                    Toast.makeText(activity, activity.resources.getString(R.string.msg_set_alarm),Toast.LENGTH_SHORT).show()
            } else if (type==Constants.NOTIFICATION){
                if (setAsRingtoneOrNotification(file,false,false,true,RingtoneManager.TYPE_NOTIFICATION))
                    Toast.makeText(activity, activity.resources.getString(R.string.msg_set_notification),Toast.LENGTH_SHORT).show()
            }


        }
    }

    /**
     * Takes the text after the last dot and lowercases it before the lookup; for example,
     * "/rec/a.MP3" becomes "mp3". A path with no dot, or an extension MimeTypeMap does not know,
     * yields "unknown/unknown".
     */
    private fun getMimeType(path: String?): String {
        path?.let {
            val extIndex = it.lastIndexOf('.')
            if (extIndex != -1) {
                return MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        it.substring(extIndex + 1).lowercase(Locale.getDefault())) ?: "unknown/unknown"
            }
        }
        return "unknown/unknown"
    }

    /**
     * The three flags fill the IS_RINGTONE, IS_ALARM and IS_NOTIFICATION columns and choose the
     * Settings.System key (alarm first, then notification, otherwise ringtone). ringtoneType goes
     * separately to RingtoneManager. Returns false only in the Q-and-later branch when opening or
     * copying throws; the older branch returns true after its insert.
     */
    private fun setAsRingtoneOrNotification(
            file: File,
            isRingTone: Boolean,
            isAlarm: Boolean,
            isNotification: Boolean,
            ringtoneType: Int
    ): Boolean {
        val mimeType = getMimeType(file.path)
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.TITLE, file.name)
        values.put(MediaStore.MediaColumns.SIZE, file.length())
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        values.put(MediaStore.Audio.Media.ARTIST, activity.getString(R.string.in_app_name))
        values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingTone)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification)
        values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Scoped storage: copy the file's bytes into a new MediaStore entry
            val uri: Uri? = activity.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            try {
                activity.contentResolver.openOutputStream(uri!!).use { fos ->
                    val size = file.length().toInt()
                    val bytes = ByteArray(size)
                    try {
                        val buf = BufferedInputStream(FileInputStream(file))
                        buf.read(bytes, 0, bytes.size)
                        buf.close()
                        fos!!.write(bytes)
                        fos.close()
                        fos.flush()
                    } catch (ex: IOException) {
                        // Because use is inline, this return exits setAsRingtoneOrNotification
                        // itself, and use still closes the output stream on the way out.
                        return false
                    }
                }
            } catch (_: Exception) {
                return false
            }
            // Reached only after the copy finished without an exception, so uri refers to the
            // newly inserted entry.
            RingtoneManager.setActualDefaultRingtoneUri(activity, ringtoneType, uri)
            if (isAlarm) {
                Settings.System.putString(activity.contentResolver, Settings.System.ALARM_ALERT, uri.toString())
            } else if (isNotification) {
                Settings.System.putString(activity.contentResolver, Settings.System.NOTIFICATION_SOUND, uri.toString())
            } else {
                Settings.System.putString(activity.contentResolver, Settings.System.RINGTONE, uri.toString())
            }
            return true
        }

        // Before Q, the DATA column points MediaStore at the existing file on disk instead of
        // copying its bytes.
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        val uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
        // Removing any existing row for the same absolute path before inserting keeps repeated
        // selections of one recording from leaving several MediaStore entries for it.
        activity.contentResolver.delete(uri!!, MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath))
        val newUri = activity.contentResolver.insert(uri, values)
        // The URI returned by the insert is what RingtoneManager and the Settings.System key both
        // receive.
        RingtoneManager.setActualDefaultRingtoneUri(activity, ringtoneType, newUri)

        if (isAlarm) {
            Settings.System.putString(activity.contentResolver, Settings.System.ALARM_ALERT, newUri.toString())
        } else if (isNotification) {
            Settings.System.putString(activity.contentResolver, Settings.System.NOTIFICATION_SOUND, newUri.toString())
        } else {
            Settings.System.putString(activity.contentResolver, Settings.System.RINGTONE, newUri.toString())
        }
        return true
    }

}

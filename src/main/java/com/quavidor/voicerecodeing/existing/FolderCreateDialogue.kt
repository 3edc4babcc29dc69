/*
 * Asks for a folder name in an alert dialog that cannot be cancelled, then creates that folder
 * under path. For a valid new name, the folder's absolute path is saved as the storage-location
 * preference, the optional listener is told, and a toast confirms it. An existing folder or a
 * failed creation only shows a toast. The text field is kept in saveas, which is replaced on each
 * call to openCreateFolderDialog.
 */
package com.quavidor.voicerecodeing.existing

import android.app.Activity
import android.app.AlertDialog
import android.text.InputType
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import java.io.File

class FolderCreateDialogue(
    var activity: Activity,
    var path: String,
    var onFolderListener: onCreateFolderListener?
) {

    fun openCreateFolderDialog() {

        val layout = LinearLayout(activity)
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.MATCH_PARENT
        )
        layout.setPadding(30, 0, 30, 0)

        // A new field is made on every call, so saveas always points at the input of the most
        // recently opened dialog.
        saveas = EditText(activity)

        saveas!!.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.MATCH_PARENT
        )


        saveas!!.imeOptions = EditorInfo.IME_ACTION_DONE
        saveas!!.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.resources.getString(R.string.in_app_name))
        builder.setMessage(activity.resources.getString(R.string.msg_create_folder))
        // Back presses and outside taps do nothing here, so only OK or Cancel can close the
        // dialog.
        builder.setCancelable(false)
        layout.addView(saveas)
        builder.setView(layout)
        builder.setPositiveButton(activity.getString(R.string.ok)) { dialog, which ->
            val folderName = saveas!!.text.toString().trim { it <= ' ' }
            // Whitespace and control characters are trimmed from both ends first, so a name of
            // only spaces counts as empty. For example, " Notes " under /sdcard/Rec becomes
            // /sdcard/Rec/Notes.
            if (folderName.isNotEmpty()) {
                Log.e("Check Path=>", "" + path + File.separator + "" + folderName)
                val folders = File("" + path + File.separator + folderName)
                if (folders.exists()) {
                    Toast.makeText(activity,activity.getString(R.string.audio_folder_existed)
                        ,Toast.LENGTH_LONG).show()
                } else if (!folders.mkdirs()) {
                    // mkdirs also creates any missing parent folders under path. A folder it could
                    // not make is neither stored nor reported as created.
                    Toast.makeText(activity,activity.getString(R.string.failed)
                        ,Toast.LENGTH_LONG).show()
                } else {
                    // The preference is written before the listener runs, so the listener sees the
                    // new folder as the storage location.
                    LoginPreferenceManager.SaveStringData(activity,Constants.STORING_LOCATION,folders.absolutePath)

                    onFolderListener?.onFolderCreated()

                    Toast.makeText(activity,activity.getString(R.string.audio_folder_created)
                        ,Toast.LENGTH_LONG).show()
                }

                Log.e("Final Path=>", "" + path + File.separator + "" + folderName)
                dialog.dismiss()

            } else Toast.makeText(
                activity, activity.resources.getString(R.string.msg_rename_file),
                Toast.LENGTH_LONG
            ).show()
        }
        builder.setNegativeButton(activity.getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    var saveas: EditText? = null

    interface onCreateFolderListener{
        fun onFolderCreated()
    }
}

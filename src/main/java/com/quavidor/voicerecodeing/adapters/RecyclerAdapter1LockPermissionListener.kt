/*
 * Decides what happens once the permission check for a tapped row returns. If every permission is
 * granted, an unlocked row opens PlayerActivity on the adapter's whole list at the holder's
 * position, and a locked row goes through the recording-lock check first. Any denial shows a short
 * toast instead.
 */
package com.quavidor.voicerecodeing.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.newui.CreatePasswordActivity
import com.quavidor.voicerecodeing.newui.PlayerActivity
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class RecyclerAdapter1LockPermissionListener(private val item: ItemList, private val adapter: RecyclerAdapter1, private val holder: RecyclerAdapter1.ViewHolder) : MultiplePermissionsListener {
    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // A value of 0 means unlocked; any other value takes the lock branch.
            if (item.isLocked==0){
                Toast.makeText(adapter.context, "fav_lock", Toast.LENGTH_SHORT)
                // adapter.context must be an Activity, because startActivityForResult is called on
                // it through a cast. Every play branch uses the same request code 2063, so the
                // caller sees one code whichever branch ran.
                val intent = Intent(adapter.context, PlayerActivity::class.java)
                intent.putExtra("playList", adapter.objects)
                // The position is read when the permission result arrives, so it reflects the
                // row's place in the adapter at that moment, and it indexes into the playList
                // extra.
                intent.putExtra("playPosition", holder.absoluteAdapterPosition)
                (adapter.context as Activity).startActivityForResult(intent, 2063)
            }else{
                // When recording lock is enabled, the row is marked locked. If no password is
                // saved yet, "0" comes back as the default and the user is sent to create one;
                // with a password the row plays, as a tap on a locked row in the list does.
                if(LoginPreferenceManager.GetbooleanDataLockRec(adapter.context, Constants.ISLOCKRECORDING)) {
                    // Sets the item's lock flag before either branch runs, whether or not a
                    // password exists yet.
                    item.isLocked=1
                    val sharedPreferences = adapter.context.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
                    val savedPassword = sharedPreferences.getString("password", "0")
                    if(savedPassword=="0"){
                        val intent = Intent(adapter.context, CreatePasswordActivity::class.java)
                        // This is a plain startActivity: no result is expected from password
                        // creation, and the player is not opened on this path.
                        adapter.context.startActivity(intent)
                    }else{
                        val intent = Intent(adapter.context, PlayerActivity::class.java)
                        intent.putExtra("playList", adapter.objects)
                        intent.putExtra("playPosition", holder.absoluteAdapterPosition)
                        (adapter.context as Activity).startActivityForResult(intent, 2063)
                    }
                }else{
                    // With recording lock turned off, the row plays the same way an unlocked row
                    // does, whatever its isLocked value.
                    Toast.makeText(adapter.context, "fav_lock", Toast.LENGTH_SHORT)
                    val intent = Intent(adapter.context, PlayerActivity::class.java)
                    intent.putExtra("playList", adapter.objects)
                    intent.putExtra("playPosition", holder.absoluteAdapterPosition)
                    (adapter.context as Activity).startActivityForResult(intent, 2063)
                }
            }
        } else {
            Toast.makeText(
                adapter.context,
                adapter.context.getString(R.string.audio_permission_required),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onPermissionRationaleShouldBeShown(list: List<PermissionRequest>, permissionToken: PermissionToken) {
        // Continuing the token lets the system permission prompt appear without any rationale
        // being shown first.
        permissionToken.continuePermissionRequest()
    }
}

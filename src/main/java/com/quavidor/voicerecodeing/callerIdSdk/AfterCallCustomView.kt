/*
 * Fills the Calldorado after-call screen with a panel of the user's recordings. getRootView
 * inflates the layout, loads the recordings through RecordingDatabaseHelper and hands at most two
 * of them to RecyclerAdapter1. When there are none, it shows the no-record panel instead, and a
 * tap on that panel opens MainActivity. The view registers on the default EventBus in getRootView,
 * unregisters in executeOnDestroy, and reloads when a "DELETE ITEMS" Intent is posted.
 * executeOnStart and executeOnStop set and clear the splash flag and app-open resume as a pair
 * while the screen is visible.
 */
package com.quavidor.voicerecodeing.callerIdSdk

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ads.control.admob.AppOpenManager
import com.calldorado.ui.aftercall.CallerIdActivity
import com.calldorado.ui.views.custom.CalldoradoCustomView
import com.quavidor.voicerecodeing.MainActivity
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.adapters.RecyclerAdapter1
import com.quavidor.voicerecodeing.existing.SimpleDividerItemDecoration
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager

import java.text.DecimalFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AfterCallCustomView : CalldoradoCustomView {
    lateinit var afterCallView: LinearLayout
    var mAdapter: RecyclerAdapter1? = null

    lateinit var recyclerView: RecyclerView
    lateinit var llNoRecord: LinearLayout
    /**
     * getChildrenArray and onMessageEvent replace this list wholesale with the query result; they
     * do not just refill it.
     */
    var itemLists = ArrayList<ItemList>()

    private lateinit var recordingDatabaseHelper : RecordingDatabaseHelper
    var IsAppPurchased: Boolean = false

    constructor(context : Context) : super(context){
        this.context = context
    }

    override fun getIcon(): Drawable {
        // The !! throws if the icon drawable cannot be loaded.
        return AppCompatResources.getDrawable(context, R.drawable.ic_app_icon)!!
    }

    override fun getRootView(): View {
        // View.inflate with a non-null root attaches the layout and returns that root, so
        // afterCallView is the group from getLinearViewGroup(). That group must be a LinearLayout
        // for the cast to succeed.
        afterCallView = View.inflate(this.context, R.layout.after_call_layout, getLinearViewGroup()) as LinearLayout
        llNoRecord = afterCallView.findViewById<LinearLayout>(R.id.ll_no_record)!!
        recyclerView = afterCallView.findViewById<RecyclerView>(R.id.recyclerView)!!
        IsAppPurchased = LoginPreferenceManager.GetbooleanData1(context, Constants.ISAPPURCHASED)

        llNoRecord.setOnClickListener { nextScreen() }

        // The helper must exist before getData runs, because getChildrenArray queries through it.
        recordingDatabaseHelper = RecordingDatabaseHelper(context)
        getData()
        // The isRegistered check prevents EventBus from throwing on a second registration if
        // getRootView runs again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return afterCallView
    }

    override fun executeOnDestroy() {
        EventBus.getDefault().unregister(this)
        super.executeOnDestroy()
    }

    private fun getData(){
        getChildrenArray(context)
    }

    private fun nextScreen(){
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK is needed because context is not guaranteed to be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("isFromCallDorado",true)
        startActivity(intent)
        // Finishing the hosting CallerIdActivity closes the after-call screen once the app is
        // opened.
        if(calldoradoContext is CallerIdActivity){
            (calldoradoContext as CallerIdActivity).finish()
        }
    }

    override fun executeOnStart() {
        super.executeOnStart()
        // Set here and reset in executeOnStop, so the flag and the app-open resume suppression
        // last only while this screen is started.
        Constants.isShplashScreen = true
        AppOpenManager.getInstance().disableAppResume()
    }

    override fun executeOnStop() {
        super.executeOnStop()
        Constants.isShplashScreen = false
        AppOpenManager.getInstance().enableAppResume()
    }

    private fun getChildrenArray(context: Context){
        IsAppPurchased = LoginPreferenceManager.GetbooleanData1(context, Constants.ISAPPURCHASED)
        itemLists.clear()
        try {
            // The !! throws if the helper returns null. The catch below logs that throw, and in
            // that case the list stays empty and the adapter is not rebuilt.
            itemLists = recordingDatabaseHelper.getRecordingsByCategory("all", false)!!
            setAdapter()
        }catch (e:Exception){
            e.printStackTrace()
            Log.e("TAG", "GetChildrenArray => " + e.message)
        }
    }
    /**
     * Only Intent events whose action is exactly "DELETE ITEMS" (case-sensitive) reload the list.
     * The handler is delivered on the main thread, so it can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Intent) {
        if (event.action.equals("DELETE ITEMS", ignoreCase = false)) {
            itemLists = recordingDatabaseHelper.getRecordingsByCategory("all",false)!!
            setAdapter()
        }
    }
    private fun setAdapter() {
        // Without a host context nothing is built, since the adapter needs calldoradoContext cast
        // to AppCompatActivity.
        if(this.calldoradoContext == null)return
        if (itemLists.size > 0) {
            // Only the two most recent recordings are shown here
            val itemList = ArrayList<ItemList>()
            // For example, five stored recordings give a two-item list (indices 0 and 1), and a
            // single recording gives a one-item list.
            itemList.add(itemLists[0])
            if (itemLists.size > 1) {
                itemList.add(itemLists[1])
            }
            llNoRecord.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            recyclerView.layoutManager = LinearLayoutManager(context)
            // When the adapter reports a deletion, the panel switches to the no-record view; the
            // list is not reloaded here.
            mAdapter = RecyclerAdapter1((calldoradoContext as AppCompatActivity),itemList,object : RecyclerAdapter1.DeleteCallback{
                override fun deleteCall() {
                    llNoRecord.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                }
            })

            recyclerView.addItemDecoration(SimpleDividerItemDecoration(context))
            recyclerView.adapter = mAdapter
            recyclerView.itemAnimator = DefaultItemAnimator()
        }else{
            llNoRecord.visibility = View.VISIBLE
            recyclerView.visibility=View.GONE
        }
    }

    private fun addDataToList(
        title: String,
        timestamp: Long,
        path: String,
        duration: Long,
        size: Int,
        id: Int,
        date: Date) {
        if(!IsAppPurchased) {
            if (itemLists.size == 0) {
                itemLists.add(ItemList("00:00",title,timestamp,path,duration,getReadableSize(size.toLong()),true,id,date))
            }else {
                itemLists.add(ItemList("00:00",title,timestamp,path,duration,getReadableSize(size.toLong()),false,id,date))
            }
        } else{
            if (itemLists.size == 0) {
                itemLists.add(ItemList("00:00",title,timestamp,path,duration,getReadableSize(size.toLong()),true,id,date))
            }else {
                itemLists.add(ItemList("00:00",title,timestamp,path,duration,getReadableSize(size.toLong()),false,id,date))
            }
        }
    }


    /**
     * Looks up the MediaStore audio row whose DATA column equals songPath. The loop keeps the ID
     * of the last matching row, and the method returns 0 when no row matches.
     */
    fun getSongIdFromMediaStore(songPath: String, context: Context): Long {
        val contentResolver: ContentResolver = context.contentResolver
        //get id from ContentResolver synchronously
        val cursor: Cursor? =
            contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.MediaColumns._ID),
                MediaStore.Audio.Media.DATA + "=?", arrayOf(songPath),
                MediaStore.Audio.Media.TITLE + " ASC"
            )!!
        var id: Long = 0
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID)).toLong()
            }
            cursor.close()
        }
        return id
    }

    /**
     * Picks the unit from log base 1024 of the size. For example, 1536 gives
     * log10(1536)/log10(1024) ≈ 1.06, truncated to 1, then 1536/1024 = 1.5, so the result is "1.5
     * KB". 1048576 gives "1 MB". A size of zero or less returns "0".
     */
    private fun getReadableSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(
            size / Math.pow(
                1024.0,
                digitGroups.toDouble()
            )
        ) + " " + units[digitGroups]
    }

}

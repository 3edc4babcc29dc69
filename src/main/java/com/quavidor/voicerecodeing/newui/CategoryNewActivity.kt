/*
 * Lists the recording categories from DatabaseHandler and lets the user pick one, create one,
 * rename one or delete several. Picking a row finishes the activity with its position under
 * "category_select". The adapter's selection callback switches the toolbar between the add button
 * and the delete and edit icons, and those icons open dialogs that change both databases and the
 * shared categoryList. After the list changes, create and delete post it on EventBus, and rename
 * updates it in place. Saving a new category can lead to a rating dialog, which is controlled by a
 * "rate_us" flag in SharedPreferences.
 */
package com.quavidor.voicerecodeing.newui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.adapters.CategoryAdapter
import com.quavidor.voicerecodeing.adapters.MyAdapter
import com.quavidor.voicerecodeing.adapters.OnCategorySelectedList
import com.quavidor.voicerecodeing.models.EventCategoryList
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.rating.BaseRatingBar
import com.quavidor.voicerecodeing.rating.RotationRatingBar
import com.quavidor.voicerecodeing.utils.DB.Category.DatabaseHandler
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper
import com.quavidor.voicerecodeing.utils.OnCategotyItemClickListerner

import org.greenrobot.eventbus.EventBus

/**
 * Implements OnCategotyItemClickListerner so that onClick and onItemClick can take row events, and
 * keeps the views, dialogs and database helpers as nullable fields that onCreate fills.
 */
class CategoryNewActivity : AppCompatActivity(), OnCategotyItemClickListerner {
    var btnCancel: RelativeLayout? = null
    var ivDelete: ImageView? = null
    var ivEdit: ImageView? = null
    var btnBack: ImageView? = null
    var edtFileName: EditText? = null
    var btnSave: RelativeLayout? = null
    var category: String? = null
    var myAdapter: MyAdapter? = null
    var rvCategory: RecyclerView? = null
    /**
     * One Dialog instance shared by the create and delete dialogs: each call to openDialog swaps
     * its content view and rebinds btnSave and btnCancel to that layout's buttons.
     */
    var dialog: Dialog? = null
    var isUserRating = false
    var rating_count = 0f
    var isDelete = false
    var btnAddCategory: LinearLayout? = null
    /**
     * Works as the adapter's backing list: create, delete and rename change this same list and
     * then notify myAdapter, so the rows show the change with no new adapter.
     */
    var categoryList: ArrayList<String>? = null
    var databaseHandler: DatabaseHandler? = null
    var rDatabaseHandler: RecordingDatabaseHelper? = null
    var recordingDatabaseHelper: RecordingDatabaseHelper? = null
    var onClickListener: OnCategotyItemClickListerner? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this@CategoryNewActivity, R.color.white)
        setContentView(R.layout.activity_category_new)
        databaseHandler = DatabaseHandler(this@CategoryNewActivity)
        rDatabaseHandler = RecordingDatabaseHelper(this@CategoryNewActivity)
        rvCategory = findViewById(R.id.rvCategory)
        ivDelete = findViewById(R.id.ivDelete)
        ivEdit = findViewById(R.id.ivEdit)
        btnBack = findViewById(R.id.btnBack)
        btnAddCategory = findViewById(R.id.llCreateCategory)
        dialog = Dialog(this@CategoryNewActivity)
        btnBack?.setOnClickListener {
            finish()
        }
        btnAddCategory?.setOnClickListener {
            openDialog()

        }
        recordingDatabaseHelper = RecordingDatabaseHelper(applicationContext)
        // Loads the category names once at startup; every later change edits this list directly
        // instead of reading it again.
        categoryList = databaseHandler!!.getAllLabels(true)
        onClickListener = this
        myAdapter =
            MyAdapter(
                this@CategoryNewActivity,
                categoryList,
                object : OnCategorySelectedList {
                    // Updates the toolbar from the selection size: with none, only the add button
                    // shows; with one, delete and edit show; with two or more, only delete shows,
                    // because renaming works on a single position.
                    override fun getSelectedItems(list: ArrayList<Int>?) {
                        if (list!!.size <= 0) {
                            btnAddCategory?.visibility = VISIBLE
                            ivDelete?.visibility = GONE
                            ivEdit?.visibility = GONE
                        } else if (list.size == 1) {
                            btnAddCategory?.visibility = GONE
                            ivDelete?.visibility = VISIBLE
                            ivEdit?.visibility = VISIBLE



                        } else {
                            btnAddCategory?.visibility = GONE
                            ivDelete?.visibility = VISIBLE
                            ivEdit?.visibility = GONE
                        }
                    }

                    // Returns the tapped position to the caller as the "category_select" extra
                    // with RESULT_OK and closes the activity.
                    override fun clickCategory(pos: Int) {
                        val result = Intent()
                        result.putExtra("category_select", pos);
                        setResult(RESULT_OK, result);
                        finish();


                    }
                })
        rvCategory?.setHasFixedSize(true)
        rvCategory?.layoutManager = LinearLayoutManager(this@CategoryNewActivity)
        rvCategory?.adapter = myAdapter
        ivDelete?.setOnClickListener {

            // Sends the adapter's current selected positions to the delete dialog. Nothing is
            // deleted until its confirm button is pressed.
            var deleteList: ArrayList<Int> = myAdapter!!.getSelectedPositions()
            openDialog(deleteList)
            myAdapter?.notifyDataSetChanged()
        }
        ivEdit?.setOnClickListener {

            // Edit only shows when exactly one row is selected, so the first entry is that row.
            var selectedPositions: ArrayList<Int> = myAdapter!!.getSelectedPositions()
            var selectedPosition = selectedPositions.get(0)

            openRenameDialog(categoryList!!.get(selectedPosition), selectedPosition)
        }

    }

    @Suppress("DEPRECATION")
    private fun openDialog() {
        dialog!!.setContentView(R.layout.dialog_create_category)
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        btnSave = dialog!!.findViewById(R.id.btn_create_save)
        btnCancel = dialog!!.findViewById(R.id.btn_create_cancel)
        edtFileName = dialog!!.findViewById(R.id.edtFileName)
        btnSave?.setOnClickListener {
            category = edtFileName?.text.toString()
            if (category!!.isNotEmpty()) {
                // A name such as " work" or "-work" fails this check and gets the
                // R.string.messege_category toast, the same toast an empty name gets.
                if (category!!.get(0).isLetterOrDigit()) {

                    // Matching ignores case, so "WORK" is refused when "Work" already exists, and
                    // the dialog stays open.
                    val nameExists = categoryList!!.any { it.equals(category, true) }
                    if (nameExists) {
                        Toast.makeText(
                            this@CategoryNewActivity,
                            "There's already a category with that name",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    } else {
                        // Reloads the list from the database before inserting, so the new name is
                        // added once, at the end of the current stored labels.
                        categoryList!!.clear()
                        categoryList!!.addAll(databaseHandler!!.getAllLabels(true))

                        databaseHandler!!.insertLabel(edtFileName?.text.toString())

                        categoryList!!.add(edtFileName?.text.toString())
                        // Posts the shared list so that subscribers get the new names.
                        EventBus.getDefault().post(EventCategoryList(categoryList))
                        myAdapter?.notifyDataSetChanged()
                        dialog!!.dismiss()
                        val sharedPref: SharedPreferences? = this@CategoryNewActivity.getSharedPreferences(
                            "voiceRecoeding",
                            Context.MODE_PRIVATE
                        )
                        if (sharedPref != null) {
                            // The flag defaults to true, so the rating dialog appears after every
                            // new category until a rating sets it to false.
                            val isRateUs = sharedPref.getBoolean("rate_us", true)
                            if (isRateUs) {

                                showRateUsDialog()
                            }
                        }
                        return@setOnClickListener
                    }

                } else {
                    Toast.makeText(
                        this@CategoryNewActivity,
                        R.string.messege_category,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    this@CategoryNewActivity,
                    R.string.messege_category,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        btnCancel?.setOnClickListener { dialog!!.dismiss() }
        dialog!!.show()
        // These flags are applied after show() so that the dialog's window has its decor view, and
        // they hide the navigation bar while the dialog is open.
        dialog!!.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Clearing FLAG_NOT_FOCUSABLE lets the dialog window take focus, so its text field can
        // receive typed input.
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Builds a new rating dialog on each call. The star rating the user picks decides whether the
     * rate button opens the store page, opens an email chooser, or only shows a toast.
     */
    private fun showRateUsDialog() {
        // Reset so that a rating from an earlier dialog cannot decide this one. Until the bar
        // changes, a press on the rate button falls into the final branch.
        rating_count = 0f
        val rateUsDialog = Dialog(this@CategoryNewActivity)
        rateUsDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rateUsDialog.setContentView(R.layout.dialog_rate_us)

        rateUsDialog.setCancelable(true)
        rateUsDialog.setCanceledOnTouchOutside(true)
        val btnNoThanks =
            rateUsDialog.findViewById<RelativeLayout>(R.id.btn_not_now)!!
        val btnRate = rateUsDialog.findViewById<RelativeLayout>(R.id.btn_rate)!!
        val btnRemind = rateUsDialog.findViewById<ImageView>(R.id.btn_later)!!
        val rotationRatingBar = rateUsDialog.findViewById<RotationRatingBar>(R.id.rotationratingbar_main)!!
        rotationRatingBar.setOnRatingChangeListener(
            BaseRatingBar.OnRatingChangeListener { ratingBar, rating, fromUser ->
                rating_count = rating
            })
        btnNoThanks.setOnClickListener { rateUsDialog.dismiss() }
        btnRemind.setOnClickListener { rateUsDialog.dismiss() }
        btnRate.setOnClickListener {
            // A rating of 4 or more turns off the prompt and opens the app's store page, built
            // from packageName.
            if (rating_count >= 4) {
                getSharedPreferences("voiceRecoeding", Context.MODE_PRIVATE)
                    .edit().putBoolean("rate_us", false).apply()

                val uri = "https://play.google.com/store/apps/details?id=" + packageName
                val goMarket = Intent(Intent.ACTION_VIEW)
                goMarket.data = Uri.parse(uri)
                startActivity(goMarket)
                rateUsDialog.dismiss()
            } else if (rating_count <= 3 && rating_count > 0) {
                getSharedPreferences("voiceRecoeding", Context.MODE_PRIVATE)
                    .edit().putBoolean("rate_us", false).apply()
                val emailIntent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse(
                        "mailto:?subject=" + resources.getString(R.string.in_app_name) + "&to=" + Uri.encode(
                            resources.getString(R.string.email)
                        )
                    )
                )
                // The subject is set both in the mailto URI and as an extra, using the same string
                // in each place.
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.in_app_name)
                )

                try {
                    startActivity(
                        Intent.createChooser(
                            emailIntent,
                            getString(R.string.send_mail)
                        )
                    )
                    // Closes the activity only after the chooser starts. If
                    // ActivityNotFoundException is thrown, the toast shows instead and the
                    // activity stays open.
                    finish()
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        this,
                        getString(R.string.email_clients_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                rateUsDialog.dismiss()
            } else {
                // Reached when the rating is 0 or lies strictly between 3 and 4, for example 3.5.
                // The dialog stays open so the user can pick again.
                Toast.makeText(this, getString(R.string.rate_us_txt), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        rateUsDialog.show()
    }

    override fun onResume() {
        // Hides the navigation bar each time the activity comes back, since the system can show it
        // again while the app is away.
        hideSystemNavigation()
        super.onResume()
    }

    override fun onClick(pos: Int, holder: CategoryAdapter.ViewHolder) {

        // Positions 0 to 4 get the default-category toast and no actions. Only positions 5 and up
        // show the delete and edit icons.
        if (pos < 5) {
            Toast.makeText(
                this,
                "You can't perfrom any action in default category ",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            btnAddCategory?.visibility = GONE
            ivDelete?.visibility = VISIBLE
            ivEdit?.visibility = VISIBLE

            ivDelete?.setOnClickListener {
            }
            ivEdit?.setOnClickListener {

                // Captures pos at the time of the click, so edit renames the row that was tapped
                // last.
                openRenameDialog(categoryList!!.get(pos), pos)
            }
        }
    }

    /**
     * Does the same as the adapter's clickCategory: it returns the position as "category_select"
     * and finishes.
     */
    override fun onItemClick(pos: Int, viewHolder: CategoryAdapter.ViewHolder?) {

        val result = Intent()
        result.putExtra("category_select", pos);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Shows the delete confirmation for the given positions, using the same shared dialog as the
     * create flow.
     */
    private fun openDialog(posList: ArrayList<Int>) {
        dialog!!.setContentView(R.layout.dialog_delete_category)
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        btnSave = dialog!!.findViewById(R.id.btn_category_delete)
        btnCancel = dialog!!.findViewById(R.id.btn_category_cancel)
        btnSave?.setOnClickListener {
            // Goes from the last entry to the first. When the positions are in ascending order,
            // removing the highest index first leaves the lower indices pointing at the same
            // names. For example, [5, 7] removes index 7 and then index 5.
            for (i in posList.size - 1 downTo 0) {
                // The name is read by position for both database calls before removeAt takes it
                // out of the list. updateCategory is given that name and "None", and delete_byName
                // is given the same name.
                rDatabaseHandler!!.updateCategory(categoryList?.get(posList[i]), "None")
                databaseHandler!!.delete_byName(categoryList?.get(posList[i]))

                categoryList?.removeAt(posList[i])
                myAdapter?.setData(categoryList)
                // Posts once for each removed name, so subscribers receive the shared list after
                // every step of the loop.
                EventBus.getDefault().post(EventCategoryList(categoryList))
            }
            // Clears the adapter's selection once all removals are done, then puts the toolbar
            // back to its empty-selection state.
            myAdapter?.clearSelection()
            myAdapter?.notifyDataSetChanged()

            dialog!!.dismiss()
            btnAddCategory?.visibility = VISIBLE
            ivDelete?.visibility = GONE
            ivEdit?.visibility = GONE
        }
        btnCancel?.setOnClickListener {
            // Cancel changes no data. It only resets the toolbar, and the adapter's selection is
            // left as it was.
            btnAddCategory?.visibility = VISIBLE
            ivDelete?.visibility = GONE
            ivEdit?.visibility = GONE
            dialog!!.dismiss()
        }
        dialog!!.show()
    }

    fun setData(recordingItems: ArrayList<ItemList>?) {
        if (recordingItems != null) {
            recordingItems!!.clear()
        }
        if (recordingItems != null) {
            recordingItems!!.addAll(recordingItems)
        }

    }

    private fun deleteSelectedItems() {
    }

    /**
     * Shows a bottom sheet for renaming the category at position, pre-filled with catName. It uses
     * its own Dialog rather than the shared one.
     */
    private fun openRenameDialog(catName: String, position: Int) {
        val renameDialog = Dialog(this@CategoryNewActivity)
        // requestWindowFeature has to be called before setContentView; Android throws if a window
        // feature is requested after the content is set.
        renameDialog.requestWindowFeature((Window.FEATURE_NO_TITLE))
        renameDialog.window!!.setGravity(Gravity.BOTTOM)
        renameDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        renameDialog.setContentView(R.layout.dialog_rename)
        val etType = renameDialog.findViewById<TextInputEditText>(R.id.etType)!!
        etType.setText(catName)
        // Puts the cursor after the pre-filled name so that typing adds to the end of it.
        etType.setSelection(etType.length())
        val btnCancel =
            renameDialog.findViewById<RelativeLayout>(R.id.btn_cancel)!!
        val btnSave = renameDialog.findViewById<RelativeLayout>(R.id.btn_save)!!

        //Cancel rename dialog
        btnCancel.setOnClickListener {
            btnAddCategory?.visibility = VISIBLE
            ivDelete?.visibility = GONE
            ivEdit?.visibility = GONE
            renameDialog.dismiss()
        }

        //Save rename message
        btnSave.setOnClickListener {
            val rename = etType.text.toString()
            // The create flow's checks: a name starting with a letter or digit, and no other
            // category of that name in any case. A refused name leaves the sheet open.
            if (rename.isEmpty() || !rename[0].isLetterOrDigit()) {
                Toast.makeText(this@CategoryNewActivity, R.string.messege_category, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Leaving out the row's own index lets a name be saved unchanged or with only a change
            // of case. For example, "work" can become "Work", but not if another row is already
            // "Work".
            if (categoryList!!.withIndex().any { it.index != position && it.value.equals(rename, true) }) {
                Toast.makeText(
                    this@CategoryNewActivity,
                    "There's already a category with that name",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Both database updates look up the old name at position, so they must run before
            // categoryList.set replaces it.
            rDatabaseHandler!!.updateCategory(categoryList?.get(position), rename)
            // The argument order here is the new name first and then the old name, the reverse of
            // updateCategory on the line above.
            databaseHandler?.updateFileName(rename, categoryList?.get(position))
            // Replaces the name in place so the row keeps its position. Unlike create and delete,
            // no EventBus post follows this change.
            categoryList?.set(position, rename)
            myAdapter?.clearSelection()
            myAdapter?.notifyDataSetChanged()
            Log.d("openRenameDialog: >>", "openRenameDialog: >>" + categoryList)
            btnAddCategory?.visibility = VISIBLE
            ivDelete?.visibility = GONE
            ivEdit?.visibility = GONE

            renameDialog.dismiss()
        }
        renameDialog.show()
        // Dismisses the shared create and delete dialog if it is showing, so the rename sheet is
        // the only dialog left.
        dialog?.dismiss()
    }

    private fun hideSystemNavigation() {
        try {
            // From Android 11, hides the navigation bar through WindowInsetsController. From 6.0
            // to 10, keeps only the existing light-status-bar bit and adds the hide-navigation and
            // sticky-immersive flags. Below 6.0, it changes nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Hide the navigation bar using WindowInsetsController for Android 11 and above
                window.decorView.windowInsetsController?.let { controller ->
                    controller.hide(WindowInsets.Type.navigationBars())
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Hide the navigation bar using system UI visibility flags for Android 6.0 and above
                window.decorView.systemUiVisibility =
                    ((window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        } catch (e: Exception) {
            // Any exception thrown while changing the system bars is printed and ignored, so
            // onResume goes on.
            e.printStackTrace()
        }
    }
}

/*
 * Browses folders, starting at the external storage root, and returns the choice through
 * setResult. fill lists the subfolders of a directory on a background thread, builds Items, and
 * posts a new adapter to the UI thread. currentDir is the shared state: fill drops results for any
 * folder that is no longer current. Tapping a folder row moves down, and tapping the Back row
 * moves up. Checking a row's box returns its path as "GetPath", while pressing back returns
 * RESULT_CANCELED.
 */
package com.quavidor.voicerecodeing.fileexplorer

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView

import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.databinding.ActivityListViewBinding
import com.quavidor.voicerecodeing.existing.FolderCreateDialogue
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.simplemobiletools.commons.helpers.ensureBackgroundThread

import java.io.File
import java.sql.Date
import java.text.DateFormat
import java.util.Locale

@Suppress("DEPRECATION")
class ListViewActivity : Activity(), AdapterView.OnItemClickListener {
    lateinit var binding: ActivityListViewBinding
    private lateinit var adapter: FileArrayAdapter
    lateinit var pathEventInterface: PathEventInterface

    private var currentDir: File? = null

    /** Called when the activity is first created.  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before inflating, so the layout and later getString calls use the stored
        // language.
        updateLanguage()
        binding = ActivityListViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.listview.onItemClickListener = this

        // FileArrayAdapter calls this when a row's checkbox is checked, which ends the activity
        // with that path.
        pathEventInterface = object : PathEventInterface {
            override fun path(path: String) {
                setPathComplete(path)
            }
        }
        currentDir = File(Environment.getExternalStorageDirectory().absolutePath)
        fill(currentDir)
        binding.btnCreatefolder.setOnClickListener {
            Log.e("Path->", "" + currentDir)
            // After a folder is created, the current directory is listed again so the new folder
            // appears.
            FolderCreateDialogue(
                this@ListViewActivity,
                currentDir!!.absolutePath,
                object : FolderCreateDialogue.onCreateFolderListener {
                    override fun onFolderCreated() {
                        fill(currentDir)
                    }

                }).openCreateFolderDialog()

        }
    }

    fun fill(f: File?) {
        // Listing runs off the main thread. The title and the new adapter are posted back to the
        // UI thread, unless another folder has been chosen meanwhile.
        ensureBackgroundThread {
            if (f == null) return@ensureBackgroundThread

            val children: Array<File>? = f.listFiles()
            // The title is posted before the listing finishes, and only if f is still the current
            // folder.
            this.runOnUiThread { if (f == currentDir) this.title = "Current Dir: " + f.name }
            val rows = ArrayList<Item>()


            if ((children != null) && (children.isNotEmpty())) {
                // An exception stops the loop, but rows already gathered are still shown.
                try {
                    for (file in children) {
                        val fileName = file.name
                        // Names starting with "." are treated as hidden and skipped.
                        if (fileName.startsWith(".", true)) continue

                        val date = Date(file.lastModified())
                        val formateDate =
                            DateFormat.getDateTimeInstance().format(date)
                        // Only directories become rows; entries that aren't directories are not
                        // added.
                        if (file.isDirectory) {
                            // Unreadable directories are listed with a count of 0
                            val count = file.listFiles()?.size ?: 0
                            // A count of 1 takes R.string.item. Any other count takes
                            // R.string.items.
                            val numItem = if (count == 1) {
                                getString(R.string.item)
                            } else {
                                getString(R.string.items)
                            }
                            rows.add(
                                Item(
                                    file.name,
                                    count.toString() + " " + numItem,
                                    formateDate,
                                    file.absolutePath,
                                    "directory_icon"
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Sorting uses Item.compareTo and happens before the Back row is inserted, so Back
            // stays first.
            rows.sort()
            // A folder named "sdcard", in any case, gets no Back row. Every other folder gets one
            // pointing to its parent.
            if (!f.name.equals("sdcard", true)) {
                val item = Item("Back", "Parent Directory", "", f.parent, "directory_up")
                item.isBack = true
                rows.add(0, item)
            }
            runOnUiThread {
                // If the user moved to another folder while this listing ran, this result is
                // discarded.
                if (f != currentDir) return@runOnUiThread
                adapter = FileArrayAdapter(
                    this@ListViewActivity,
                    R.layout.file_view,
                    rows,
                    pathEventInterface
                )
                binding.listview.adapter = adapter
            }
        }

    }

    /**
     * Returns the checked row's path under "GetPath" with RESULT_OK and closes the activity.
     */
    fun setPathComplete(path: String?) {
        val intent = Intent()
        intent.putExtra("GetPath", path)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the current directory as "GetPath" and the tapped item's name as "GetFileName".
     */
    private fun onFileClick(item: Item) {
        val intent = Intent()
        intent.putExtra("GetPath", currentDir.toString())
        intent.putExtra("GetFileName", item.name)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Leaving by back yields RESULT_CANCELED with an empty intent.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED, Intent())
        super.onBackPressed()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        try {
            val item = adapter.getItem(position)
            // Rows are told apart by their image name: "directory_up" marks the Back row and
            // "directory_icon" marks a folder.
            if (item.image.equals("directory_icon", true) || item.image.equals("directory_up", true)) {
                val sdcardPath = Environment.getExternalStorageDirectory().absolutePath
                if (item.image.equals("directory_up", true)) {
                    // The Back row at the external storage root leaves the activity as a cancel;
                    // anywhere else it moves to the parent folder.
                    if (!sdcardPath.equals(currentDir!!.absolutePath, true)) {
                        currentDir = File(item.path)
                        fill(currentDir)
                    } else {
                        onBackPressed()
                    }
                } else {
                    currentDir = File(item.path)
                    fill(currentDir)
                }
            } else {
                onFileClick(item)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * An empty or missing "language_code" keeps the system locale. Otherwise the stored locale is
     * applied, and Locale.setDefault also changes how Item.compareTo lowercases names.
     */
    private fun updateLanguage() {
        val language = LoginPreferenceManager.GetStringData(
            this@ListViewActivity,
            "language_code"
        )
        val configuration: Configuration = resources.configuration
        if (!TextUtils.isEmpty(language)) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(
                configuration,
                applicationContext.resources.displayMetrics
            )
        }
    }
}

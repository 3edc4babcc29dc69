/*
 * Binds each Item to one row of the layout given by id, filling an icon, up to three text fields
 * and a checkbox. Rows are reused through convertView, so every bind sets all of these views
 * again. Checking a row's box sends that item's path to pathEventInterface. The Back row hides its
 * box.
 */
package com.quavidor.voicerecodeing.fileexplorer

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quavidor.voicerecodeing.R

@Suppress("DEPRECATION")
class FileArrayAdapter(
    private val c: Context,
    private val id: Int,
    objects: List<Item>,
    var pathEventInterface: PathEventInterface
) :
    ArrayAdapter<Item>(c, id, objects) {
    /**
     * getItem and getView read rows from this list rather than from the ArrayAdapter's own
     * storage.
     */
    private val items: List<Item>

    init {
        items = objects
    }

    public override fun getItem(i: Int): Item {
        return items[i]
    }

    public override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = convertView

        if (v == null) {
            val vi = c.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A new row is inflated only when no recycled view is passed in; otherwise the
            // recycled view is bound to the current item.
            v = vi.inflate(id, null)
        }

        val item = items[position]
        // The icon width is set as a percentage of the screen width through getWidth.
        val fd = v!!.findViewById<ImageView>(R.id.fd_Icon1)!!
        var params = fd.layoutParams
        params.width = getWidth(context, 13)

        params = fd.layoutParams
        params.width = getWidth(context, 10)

        val t1 = v.findViewById<TextView>(R.id.TextView01)
        val t2 = v.findViewById<TextView>(R.id.TextView02)
        val t3 = v.findViewById<TextView>(R.id.TextViewDate)
        val chk_apply = v.findViewById<CheckBox>(R.id.chk_apply)!!
        // The Back row offers no checkbox. Every other row sets it visible again, since a recycled
        // view may have been a Back row.
        if (item.isBack) {
            chk_apply.visibility = View.GONE
        } else {
            chk_apply.visibility = View.VISIBLE
        }
        // The listener is replaced on each bind, so a recycled checkbox reports the path of the
        // item now shown in the row. Unchecking sends nothing.
        chk_apply.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.id == R.id.chk_apply) {
                if (isChecked) {
                    Log.e("===>>Chk_Path==>", "" + item.path)
                    pathEventInterface.path(item.path)
                }
            }
        }

        val items_image = v.findViewById<ImageView>(R.id.fd_Icon1)!!
        val expImage = "drawable/" + item.image

        Log.e("ELESE", "$expImage::")
        // For example, image "directory_icon" looks up "drawable/directory_icon" in this app's
        // package.
        val imgResource = c.resources.getIdentifier(expImage, null, c.packageName)

        if (imgResource != -1) {
            items_image.setImageDrawable(ContextCompat.getDrawable(c, imgResource))
        }

        // The null checks let a layout without some of these text views still bind.
        if (t1 != null) t1.text = item.name
        if (t2 != null) t2.text = item.data
        if (t3 != null) t3.text = item.date
        return v
    }

    /**
     * Returns a percentage of the display width in pixels. For example, width 10 on a
     * 1080-pixel-wide display gives 1080 * 10 / 100 = 108.
     */
    fun getWidth(context: Context, width: Int): Int {
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay

        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        return (metrics.widthPixels * width / 100)
    }
}

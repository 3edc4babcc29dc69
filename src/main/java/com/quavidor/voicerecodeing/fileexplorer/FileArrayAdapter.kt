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

/**
 * Row adapter for the folder browser. Checking a row's box reports that item's path through
 * pathEventInterface.
 */
@Suppress("DEPRECATION")
class FileArrayAdapter(
    private val c: Context,
    private val id: Int,
    objects: List<Item>,
    var pathEventInterface: PathEventInterface
) :
    ArrayAdapter<Item>(c, id, objects) {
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
            // The list recycles rows after inflating them once, so every field below is set again
            // for the current position.
            v = vi.inflate(id, null)
        }

        val o = items[position]
        val fd = v!!.findViewById<View>(R.id.fd_Icon1) as ImageView
        var params = fd.layoutParams
        params.width = getWidth(context, 13)

        params = fd.layoutParams
        params.width = getWidth(context, 10)

        val t1 = v.findViewById<View>(R.id.TextView01) as TextView?
        val t2 = v.findViewById<View>(R.id.TextView02) as TextView?
        val t3 = v.findViewById<View>(R.id.TextViewDate) as TextView?
        val chk_apply = v.findViewById<CheckBox>(R.id.chk_apply)!!
        if (o.isBack) {
            chk_apply.visibility = View.GONE
        } else {
            chk_apply.visibility = View.VISIBLE
        }
        // The listener is attached again on every bind, so a recycled row reports its current item
        // and not the one it was built for.
        chk_apply.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.id == R.id.chk_apply) {
                if (isChecked) {
                    Log.e("===>>Chk_Path==>", "" + o.path)
                    pathEventInterface.path(o.path)
                }
            }
        }

        val items_image = v.findViewById<View>(R.id.fd_Icon1) as ImageView
        val expImage = "drawable/" + o.image

        Log.e("ELESE", "$expImage::")
        val imgResource = c.resources.getIdentifier(expImage, null, c.packageName)

        if (imgResource != -1) {
            items_image.setImageDrawable(ContextCompat.getDrawable(c, imgResource))
        }

        // Each text view is optional. A layout without one skips that field.
        if (t1 != null) t1.text = o.name
        if (t2 != null) t2.text = o.data
        if (t3 != null) t3.text = o.date
        return v
    }

    /**
     * Returns width percent of the screen width in pixels, truncated. On a 1080-pixel screen, 13
     * gives 140 and 10 gives 108.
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

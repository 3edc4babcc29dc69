/*
 * Forwards a click on a row view to RecyclerAdapter1.handleClick, passing the layout, adapter,
 * item, holder and dialog held since construction, plus the clicked view.
 */
package com.quavidor.voicerecodeing.adapters

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout

import com.quavidor.voicerecodeing.models.ItemList

class RecyclerAdapter1ClickListener(private val layout: LinearLayout, private val adapter: RecyclerAdapter1, private val list: ItemList, private val holder: RecyclerAdapter1.ViewHolder, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        RecyclerAdapter1.handleClick(layout, adapter, list, holder, dialog, v)
    }
}

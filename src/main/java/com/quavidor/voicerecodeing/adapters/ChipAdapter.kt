/*
 * Shows a list of strings as Material chips in a RecyclerView. A tap is reported to the
 * ChipClickListner given in the constructor, with the chip's position and text. The adapter only
 * reads chipItemList, so the list's owner must call the notify methods after changing it.
 */
package com.quavidor.voicerecodeing.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.quavidor.voicerecodeing.R

class ChipAdapter(
    private val chipItemList: ArrayList<String>,
    private var context: Context,
    val chipClickListner: ChipClickListner
) : RecyclerView.Adapter<ChipAdapter.ChipViewHolder>(){

    companion object {
        var mClickListener: ChipClickListner? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chip_item, parent, false)
        return ChipViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        // The position and text are captured at bind time. A tap reports the values from this
        // holder's most recent bind.
        val chipItem = chipItemList[position]
        holder.chip.text = chipItem
        holder.chip.setOnClickListener {
            chipClickListner.onBtnClick(position, chipItem)
        }
    }

    override fun getItemCount(): Int {
        return chipItemList.size
    }

    inner class ChipViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Requires chip_item to contain a view with id chip; the non-null assertion fails
         * otherwise.
         */
        var chip: Chip = itemView.findViewById(R.id.chip)!!
    }

    interface ChipClickListner {
        fun onBtnClick(position: Int, data: String)
    }
}

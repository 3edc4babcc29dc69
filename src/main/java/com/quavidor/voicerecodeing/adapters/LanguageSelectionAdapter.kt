/*
 * Each Language in the list becomes a row showing its image, its name and a check icon chosen from
 * its isSelected flag. The selection lives on the Language objects themselves, in the list the
 * caller passed in. A tap rewrites every flag in that list and redraws all rows, and
 * getSelectedItem reads the choice back from the same flags.
 */
package com.quavidor.voicerecodeing.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.models.Language

/**
 * Single-choice language list: tapping a row checks it and unchecks every other row.
 */
class LanguageSelectionAdapter(
    private val activity: Activity,
    private val languageList: MutableList<Language>
) : RecyclerView.Adapter<LanguageSelectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it; the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_language_select, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languageList[position]
        holder.imgLanguage.setImageResource(language.languageResourceId)
        holder.txtLanguageName.text = language.languageName
        // Both the icon and the row's selected state are set on every bind, so a recycled holder
        // never keeps the look of the row it showed before.
        holder.imgSelect.setImageResource(if (language.isSelected) R.drawable.iv_selected else R.drawable.iv_unselect)
        holder.itemView.isSelected = language.isSelected
        holder.itemView.setOnClickListener {
            // The === comparison checks only this exact object, so two entries that are equal by
            // value are not both checked; tapping the third of three rows leaves the flags false,
            // false, true.
            for (item in languageList) item.isSelected = item === language
            // A full refresh is used because the previously checked row can be anywhere in the
            // list, and each bound row then redraws from the updated flags.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = languageList.size

    /** The checked language, or null when no row is checked. */
    fun getSelectedItem(): Language? = languageList.firstOrNull { it.isSelected }

    /**
     * requireViewById throws if the row layout lacks one of these ids, so a missing or renamed id
     * fails as soon as the holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgLanguage: ImageView = ViewCompat.requireViewById(itemView, R.id.imgLanguage)
        val txtLanguageName: TextView = ViewCompat.requireViewById(itemView, R.id.txtLanguageName)
        val imgSelect: ImageView = ViewCompat.requireViewById(itemView, R.id.img_select)
    }
}

/*
 * Shows category names with a circle and row colour taken from two ten-entry colour arrays by
 * position, and a fixed look for "All". Long-pressing a row past the first five toggles its
 * selection and reports the whole selected list through OnCategorySelectedList.getSelectedItems,
 * while a tap reports the row's position through clickCategory. The list can be replaced by
 * setData or one name renamed by updateData.
 */
package com.quavidor.voicerecodeing.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quavidor.voicerecodeing.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    /**
     * The constructor keeps the caller's list itself, while setData stores a copy.
     */
    private List<String> data;
    Context context;
    /**
     * Index i holds colour i + 1 of the category palette, and a row uses index position % 10.
     */
    int[] circleColors, rowColors;

    private SparseBooleanArray selectedItems;
    OnCategorySelectedList onCategorySelectedList;

    public MyAdapter(Context context, List<String> data, OnCategorySelectedList onCategorySelectedList) {
        this.data = data;
        this.context = context;
        this.onCategorySelectedList = onCategorySelectedList;
        selectedItems = new SparseBooleanArray();
        // Colours are resolved once here, so binding needs no resource lookups.
        circleColors = new int[]{
                context.getResources().getColor(R.color.category_item_color_1_text),
                context.getResources().getColor(R.color.category_item_color_2_text),
                context.getResources().getColor(R.color.category_item_color_3_text),
                context.getResources().getColor(R.color.category_item_color_4_text),
                context.getResources().getColor(R.color.category_item_color_5_text),
                context.getResources().getColor(R.color.category_item_color_6_text),
                context.getResources().getColor(R.color.category_item_color_7_text),
                context.getResources().getColor(R.color.category_item_color_8_text),
                context.getResources().getColor(R.color.category_item_color_9_text),
                context.getResources().getColor(R.color.category_item_color_10_text)
        };
        rowColors = new int[]{
                context.getResources().getColor(R.color.category_item_color_1),
                context.getResources().getColor(R.color.category_item_color_2),
                context.getResources().getColor(R.color.category_item_color_3),
                context.getResources().getColor(R.color.category_item_color_4),
                context.getResources().getColor(R.color.category_item_color_5),
                context.getResources().getColor(R.color.category_item_color_6),
                context.getResources().getColor(R.color.category_item_color_7),
                context.getResources().getColor(R.color.category_item_color_8),
                context.getResources().getColor(R.color.category_item_color_9),
                context.getResources().getColor(R.color.category_item_color_10)
        };

    }

    /**
     * Copies the names into a fresh list and redraws every row.
     */
    public void setData(ArrayList<String> data) {
        this.data = new ArrayList<>();

        this.data.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView textView;
        ImageView ivCirclefilll;
        public LinearLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
            ivCirclefilll = view.findViewById(R.id.ivCirclefilll);
            relativeLayout = view.findViewById(R.id.relativeLayout);
            // The long-press listener is on the whole row view, so any part of the row starts
            // selection.
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            {
                // Positions 0 to 4 are refused with a toast, as is -1 for a row no longer in the
                // adapter; a long press on position 5 toggles it.
                if (getAdapterPosition() > 4) {
                    toggleSelection(getAdapterPosition());

                    // Reports the full ascending selected list after every toggle, not just the
                    // row that changed.
                    onCategorySelectedList.getSelectedItems(getSelectedPositions());
                } else {
                    Toast.makeText(context, "You can't perform any action in default category ", Toast.LENGTH_SHORT).show();
                }
                // Returning true consumes the long press, so no click follows on release.
                return true;
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Set data to views
        String item = data.get(position);
        holder.textView.setText(item);
        // Sets the activated state so state-list drawables in the row can show selection.
        holder.itemView.setActivated(selectedItems.get(position, false));
        if (item.equalsIgnoreCase("All")) {
            holder.relativeLayout.setBackground(context.getDrawable(R.drawable.bg_item_category_all));
            // The white block icon is used here whatever the theme.
            holder.ivCirclefilll.setBackground(context.getDrawable(R.drawable.baseline_block_white_24));
        } else {
            // A fresh circle each time, because a recycled holder may still carry the "All" block
            // icon, and its own copy so the tint stays with this row.
            Drawable bg = context.getDrawable(R.drawable.bg_category_circle_fill).mutate();
            // Position 13 gives index 3, so the circle takes category_item_color_4_text; mutate
            // keeps the tint on this row's copy.
            bg.setColorFilter(circleColors[position % 10], PorterDuff.Mode.SRC_ATOP);

            holder.ivCirclefilll.setBackground(bg);

            // Selection wins over the cycle colour, and the else branch puts the colour back on a
            // recycled row.
            if (selectedItems.get(position, false)) {
                holder.relativeLayout.setBackground(context.getDrawable(R.drawable.bg_selected_item_category));
            } else {
                holder.relativeLayout.setBackgroundColor(rowColors[position % 10]);
            }

        }

        // The captured position is the one from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCategorySelectedList.clickCategory(position);
            }
        });
    }

    /**
     * The position must lie inside the list, and only that row is rebound.
     */
    public void updateData(int position, String newName) {
        data.set(position, newName);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Flips one position in or out of the set and rebinds it, so its background and activated
     * state follow.
     */
    private void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }

        notifyItemChanged(position);
    }

    /**
     * The selected positions, in ascending order.
     */
    public ArrayList<Integer> getSelectedPositions() {
        // Keys come back in ascending order, and only selected positions are stored.
        ArrayList<Integer> selectedItemsList = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            int key = selectedItems.keyAt(i);
            if (selectedItems.get(key)) {
                selectedItemsList.add(key);
            }
        }
        return selectedItemsList;
    }

    /**
     * Only the set is emptied; rows take on the unselected look when they are next bound.
     */
    public void clearSelection() {
        selectedItems.clear();
    }
}

/*
 * Shows category names as coloured rows, with a special look for "All", an icon that marks
 * built-in names apart from custom ones, and long-press multi-select for custom names only. Taps
 * go to the listener's onItemClick, and long presses go to its onClick and then toggle selection,
 * which the caller reads back through getSelectedPositions. A confirm dialog can delete a name
 * from DatabaseHandler and from the list, then post the new list on EventBus. The list is replaced
 * as a whole by setData and renamed one row at a time by updateData.
 */
package com.quavidor.voicerecodeing.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.models.EventCategoryList;
import com.quavidor.voicerecodeing.utils.Constants;
import com.quavidor.voicerecodeing.utils.DB.Category.DatabaseHandler;
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager;
import com.quavidor.voicerecodeing.utils.OnCategotyItemClickListerner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Names in display order; a row's position is its index here, and selection and colours are
     * keyed by that index.
     */
    ArrayList<String> listdata = new ArrayList<>();
    /**
     * Shared by every row, not kept per row: a long press anywhere sets it, and the next click
     * anywhere clears it.
     */
    boolean isLongPressed = false;

    OnCategotyItemClickListerner onClickListener;
    private List<Integer> posList = new ArrayList<>();
    /**
     * Holds only selected positions as true keys, because toggleSelection deletes a key rather
     * than storing false.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    Context context;
    /**
     * Holds the name of the row bound last; each bind overwrites it.
     */
    String clickItem;
    /**
     * Both are made again in each onCreateViewHolder call, so they belong to the context of the
     * parent seen last.
     */
    DatabaseHandler databaseHandler;
    Dialog dialog;

    RelativeLayout btnCancel;
    RelativeLayout btnSave;

    public CategoryAdapter(Context context, OnCategotyItemClickListerner onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        // Passes the field's own empty list, so the adapter starts with zero rows until setData is
        // called.
        setData(listdata);
    }

    /**
     * Copies into a fresh list, so later changes to the caller's list do not reach the adapter,
     * then redraws every row.
     */
    public void setData(ArrayList<String> listdata) {
        this.listdata = new ArrayList<>();
        this.listdata.addAll(listdata);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.list_item_category, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);

        // Created per inflated row; openDialog uses whichever instances were set last.
        databaseHandler = new DatabaseHandler(parent.getContext());
        dialog = new Dialog(parent.getContext());

        return viewHolder;
    }

    /**
     * The position must lie inside the list, as ArrayList.set throws otherwise; only that one row
     * is rebound.
     */
    public void updateData(int position, String newName) {
        listdata.set(position, newName);
        notifyItemChanged(position);
    }


    /**
     * Flips one position in or out of the set; toggling position 3 twice leaves no key for 3. The
     * queued rebind applies the matching background.
     */
    private void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);

        } else {
            selectedItems.put(position, true);
        }

        notifyItemChanged(position);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        clickItem = listdata.get(position);
        holder.textView.setText(clickItem);

        // Matching ignores case, so "all" and "ALL" get the same look; the dark-mode flag picks
        // the white block icon.
        if (clickItem.equalsIgnoreCase("All")) {
            holder.relativeLayout.setBackground(context.getDrawable(R.drawable.bg_item_category_all));
            if (LoginPreferenceManager.Companion.GetbooleanDataDark(context, Constants.ISDARK)) {
                holder.ivCirclefilll.setBackground(context.getDrawable(R.drawable.baseline_block_white_24));
            } else {
                holder.ivCirclefilll.setBackground(context.getDrawable(R.drawable.baseline_block_24));
            }
        } else {
            // A recycled holder may have shown "All" or a selected row, so the circle and the row
            // background start again from the layout's own. Other rows cycle colours by position
            // modulo 10. Remainders 1..9 map to colours 2..10, so position 13 gives 3 and colour
            // 4. Remainder 0 (positions 0, 10, 20) keeps the layout's backgrounds.
            holder.ivCirclefilll.setBackground(context.getDrawable(R.drawable.bg_category_circle_fill).mutate());
            holder.relativeLayout.setBackgroundResource(R.drawable.bg_item_category);
            if (position % 10 == 1) {
                Drawable bg = holder.ivCirclefilll.getBackground();
                // The drawable was mutated above, so this filter tints only this row's copy;
                // SRC_ATOP keeps the circle's shape and paints the colour over it.
                bg.setColorFilter(context.getResources().getColor(R.color.category_item_color_2_text), PorterDuff.Mode.SRC_ATOP);

                holder.ivCirclefilll.setBackground(bg);
                // A colour resource works as a background because Android turns it into a plain
                // colour drawable.
                holder.relativeLayout.setBackgroundResource(R.color.category_item_color_2);

            } else if (position % 10 == 2) {
                Drawable bg = holder.ivCirclefilll.getBackground();
                bg.setColorFilter(context.getResources().getColor(R.color.category_item_color_3_text), PorterDuff.Mode.SRC_ATOP);

                holder.ivCirclefilll.setBackground(bg);
                holder.relativeLayout.setBackgroundResource(R.color.category_item_color_3);
            } else if (position % 10 == 3) {
                Drawable bg = holder.ivCirclefilll.getBackground();
                bg.setColorFilter(context.getResources().getColor(R.color.category_item_color_4_text), PorterDuff.Mode.SRC_ATOP);

                holder.ivCirclefilll.setBackground(bg);
                holder.relativeLayout.setBackgroundResource(R.color.category_item_color_4);
            } else if (position % 10 == 4) {
                Drawable bg = holder.ivCirclefilll.getBackground();
                bg.setColorFilter(context.getResources().getColor(R.color.category_item_color_5_text), PorterDuff.Mode.SRC_ATOP);

                holder.ivCirclefilll.setBackground(bg);
                holder.relativeLayout.setBackgroundResource(R.color.category_item_color_5);
            } else if (position % 10 == 5) {
                Drawable bg = holder.ivCirclefilll.getBackground();
                bg.setColorFilter(context.getResources().getColor(R.color.category_item_color_6_text), PorterDuff.Mode.SRC_ATOP);

                holder.ivCirclefilll.setBackground(bg);
                holder.relativeLayout.setBackgroundResource(R.color.category_item_color_6);
            } else if (position % 10 == 6) {
                Drawable bg = holder.ivCirclefilll.getBackground();
                bg.setColorFilter(context.getResources().getColor(R.color.category_item_color_7_text), PorterDuff.Mode.SRC_ATOP);

                holder.ivCirclefilll.setBackground(bg);
                holder.relativeLayout.setBackgroundResource(R.color.category_item_color_7);
            } else if (position % 10 == 7) {
                Drawable bg = holder.ivCirclefilll.getBackground();
                bg.setColorFilter(context.getResources().getColor(R.color.category_item_color_8_text), PorterDuff.Mode.SRC_ATOP);

                holder.ivCirclefilll.setBackground(bg);
                holder.relativeLayout.setBackgroundResource(R.color.category_item_color_8);
            } else if (position % 10 == 8) {
                Drawable bg = holder.ivCirclefilll.getBackground();
                bg.setColorFilter(context.getResources().getColor(R.color.category_item_color_9_text), PorterDuff.Mode.SRC_ATOP);

                holder.ivCirclefilll.setBackground(bg);
                holder.relativeLayout.setBackgroundResource(R.color.category_item_color_9);
            } else if (position % 10 == 9) {
                Drawable bg = holder.ivCirclefilll.getBackground();
                bg.setColorFilter(context.getResources().getColor(R.color.category_item_color_10_text), PorterDuff.Mode.SRC_ATOP);

                holder.ivCirclefilll.setBackground(bg);
                holder.relativeLayout.setBackgroundResource(R.color.category_item_color_10);
            }
        }
        // Selection is checked on every bind, so the rebind that toggleSelection queues keeps or
        // drops the selected look.
        if (selectedItems.get(position, false)) {
            // Runs after the colour step, so a selected row shows the selected background in place
            // of its cycle colour.
            holder.relativeLayout.setBackground(context.getDrawable(R.drawable.bg_selected_item_category));
        }

        //checking the default item & customized Item
        if (!listdata.get(position).equalsIgnoreCase("All")
                && !listdata.get(position).equalsIgnoreCase("Conversation")
                && !listdata.get(position).equalsIgnoreCase("Meeting")
                && !listdata.get(position).equalsIgnoreCase("Important")
                && !listdata.get(position).equalsIgnoreCase("+ Add")
                && !listdata.get(position).equalsIgnoreCase("Phone")) {
            // Custom names hide the disabled icon, and built-in names hide the normal one. The
            // other icon is shown again, because a recycled holder may have hidden it.
            holder.imageViewDisable.setVisibility(View.INVISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.imageViewDisable.setVisibility(View.VISIBLE);
        }


        // Listeners are set again on each bind and capture the position of that bind.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click that follows a long press on release is ignored, and it clears
                // isLongPressed so that later taps act again.
                if (!isLongPressed) {
                    onClickListener.onItemClick(position, holder);
                }
                isLongPressed = false;
            }
        });
        holder.relativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                isLongPressed = true;
                // The listener hears every long press, built-in names included; only the check
                // below limits selection.
                onClickListener.onClick(position, holder);

                // Handle long click event
                if (!listdata.get(position).equalsIgnoreCase("All")
                        && !listdata.get(position).equalsIgnoreCase("Conversation")
                        && !listdata.get(position).equalsIgnoreCase("Meeting")
                        && !listdata.get(position).equalsIgnoreCase("Important")
                        && !listdata.get(position).equalsIgnoreCase("+ Add")
                        && !listdata.get(position).equalsIgnoreCase("Phone")) {
                    // Built-in names such as "All" or "+ Add" are never added to the selection.
                    toggleSelection(position);
                    // Shows the selected look at once; the rebind queued by toggleSelection then
                    // sets the final look from selectedItems.
                    holder.relativeLayout.setBackground(context.getDrawable(R.drawable.bg_selected_item_category));
                }

                // Returning false leaves the long press unconsumed, so the view also sends a click
                // on release, which the click listener skips through isLongPressed.
                return false;
            }
        });

    }

    /**
     * The selected positions. SparseBooleanArray keys are kept sorted, so the list is in ascending
     * order.
     */
    public List<Integer> getSelectedPositions() {
        // Walks keys by index; only true entries exist, so every key is added.
        List<Integer> selectedItemsList = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            int key = selectedItems.keyAt(i);
            if (selectedItems.get(key)) {
                selectedItemsList.add(key);
            }
        }
        return selectedItemsList;
    }

    /**
     * Reuses the one dialog, setting its content again each time, and wires delete and cancel
     * before showing it.
     */
    private void openDialog(int position, ViewHolder holder) {

        dialog.setContentView(R.layout.dialog_delete_category);
        // Full width and wrapped height; the transparent window background lets the layout's own
        // shape show.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        btnSave = dialog.findViewById(R.id.btn_category_delete);
        btnCancel = dialog.findViewById(R.id.btn_category_cancel);


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position, not the captured one, and takes the name
                // before it is removed from the list.
                String value = listdata.get(holder.getAbsoluteAdapterPosition()).toString();
                // Deletes the category from the database by its name, so two rows with the same
                // name are matched by that one name.
                databaseHandler.delete_byName(value);
                notifyItemRangeChanged(position, getItemCount());

                // Removes by int index, as List.remove(int) is chosen for an int argument.
                listdata.remove(holder.getAbsoluteAdapterPosition());

                // Subscribers get the adapter's own list object, already without the deleted name.
                EventBus.getDefault().post(new EventCategoryList(listdata));
                notifyItemRemoved(holder.getAbsoluteAdapterPosition());

                dialog.dismiss();


            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; nothing is deleted and the list stays as it is.
                dialog.dismiss();

            }
        });

        dialog.show();

    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Looks up the row's views once per inflated row, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView imageViewDisable, ivCirclefilll;
        public TextView textView;
        public LinearLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            ivCirclefilll = itemView.findViewById(R.id.ivCirclefilll);
            imageViewDisable = itemView.findViewById(R.id.imageViewDisable);
            textView = itemView.findViewById(R.id.textView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
        }


    }
}

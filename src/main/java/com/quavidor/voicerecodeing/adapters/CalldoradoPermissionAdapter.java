/*
 * Shows a list of images, one per row, from an array of drawable resource ids given at
 * construction. Each row is inflated through the ItemPermissionImageBinding view binding, and
 * binding a position loads that id's drawable through the stored Activity.
 */
package com.quavidor.voicerecodeing.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavidor.voicerecodeing.databinding.ItemPermissionImageBinding;

public class CalldoradoPermissionAdapter extends RecyclerView.Adapter<CalldoradoPermissionAdapter.CalldoradoPermissionViewHolder> {
    Activity activity;
    /**
     * Drawable resource ids in display order; a null array gives an empty list instead of failing.
     */
    Integer[] images;

    public CalldoradoPermissionAdapter(Activity activity, Integer[] images) {
        this.activity = activity;
        this.images = images;
    }

    @NonNull
    @Override
    public CalldoradoPermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false, because RecyclerView adds the row to the parent itself.
        return new CalldoradoPermissionViewHolder(ItemPermissionImageBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CalldoradoPermissionAdapter.CalldoradoPermissionViewHolder holder, int position) {
        // ContextCompat.getDrawable resolves the id against the activity's resources and theme, so
        // themed drawables match the screen.
        holder.imageBinding.image.setImageDrawable(ContextCompat.getDrawable(activity,images[position]));
    }

    @Override
    public int getItemCount() {
        return images != null ? images.length : 0;
    }

    class CalldoradoPermissionViewHolder extends RecyclerView.ViewHolder {
        ItemPermissionImageBinding imageBinding;
        public CalldoradoPermissionViewHolder(ItemPermissionImageBinding imageBinding) {
            super(imageBinding.getRoot());
            this.imageBinding = imageBinding;
        }
    }
}

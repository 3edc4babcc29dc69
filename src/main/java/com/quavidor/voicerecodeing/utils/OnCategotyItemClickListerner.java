/*
 * Callback contract for category rows. Both methods receive the row position and that row's
 * CategoryAdapter view holder.
 */
package com.quavidor.voicerecodeing.utils;

import com.quavidor.voicerecodeing.adapters.CategoryAdapter;

public interface OnCategotyItemClickListerner {
    public void onClick(int pos,  CategoryAdapter.ViewHolder viewHolder);
    public void onItemClick(int pos,  CategoryAdapter.ViewHolder viewHolder);
}

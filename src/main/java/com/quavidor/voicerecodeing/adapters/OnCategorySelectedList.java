/*
 * Lets MyAdapter report selected positions after long presses, and row taps.
 */
package com.quavidor.voicerecodeing.adapters;

import java.util.ArrayList;

public interface OnCategorySelectedList{


    public void getSelectedItems(ArrayList<Integer> data);
    public void clickCategory(int position);

}

/*
 * Builds spinner rows from a list of strings, using one layout with a text and a cancel icon for
 * both the closed spinner and its drop-down.
 */
package com.quavidor.voicerecodeing.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.utils.onClickListner;

import java.util.ArrayList;

public class SpinnerCustomAdapter extends ArrayAdapter<String> {
    ArrayList<String> itemList;
    Context context;
    onClickListner onClickListner;

    public SpinnerCustomAdapter(Context context, ArrayList<String> itemList) {
        // Resource id 0 is passed because rows are inflated in initView; ArrayAdapter keeps the
        // list, which is read back through getItem.
        super(context, 0, itemList);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, so its text and click listener are set again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_list, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tvCust);
        ImageView ivCancel = convertView.findViewById(R.id.ivCancel);
        String item = getItem(position);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a fixed string to the onClickListner field, whichever row was tapped.
                onClickListner.onClick("qwerty");
            }
        });
        // A null item leaves the recycled row's old text in place.
        if (item != null) {
            tvName.setText(item);
        }

        return convertView;
    }
}

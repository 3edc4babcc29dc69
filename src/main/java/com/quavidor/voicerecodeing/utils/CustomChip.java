/*
 * Material Chip subclass whose only constructor takes a Context, adding no behavior.
 */
package com.quavidor.voicerecodeing.utils;

import android.content.Context;

import com.google.android.material.chip.Chip;

public class CustomChip extends Chip {

    public CustomChip(Context context) {
        super(context);
    }

}

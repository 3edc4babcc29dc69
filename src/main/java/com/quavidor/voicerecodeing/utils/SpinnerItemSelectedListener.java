/*
 * Callback reporting a spinner selection only by its integer position.
 */
package com.quavidor.voicerecodeing.utils;

public interface SpinnerItemSelectedListener
{
    void onSpinnerItemSelected(int position);
}

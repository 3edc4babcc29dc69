/*
 * Callback interface handing a single String name to its implementer.
 */
package com.quavidor.voicerecodeing.utils;

public interface onClickListner
{
    void onClick(String name);
}

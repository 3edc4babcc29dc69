/*
 * Declares a single-method interface whose implementers define what adpurchase does.
 */
package com.quavidor.voicerecodeing.inapp

interface Adremover {
    fun adpurchase()
}

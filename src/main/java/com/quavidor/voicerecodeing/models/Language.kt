/*
 * Pairs a language's name, code and resource id with a mutable selection flag.
 */
package com.quavidor.voicerecodeing.models

class Language(val languageName: String, val languageCode: String, val languageResourceId: Int) {
    var isSelected: Boolean = false
}

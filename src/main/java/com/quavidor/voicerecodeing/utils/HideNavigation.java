/*
 * Declares a class with no fields, methods or explicit constructors.
 */
package com.quavidor.voicerecodeing.utils;

public class HideNavigation {
}

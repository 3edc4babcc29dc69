/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.quavidor.voicerecodeing;

public class DataBindingTriggerClass {}

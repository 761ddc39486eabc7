/*
 * It has a single abstract method, so a lambda can take position, type and code.
 */
package com.qualezo.note.common;

/**
 * Asked to activate a module: the row position, the module type and the code the user entered.
 */
public interface OnModuleActivationCallback {

    void onResult(int position, String type, String code);
}

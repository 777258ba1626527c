/*
 * Declares a single deletion callback that characters implement.
 */
package com.brisazo.dogfree.Interface;

public interface FC_ICharacter {
    void onDelete();
}

/*
 * Declares a single hit callback that weapons implement.
 */
package com.brisazo.dogfree.Interface;

public interface FC_IWeapon {
    void onHit();
}

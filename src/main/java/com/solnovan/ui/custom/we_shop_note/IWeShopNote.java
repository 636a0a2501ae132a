/*
 * Callback pair that signals a note was shown or dismissed.
 */
package com.solnovan.ui.custom.we_shop_note;

public interface IWeShopNote
{
    public void onNoteShown();
    public void onNoteDismissed();
}

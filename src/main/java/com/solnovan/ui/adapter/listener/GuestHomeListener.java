/*
 * Receives the guest home item that was clicked.
 */
package com.solnovan.ui.adapter.listener;

import com.solnovan.ui.adapter.GuestHomeItem;

public interface GuestHomeListener {
    void onGuestHomeItemClicked(GuestHomeItem guestHomeItem);
}

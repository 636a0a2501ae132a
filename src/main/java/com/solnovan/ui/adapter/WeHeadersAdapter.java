/*
 * Adapter contract that reports its number of headers.
 */
package com.solnovan.ui.adapter;

public interface WeHeadersAdapter {
    int getHeaderCount();
}

/*
 * Marker interface with no methods for implementers to supply.
 */
package com.solnovan.util;

public interface ValidationType {
}

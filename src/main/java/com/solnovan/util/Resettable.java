/*
 * Contract for objects that can be returned to a starting state through reset.
 */
package com.solnovan.util;

public interface Resettable {
    void reset();
}

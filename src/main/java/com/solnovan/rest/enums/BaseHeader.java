/*
 * Contract for types that each expose one string through getValue.
 */
package com.solnovan.rest.enums;

public interface BaseHeader {
    String getValue();
}

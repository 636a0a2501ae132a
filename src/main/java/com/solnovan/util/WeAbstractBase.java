/*
 * Empty abstract base class with no state or methods.
 */
package com.solnovan.util;

public abstract class WeAbstractBase {
}

/*
 * Holds three string resource IDs as int constants; abstract, never instantiated.
 */
package com.solnovan.commons;

public abstract class R$string {
    public static final int labelResId = 2131952507;
    public static final int messageResId = 2131952509;
    public static final int titleResId = 2131952508;
}

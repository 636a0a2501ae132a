/*
 * Holds one dimension resource ID constant as a plain int.
 */
package com.solnovan.image;

public abstract class R$dimen {
   public static final int dimenResId = 2131166086;
}

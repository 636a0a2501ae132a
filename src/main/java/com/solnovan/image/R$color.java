/*
 * Holds two color resource ID constants as plain ints.
 */
package com.solnovan.image;

public abstract class R$color {
   public static final int colorResIdFirst = 2131099698;
   public static final int colorResIdSecond = 2131099861;
}

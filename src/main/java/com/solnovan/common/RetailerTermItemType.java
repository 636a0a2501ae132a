/*
 * Pairs each of two term kinds with a drawable icon resource and a color resource, read through
 * getIcon and getColor.
 */
package com.solnovan.common;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.solnovan.commons.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RetailerTermItemType {
  POSITIVE(-2046689271, R.color.text_validation_rule_correct),
  NEGATIVE(-2046689272, R.color.status_denied_color);

  public final int getColor() {
    return this.color;
  }

  public final int getIcon() {
    return this.icon;
  }

  public static EnumEntries<RetailerTermItemType> getEntries() {
    return $ENTRIES;
  }

  RetailerTermItemType(@DrawableRes int icon, @ColorRes int color) {
    this.icon = icon;
    this.color = color;
  }

  @DrawableRes
  private final int icon;

  @ColorRes
  private final int color;

  /**
   * Built once from values() when the class initializes, so getEntries returns the constants in
   * declaration order: POSITIVE, then NEGATIVE.
   */
  private static final EnumEntries<RetailerTermItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}

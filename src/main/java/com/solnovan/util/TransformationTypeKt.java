/*
 * Keeps private copies of the bracket, mention and hashtag pattern strings that TransformationType
 * also carries.
 */
package com.solnovan.util;

import org.jetbrains.annotations.NotNull;

public final class TransformationTypeKt {
   @NotNull
   private static final String BRACKETS_PATTERN = "(\\[.+?])";
   @NotNull
   private static final String MENTIONS_PATTERN = "(?:^|\\s|$|[.])@[\\p{L}0-9_-]+";
   @NotNull
   private static final String HASHTAGS_PATTERN = "(?:^|\\s|$)#[\\p{L}0-9_]*";
}

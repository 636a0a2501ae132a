/*
 * Wrappers over Android resource lookups. Each takes a possibly null Context and a boxed resource
 * id, and returns a fallback value instead of calling into resources when either one is null.
 */
package com.solnovan.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * This is a utilities class to get wrappers for resources.
 */
public final class ResourcesUtils {

    public static final ResourcesUtils INSTANCE = new ResourcesUtils();

    private ResourcesUtils() {}

    /**
     * Resolves the color against the context's theme. A null context or id gives 0, which as an
     * ARGB int is fully transparent.
     */
    public static int getColor(Context context, @ColorRes Integer colorId) {
        return context != null && colorId != null ?
            ResourcesCompat.getColor(context.getResources(), colorId, context.getTheme()) : 0;
    }

    public static Drawable getDrawable(Context context, @DrawableRes Integer drawableId) {
        if(drawableId != null && context != null) {
            // AppCompatResources is tried first. If it throws Resources.NotFoundException,
            // ContextCompat is asked for the same id, and any exception from that second lookup
            // propagates.
            try {
                return AppCompatResources.getDrawable(context, drawableId);
            } catch (Resources.NotFoundException e) {
                Drawable drawable = ContextCompat.getDrawable(context, drawableId);

                return drawable;
            }
        } else {
            return null;
        }
    }

    public static String getString(Context context, @StringRes Integer stringId) {
        String str;
        // Returns an empty string, never null, when the id or the context is null.
        return stringId != null && (str = context != null ? context.getString(stringId) : null) != null ? str : "";
    }

    public static int getInteger(Context context, @IntegerRes Integer integerId) {
        Resources resources;
        // Returns 0 when the context, id or resources object is null, so this fallback cannot be
        // told apart from a stored integer of 0.
        return context != null && integerId != null ? (resources = context.getResources()) != null ?
            resources.getInteger(integerId) : 0 : 0;
    }

    public static float getDimension(Context context, @DimenRes Integer dimensionId) {
        Float dimension;
        // Falls back to 0F when the id, context or resources object is null.
        return dimensionId != null && (dimension = context != null && context.getResources() != null ?
            context.getResources().getDimension(dimensionId) : null) != null ? dimension : 0F;
    }
}

/*
 * Models an image as a list of ImageSize variants and answers width, height and URL queries by
 * picking one of them: the variant whose width plus height is largest, or the smallest for the
 * minimum URL. Each lookup rescans the list without caching. The setters write into the picked
 * ImageSize, so a write can change which variant later lookups choose.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.abstracted.LoadableImageModel;
import com.solnovan.model.abstracted.SelectableModel;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class Image implements Serializable, LoadableImageModel, SelectableModel {

    @SerializedName("imageId")
    private String id;

    @SerializedName("summaryColour")
    private String placeholderColour;

    /**
     * Starts with one empty ImageSize, so a newly constructed Image gives the lookups and setters
     * an entry to work on; with that one entry, max and min are the same object.
     */
    @SerializedName("sizes")
    private final ArrayList<ImageSize> sizes = CollectionsKt.arrayListOf(new ImageSize());

    // An internal flag to set if this image has been selected, used in selectable images
    private boolean isSelected;

    /**
     * Get the object with the higher resolution.
     * It fallbacks on the minResolution if both are null
     */
    private ImageSize getAvailableResolutionSize() {
        // The maximum is null only for an empty list, where the minimum is null too.
        final ImageSize maxResolutionSize = getMaxResolutionSize();
        return maxResolutionSize == null ? getMinResolutionSize() : maxResolutionSize;
    }

    /**
     * Width plus height of the given size, missing dimensions counting as 0
     */
    private static int getResolution(ImageSize size) {
        // An ordering key, not a pixel count: 800 by 600 gives 1400.
        Integer width = size.getWidth();
        Integer height = size.getHeight();
        return (width != null ? width : 0) + (height != null ? height : 0);
    }

    /**
     * Find the ImageSize object with the highest resolution
     */
    private ImageSize getMaxResolutionSize() {
        // The first entry is always taken, and a later one replaces it only when strictly larger,
        // so ties keep the earliest: for sums 200, 1400, 1400, index 1 wins.
        ImageSize maxResolutionSize = null;
        int maxResolution = 0;
        for (ImageSize size : sizes) {
            int resolution = getResolution(size);
            if (maxResolutionSize == null || maxResolution < resolution) {
                maxResolutionSize = size;
                maxResolution = resolution;
            }
        }
        // Any non-empty list sets maxResolutionSize in the loop, so this yields null only for an
        // empty list.
        return maxResolutionSize == null ? CollectionsKt.lastOrNull(sizes) : maxResolutionSize;
    }

    /**
     * Find the ImageSize object with the lowest resolution
     */
    private ImageSize getMinResolutionSize() {
        ImageSize minResolutionSize = null;
        int minResolution = 0;
        for (ImageSize size : sizes) {
            int resolution = getResolution(size);
            // For sums 1400, 200, 200, index 1 is chosen; a size with no dimensions sums to 0 and
            // beats any positive sum.
            if (minResolutionSize == null || minResolution > resolution) {
                minResolutionSize = size;
                minResolution = resolution;
            }
        }
        return minResolutionSize == null ? CollectionsKt.firstOrNull(sizes) : minResolutionSize;
    }

    @Override
    public Integer getHeight() {
        ImageSize availableSize = getAvailableResolutionSize();
        return (availableSize != null) ? availableSize.getHeight() : null;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getMaxResolutionUrl() {
        ImageSize maxResolutionSize = getMaxResolutionSize();
        return (maxResolutionSize != null) ? maxResolutionSize.getImageUrl() : null;
    }

    @Override
    public String getMinResolutionUrl() {
        ImageSize minResolutionSize = getMinResolutionSize();
        return (minResolutionSize != null) ? minResolutionSize.getImageUrl() : null;
    }

    @Override
    public String getPlaceholderColour() {
        return this.placeholderColour;
    }

    public final ArrayList<ImageSize> getSizes() {
        // Returns the live list, so edits through it change what the lookups pick.
        return sizes;
    }

    @Override
    public Integer getWidth() {
        ImageSize availableSize = getAvailableResolutionSize();
        return (availableSize != null) ? availableSize.getWidth() : null;
    }

    /**
     * @return true if this image has been selected (only for selectable images)
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setHeight(Integer height) {
        // Changing the largest variant's height changes its sum: with sums 1400 and 1200, cutting
        // the first from 800 by 600 to 800 by 200 leaves 1000, so the second becomes the maximum.
        ImageSize availableSize = getAvailableResolutionSize();
        if (availableSize != null) {
            availableSize.setHeight(height);
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxResolutionUrl(String maxResolutionUrl) {
        // After construction the single entry is both max and min, so a later setMinResolutionUrl
        // overwrites this URL.
        ImageSize maxResolutionSize = getMaxResolutionSize();
        if (maxResolutionSize != null) {
            maxResolutionSize.setImageUrl(maxResolutionUrl);
        }
    }

    public void setMinResolutionUrl(String minResolutionUrl) {
        ImageSize minResolutionSize = getMinResolutionSize();
        if (minResolutionSize != null) {
            minResolutionSize.setImageUrl(minResolutionUrl);
        }
    }

    @Override
    public void setPlaceholderColour(String placeholderColour) {
        this.placeholderColour = placeholderColour;
    }

    /**
     * Sets the selection flag to true or false (only for selectable images)
     */
    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setWidth(Integer width) {
        ImageSize availableSize = getAvailableResolutionSize();
        if (availableSize != null) {
            availableSize.setWidth(width);
        }
    }

}

/*
 * Pairs an option type with optional integer values. The companion builders create each kind of
 * option, and only the two placeholder builders store a value, the drawable resource id.
 */
package com.solnovan.image

class WeImageOption(val optionType: WeImageOptionType, vararg val transformationValues: Int) {

    companion object {

        fun centerCrop(): WeImageOption {
            return WeImageOption(WeImageOptionType.CENTER_CROP)
        }

        fun centerInside(): WeImageOption {
            return WeImageOption(WeImageOptionType.CENTER_INSIDE)
        }

        /**
         * addBorder selects CIRCLE_BORDER instead of CIRCLE, and the request handles each through
         * its own method.
         */
        fun circle(addBorder: Boolean = false): WeImageOption {
            return if (addBorder) WeImageOption(WeImageOptionType.CIRCLE_BORDER)
            else WeImageOption(WeImageOptionType.CIRCLE)
        }

        fun errorPlaceholder(resId: Int): WeImageOption {
            return WeImageOption(WeImageOptionType.ERROR_PLACEHOLDER, resId)
        }

        fun fitCenter(): WeImageOption {
            return WeImageOption(WeImageOptionType.FIT_CENTER)
        }

        fun noFade(): WeImageOption {
            return WeImageOption(WeImageOptionType.NO_FADE)
        }

        fun loadingPlaceholder(resId: Int): WeImageOption {
            return WeImageOption(WeImageOptionType.LOADING_PLACEHOLDER, resId)
        }

    }
}

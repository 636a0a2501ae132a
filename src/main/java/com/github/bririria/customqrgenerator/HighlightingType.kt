package com.github.bririria.customqrgenerator

/**
 * How the anchor parts of a code (eyes, timing lines) are set off from the other modules.
 * */
enum class HighlightingType {
    None, Default, Styled
}

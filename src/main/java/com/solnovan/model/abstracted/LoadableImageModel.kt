/*
 * Image with two resolution URLs and size; only placeholderColour can be reassigned.
 */
package com.solnovan.model.abstracted

interface LoadableImageModel {
    val id: String?
    var placeholderColour: String?
    val minResolutionUrl: String?
    val maxResolutionUrl: String?
    val height: Int?
    val width: Int?
}

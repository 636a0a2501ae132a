/*
 * Gives implementing models one read-write flag, isSelected, for selection state.
 */
package com.solnovan.model.abstracted

interface SelectableModel {
    var isSelected: Boolean
}

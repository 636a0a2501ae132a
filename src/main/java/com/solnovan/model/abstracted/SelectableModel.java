/*
 * Gives any implementing model a boolean selection state with a getter and a setter.
 */
package com.solnovan.model.abstracted;

public interface SelectableModel {
    boolean isSelected();
    void setSelected(boolean selected);
}

/*
 * Exposes a numeric value together with its display string and a format string, all declared
 * non-null.
 */
package com.solnovan.model.abstracted;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

public interface FormattableValue extends Serializable {

    @NotNull
    String getDisplayValue();

    @NotNull
    Float getValue();

    @NotNull
    String getValueFormat();


}

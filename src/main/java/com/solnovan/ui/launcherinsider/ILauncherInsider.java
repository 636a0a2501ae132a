/*
 * Single contract whose implementers report a name through insiderName.
 */
package com.solnovan.ui.launcherinsider;

public interface ILauncherInsider {

    String insiderName();
}

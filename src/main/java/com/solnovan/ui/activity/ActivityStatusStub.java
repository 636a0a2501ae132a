/*
 * Empty abstract class; it defines no state and no methods.
 */
package com.solnovan.ui.activity;

public abstract class ActivityStatusStub
{
}

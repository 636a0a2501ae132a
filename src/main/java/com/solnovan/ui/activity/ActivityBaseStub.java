/*
 * Abstract class with no members; subclasses inherit nothing from it.
 */
package com.solnovan.ui.activity;

public abstract class ActivityBaseStub
{
}

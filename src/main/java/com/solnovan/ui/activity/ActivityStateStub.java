/*
 * Abstract class with no members for subclasses to use.
 */
package com.solnovan.ui.activity;

public abstract class ActivityStateStub
{
}

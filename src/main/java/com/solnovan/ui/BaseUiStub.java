/*
 * Empty abstract class with no members, so it gives subclasses no behavior.
 */
package com.solnovan.ui;

public abstract class BaseUiStub
{
}

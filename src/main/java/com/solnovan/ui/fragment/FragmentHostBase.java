/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.solnovan.ui.fragment;

public abstract class FragmentHostBase
{
}

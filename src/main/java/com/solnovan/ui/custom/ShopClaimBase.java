/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.solnovan.ui.custom;

public abstract class ShopClaimBase
{
}

/*
 * Contract for reading, setting and clearing an integer claim count.
 */
package com.solnovan.ui.custom;

public interface IWeShopClaimHeader
{
    public int getClaimCount();
    public void setClaimCount(int count);
    public void clearClaim();
}

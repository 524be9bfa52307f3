/*
 * Callback interface for GiftPackageManager, which passes listeners the current number of gift
 * packages.
 */
package com.cyvelix.pirate.goldshop;

public abstract interface ItemCountListener
{
  public abstract void onItemCountChanged(int paramInt);
}

/*
 * Empty defaults let subclasses override only the AndButton events they handle.
 */
package org.anddev.andengine.ext.ui;

public abstract class AndButtonListener {
	public void onPress(AndButton button) { }
	public void onClick(AndButton button) { }
	public void onLongClick(AndButton button) { }
}

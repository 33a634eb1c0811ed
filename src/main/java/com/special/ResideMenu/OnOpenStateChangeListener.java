/*
 * Receives the new open state from ResideMenu.open() and close(). It is called right after the
 * animation starts, not when it ends.
 */
package com.special.ResideMenu;

public interface OnOpenStateChangeListener {
  public void onStateChanged(boolean isOpen);
}

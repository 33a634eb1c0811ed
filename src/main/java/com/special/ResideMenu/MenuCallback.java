/*
 * Empty interface. ResideMenu holds one through setMenuCallback.
 */
package com.special.ResideMenu;

public interface MenuCallback
{
}

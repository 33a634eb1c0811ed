// Bridge: MenuCallback (src/main/java) under the shrunk name its implementers use.
package com.special.ResideMenu;

public interface g extends MenuCallback {
}

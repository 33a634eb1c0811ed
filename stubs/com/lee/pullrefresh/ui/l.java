// Replacement for the pull-to-refresh library (not served by any registry): a listener type
// under its shrunk name; the app only keeps a field of it.
package com.lee.pullrefresh.ui;

public interface l {
}

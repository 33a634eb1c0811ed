// Replacement for the app's async image-loading library (not served by any registry): the same
// load work as loader.BitmapSource, under the name some loaders use.
package com.angel.devil.image;

public interface BitmapTask extends com.angel.devil.loader.BitmapSource {
}

// Replacement for the app's async image-loading library (not served by any registry): the same
// load work as image.BitmapSource, under the name some loaders use.
package com.angel.devil.task;

public interface BitmapTask extends com.angel.devil.image.BitmapSource {
}

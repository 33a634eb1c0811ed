// Bridge to universal-image-loader 1.9.5 (served): ImageLoadingListener under its shrunk name.
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface d extends ImageLoadingListener {
}

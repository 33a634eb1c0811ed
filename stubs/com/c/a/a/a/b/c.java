// Bridge to universal-image-loader 1.9.5 (served): Md5FileNameGenerator under its shrunk name.
package com.c.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}

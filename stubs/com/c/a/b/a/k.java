// Bridge to universal-image-loader 1.9.5 (served): QueueProcessingType under its shrunk name; each
// constant stands for the served one of the same name.
package com.c.a.b.a;

public enum k {
	LIFO
}

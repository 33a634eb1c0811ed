// Stand-in for the AMap SDK (a map renderer, not rebuilt): a camera move, to a point or onto a box.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

	final LatLng target;
	final LatLngBounds bounds;
	final int padding;

	CameraUpdate(LatLng target, LatLngBounds bounds, int padding) {
		this.target = target;
		this.bounds = bounds;
		this.padding = padding;
	}
}

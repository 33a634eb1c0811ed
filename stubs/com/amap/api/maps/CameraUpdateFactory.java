// Stand-in for the AMap SDK (a map renderer, not rebuilt): makes camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	/** Centres the camera on the point, keeping the zoom. */
	public static CameraUpdate changeLatLng(LatLng target) {
		return new CameraUpdate(target, null, 0);
	}

	/** Fits the box into the view, leaving padding pixels round it. */
	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
		return new CameraUpdate(null, bounds, padding);
	}
}

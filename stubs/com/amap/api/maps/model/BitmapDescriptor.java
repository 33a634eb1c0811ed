// Stand-in for the AMap SDK (a map renderer, not rebuilt): the icon of a marker, a drawable
// resource.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}
}

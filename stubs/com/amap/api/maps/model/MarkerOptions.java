// Stand-in for the AMap SDK (a map renderer, not rebuilt): what a new marker looks like and where
// it stands.
package com.amap.api.maps.model;

public final class MarkerOptions {

	LatLng position;
	String title;
	float anchorU = 0.5f, anchorV = 1f;
	BitmapDescriptor icon;
	boolean draggable;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions anchor(float u, float v) {
		anchorU = u;
		anchorV = v;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	/** Perspective scaling needs a 3D renderer; the stand-in draws flat. */
	public MarkerOptions perspective(boolean perspective) {
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}
}

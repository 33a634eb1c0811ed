// Stand-in for the AMap SDK (a map renderer, not rebuilt): how the user's own position is drawn.
package com.amap.api.maps.model;

public final class MyLocationStyle {

	public BitmapDescriptor icon;
	public int strokeColor;
	public int radiusFillColor;
	public float strokeWidth;

	public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MyLocationStyle strokeColor(int color) {
		strokeColor = color;
		return this;
	}

	public MyLocationStyle radiusFillColor(int color) {
		radiusFillColor = color;
		return this;
	}

	public MyLocationStyle strokeWidth(float width) {
		strokeWidth = width;
		return this;
	}
}

// Stand-in for the AMap SDK (a map renderer, not rebuilt): a marker kept by the map, with its
// title, position, icon and whether its info window is shown.
package com.amap.api.maps.model;

public final class Marker {

	/** Told when the marker changes, so the map can redraw. */
	public interface Owner {
		void onMarkerChanged(Marker marker);
	}

	private final Owner owner;
	private LatLng position;
	private final String title;
	public final float anchorU, anchorV;
	public final BitmapDescriptor icon;
	private boolean infoWindowShown;

	public Marker(Owner owner, MarkerOptions options) {
		this.owner = owner;
		position = options.position;
		title = options.title;
		anchorU = options.anchorU;
		anchorV = options.anchorV;
		icon = options.icon;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
		owner.onMarkerChanged(this);
	}

	public String getTitle() {
		return title;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
		owner.onMarkerChanged(this);
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
		owner.onMarkerChanged(this);
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}
}

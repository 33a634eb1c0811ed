// Stand-in for the AMap SDK (a map renderer, not rebuilt): which controls the map shows; the
// stand-in keeps the choices.
package com.amap.api.maps;

public final class UiSettings {

	boolean compassEnabled, scaleControlsEnabled, myLocationButtonEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public void setScaleControlsEnabled(boolean enabled) {
		scaleControlsEnabled = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}
}

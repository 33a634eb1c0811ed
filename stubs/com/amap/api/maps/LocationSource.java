// Stand-in for the AMap SDK (a map renderer, not rebuilt): a source of the user's position that the
// map activates when its my-location layer is on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

	void activate(OnLocationChangedListener listener);

	void deactivate();

	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}
}

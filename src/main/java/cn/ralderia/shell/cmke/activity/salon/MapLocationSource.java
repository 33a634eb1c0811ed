/*
 * Location source for the salon map. Activation reruns showUserLocation from saved preferences
 * rather than giving the listener a fix, and deactivation does nothing.
 */
package cn.ralderia.shell.cmke.activity.salon;

import com.amap.api.maps.LocationSource;

final class MapLocationSource implements LocationSource {

	MapLocationSource(CMSalonDetailLocationActivity activity) {
		this.activity = activity;
	}

	final CMSalonDetailLocationActivity activity;

	@Override
	public final void activate(LocationSource.OnLocationChangedListener listener) {
		// 更新位置
		this.activity.showUserLocation();
	}

	@Override
	public final void deactivate() {
	}
}

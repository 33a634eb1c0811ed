// Stand-in for the AMap SDK (a map renderer, not rebuilt): the map's model. It keeps the markers,
// the camera (a centre and a scale), the listeners and the my-location settings; MapView draws it.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap implements Marker.Owner {

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMapLoadedListener {
		void onMapLoaded();
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMarkerDragListener {
		void onMarkerDragStart(Marker marker);

		void onMarkerDrag(Marker marker);

		void onMarkerDragEnd(Marker marker);
	}

	/** Degrees per pixel when nothing sets the scale (about a town's width on a phone). */
	static final double DEFAULT_SCALE = 0.0001;

	final MapView view;
	final List<Marker> markers = new ArrayList<Marker>();
	final UiSettings uiSettings = new UiSettings();
	LatLng center = new LatLng(0, 0);
	double degreesPerPixel = DEFAULT_SCALE;
	InfoWindowAdapter infoWindowAdapter;
	OnInfoWindowClickListener infoWindowClickListener;
	OnMapClickListener mapClickListener;
	OnMapLoadedListener mapLoadedListener;
	OnMarkerClickListener markerClickListener;
	OnMarkerDragListener markerDragListener;
	MyLocationStyle myLocationStyle;
	private boolean myLocationEnabled;
	private LocationSource locationSource;

	AMap(MapView view) {
		this.view = view;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		view.refresh();
		return marker;
	}

	@Override
	public void onMarkerChanged(Marker marker) {
		view.refresh();
	}

	public void animateCamera(CameraUpdate update) {
		if (update.bounds != null) {
			LatLng sw = update.bounds.southwest;
			LatLng ne = update.bounds.northeast;
			center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
			int width = Math.max(1, view.getWidth() - 2 * update.padding);
			int height = Math.max(1, view.getHeight() - 2 * update.padding);
			double scale = Math.max((ne.longitude - sw.longitude) / width, (ne.latitude - sw.latitude) / height);
			// A box of one point keeps the current scale.
			if (scale > 0) {
				degreesPerPixel = scale;
			}
		} else if (update.target != null) {
			center = update.target;
		}
		view.refresh();
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
		view.refresh();
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		mapLoadedListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMarkerDragListener(OnMarkerDragListener listener) {
		markerDragListener = listener;
	}

	public void setMyLocationStyle(MyLocationStyle style) {
		myLocationStyle = style;
	}

	/** With the layer on, the location source is activated (and deactivated when it goes off). */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		if (locationSource != null) {
			if (enabled) {
				activateSource();
			} else {
				locationSource.deactivate();
			}
		}
	}

	public void setLocationSource(LocationSource source) {
		if (locationSource != null) {
			locationSource.deactivate();
		}
		locationSource = source;
		if (myLocationEnabled && source != null) {
			activateSource();
		}
	}

	private void activateSource() {
		locationSource.activate(new LocationSource.OnLocationChangedListener() {
			@Override
			public void onLocationChanged(android.location.Location location) {
				center = new LatLng(location.getLatitude(), location.getLongitude());
				view.refresh();
			}
		});
	}
}

// Stand-in for the AMap SDK (a map renderer, not rebuilt): a plain view in place of the map. It
// draws no tiles; it draws the markers where the camera puts them, shows the info window of a
// marker that asks for it, and reports taps on markers, info windows and the map.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

	private static final int MARKER_SIZE = 48;

	private final AMap map = new AMap(this);
	private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector gestureDetector;
	private View infoWindow;
	private Marker infoWindowMarker;
	private boolean loaded;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
		markerPaint.setColor(Color.rgb(0xD0, 0x30, 0x30));
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				onTap(e.getX(), e.getY());
				return true;
			}
		});
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
		removeAllViews();
		map.markers.clear();
	}

	public AMap getMap() {
		return map;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		placeInfoWindow();
		if (!loaded && getWidth() > 0) {
			loaded = true;
			post(new Runnable() {
				@Override
				public void run() {
					if (map.mapLoadedListener != null) {
						map.mapLoadedListener.onMapLoaded();
					}
				}
			});
		}
	}

	/** The marker or camera changed: redraw, and show or drop the info window. */
	void refresh() {
		Marker shown = null;
		for (Marker marker : map.markers) {
			if (marker.isInfoWindowShown()) {
				shown = marker;
			}
		}
		if (shown != infoWindowMarker) {
			if (infoWindow != null) {
				removeView(infoWindow);
				infoWindow = null;
			}
			infoWindowMarker = shown;
			if (shown != null && map.infoWindowAdapter != null) {
				infoWindow = map.infoWindowAdapter.getInfoWindow(shown);
				if (infoWindow == null) {
					infoWindow = map.infoWindowAdapter.getInfoContents(shown);
				}
				if (infoWindow != null) {
					addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				}
			}
		}
		placeInfoWindow();
		invalidate();
	}

	private float screenX(LatLng point) {
		return (float) (getWidth() / 2.0 + (point.longitude - map.center.longitude) / map.degreesPerPixel);
	}

	private float screenY(LatLng point) {
		return (float) (getHeight() / 2.0 - (point.latitude - map.center.latitude) / map.degreesPerPixel);
	}

	private void placeInfoWindow() {
		if (infoWindow != null && infoWindowMarker != null && infoWindowMarker.getPosition() != null) {
			infoWindow.setTranslationX(screenX(infoWindowMarker.getPosition()) - infoWindow.getWidth() / 2f);
			infoWindow.setTranslationY(screenY(infoWindowMarker.getPosition()) - MARKER_SIZE - infoWindow.getHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Marker marker : map.markers) {
			if (marker.getPosition() == null) {
				continue;
			}
			int left = Math.round(screenX(marker.getPosition()) - marker.anchorU * MARKER_SIZE);
			int top = Math.round(screenY(marker.getPosition()) - marker.anchorV * MARKER_SIZE);
			Drawable icon = null;
			if (marker.icon != null) {
				try {
					icon = getContext().getDrawable(marker.icon.getResourceId());
				} catch (RuntimeException e) {
					icon = null;
				}
			}
			if (icon != null) {
				icon.setBounds(left, top, left + MARKER_SIZE, top + MARKER_SIZE);
				icon.draw(canvas);
			} else {
				canvas.drawCircle(left + MARKER_SIZE / 2f, top + MARKER_SIZE / 2f, MARKER_SIZE / 3f, markerPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	private void onTap(float x, float y) {
		if (infoWindow != null && x >= infoWindow.getTranslationX() && x <= infoWindow.getTranslationX() + infoWindow.getWidth()
				&& y >= infoWindow.getTranslationY() && y <= infoWindow.getTranslationY() + infoWindow.getHeight()) {
			if (map.infoWindowClickListener != null) {
				map.infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
			}
			return;
		}
		for (Marker marker : map.markers) {
			LatLng p = marker.getPosition();
			if (p != null && Math.abs(screenX(p) - x) <= MARKER_SIZE / 2f
					&& Math.abs(screenY(p) + (0.5f - marker.anchorV) * MARKER_SIZE - y) <= MARKER_SIZE / 2f) {
				if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(marker)) {
					marker.showInfoWindow();
				}
				return;
			}
		}
		if (map.mapClickListener != null) {
			map.mapClickListener.onMapClick(new LatLng(map.center.latitude - (y - getHeight() / 2.0) * map.degreesPerPixel,
					map.center.longitude + (x - getWidth() / 2.0) * map.degreesPerPixel));
		}
	}
}

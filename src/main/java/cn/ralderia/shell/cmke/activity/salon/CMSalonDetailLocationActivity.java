/*
 * Shows on an AMap map where a salon takes place and, when saved coordinates exist, where the user
 * is. onCreate reads the article from the "detail" extra and turns its lbsX and lbsY into the
 * salon position. It then drops a pin titled with the hold address, opens the pin's info window,
 * styles the my-location layer and installs a MapLocationSource. showUserLocation runs when the
 * map finishes loading and when that source activates, and frames both points in one camera move.
 * Host lifecycle calls are forwarded to the MapView.
 */
package cn.ralderia.shell.cmke.activity.salon;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AnimationHelper;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class CMSalonDetailLocationActivity extends CMRootActivity implements AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, AMap.OnMarkerDragListener {

	private MapView mapView;
	private AMap map;

	/**
	 * Fallback salon position, used when the intent carries no detail article; otherwise onCreate
	 * replaces it.
	 */
	private LatLng location = new LatLng(23.1212, 114.232);
	private Marker selectedMarker;

	private AppsArticle article = null;

	/**
	 * Shared by both info-window views. A marker without a title, such as the salon pin when no
	 * article arrived, gets empty text.
	 */
	private static void bindMarkerTitle(Marker marker, View view) {
		String title = marker.getTitle();
		TextView titleView = (TextView) view.findViewById(R.id.title);
		if (title != null) {
			SpannableString titleText = new SpannableString(title);
			titleView.setText(titleText);
		} else {
			titleView.setText("");
		}
	}

	// 显示当前用户位置，以及沙龙位置
	public final void showUserLocation() {
		// Coordinates are stored as strings with "0.0" as the default, so a user with no saved
		// position parses to 0 and only the salon point goes into the bounds.
		String lati = (String) PrefsUtil.getPref(this, "UserLocationLatitude", "0.0", 5);
		String lngi = (String) PrefsUtil.getPref(this, "UserLocationLongitude", "0.0", 5);
		double latitude = AppUtils.toDoubleOrZero(lati);
		double longitude = AppUtils.toDoubleOrZero(lngi);
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		// A coordinate of exactly 0 counts as unknown, so a saved point on the equator or the
		// prime meridian is treated as no position.
		if(latitude != 0 && longitude !=0){
			LatLng locate = new LatLng(latitude, longitude);
			// The options carry no position, so setPosition places this centered marker after it
			// has been added.
			this.map.addMarker(new MarkerOptions().title("我的位置").anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker))
					.perspective(false).draggable(false)).setPosition(locate);
			builder.include(new LatLng(latitude, longitude));
			builder.include(this.location);
		}else{
			builder.include(this.location);
		}
		final LatLngBounds bounds = builder.build();
		// With padding 0 the bounds reach the view edges; when only the salon is included, the
		// bounds shrink to that single point.
		this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
	}

	@Override
	public View getInfoContents(Marker marker) {
		View view = this.getLayoutInflater().inflate(R.layout.activity_salon_detail_custom_info_contents, null);
		bindMarkerTitle(marker, view);
		return view;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		View view = this.getLayoutInflater().inflate(R.layout.activity_salon_detail_custom_info_window, null);
		bindMarkerTitle(marker, view);
		AnimationHelper.startScaleAnimation(this, view);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_salon_detail_marker_activity);
		// Both the extras bundle and its "detail" entry are checked. A launch without them keeps
		// the fallback location and a null article.
		if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("detail") != null) {
			this.article = (AppsArticle) this.getIntent().getExtras().get("detail");
			// lbsX is used as the latitude and lbsY as the longitude.
			String latitude = this.article.getLbsX();
			String longitude = this.article.getLbsY();
			this.location = new LatLng(AppUtils.toDouble(latitude), AppUtils.toDouble(longitude));
		}
		this.mapView = (MapView) this.findViewById(R.id.map);
		this.mapView.onCreate(savedInstanceState);
		if (this.map == null) {
			// Each listener, and the info-window adapter, is this activity, which implements all
			// of those interfaces.
			this.map = this.mapView.getMap();
			final LatLng location = this.location;
			this.map.setOnMarkerDragListener(this);
			this.map.setOnMapLoadedListener(this);
			this.map.setOnMarkerClickListener(this);
			this.map.setOnInfoWindowClickListener(this);
			this.map.setInfoWindowAdapter(this);
			this.map.setOnMapClickListener(this);

			String holdAddress = this.article != null ? this.article.getcHoldAddress() : null;
			// Anchor (0.5, 1) puts the pin's bottom center on the coordinate, unlike the centered
			// user marker.
			MarkerOptions options = new MarkerOptions().position(location).title(holdAddress).anchor(0.5F, 1F)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.red_pin)).perspective(false).draggable(false);
			this.selectedMarker = this.map.addMarker(options);
			this.selectedMarker.showInfoWindow();

			MyLocationStyle style = new MyLocationStyle();
			style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
			style.strokeColor(Color.BLACK);
			style.radiusFillColor(Color.argb(100, 0, 0, 180));
			style.strokeWidth(0.1F);
			this.map.setMyLocationStyle(style);
			this.map.getUiSettings().setCompassEnabled(true);
			this.map.getUiSettings().setScaleControlsEnabled(true);
			this.map.getUiSettings().setMyLocationButtonEnabled(true);
			this.map.setMyLocationEnabled(true);

			// With this source in place, enabling the location layer calls showUserLocation
			// instead of passing a position to the map.
			this.map.setLocationSource(new MapLocationSource(this));
		}

		this.initBackListener(false);
		this.setNavigationBarTitle(R.string.apps_main_salon_position_title);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each lifecycle callback relays to the MapView after the superclass call; onCreate also
		// hands the MapView the saved state.
		this.mapView.onDestroy();
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
	}

	@Override
	public void onMapClick(LatLng point) {
		if (this.selectedMarker != null) {
			this.selectedMarker.hideInfoWindow();
		}
	}

	@Override
	public void onMapLoaded() {
		this.showUserLocation();
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning true consumes the click, so this camera pan and showInfoWindow replace the
		// map's default handling.
		this.map.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
		marker.showInfoWindow();
		return true;
	}

	@Override
	public void onMarkerDrag(Marker marker) {
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
	}

	@Override
	public void onPause() {
		super.onPause();
		this.mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.mapView.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		this.mapView.onSaveInstanceState(outState);
	}
}

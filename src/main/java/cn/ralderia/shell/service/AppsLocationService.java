package cn.ralderia.shell.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import cn.ralderia.shell.cmke.util.PrefsUtil;

/**
 * Stores the device's last known position as "UserLocationLatitude"/"UserLocationLongitude",
 * which the visit report sends, then stops. Without a position (or the permission) nothing is
 * stored and the report sends zeros.
 */
public class AppsLocationService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location == null) location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location != null) {
				PrefsUtil.putPref(this, "UserLocationLatitude", String.valueOf(location.getLatitude()), 5);
				PrefsUtil.putPref(this, "UserLocationLongitude", String.valueOf(location.getLongitude()), 5);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

/*
 * Singleton that reports a visit by posting device, app and location details as a form with one
 * shared HttpRequester. reportVisit ignores the reply; reportVisitWithCallback routes it through
 * VisitResponseHandler and ConfigResponseHandler, which apply server config. The static context is
 * replaced on each getInstance call and is read by those handlers, so getInstance must run before
 * either report method.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VisitorReporter {
    /**
     * Holds the Context from the latest getInstance call; package-visible so the response handlers
     * can use it.
     */
    static Context context;

    private static VisitorReporter instance;

    private static HttpRequester httpClient = null;

    private List pendingList = new ArrayList();

    private static boolean started = false;

    private VisitorReporter() {
    }

    public static VisitorReporter getInstance(Context context) {
        // Set outside the lock on every call, so the last caller's Context wins.
        VisitorReporter.context = context;
        // The lock is the one interned literal, shared by all callers; the HttpRequester is built
        // once, with the first caller's Context.
        synchronized ("AppsPushBand") {
            if (instance == null) {
                instance = new VisitorReporter();
                httpClient = new HttpRequester(VisitorReporter.context);
            }
        }
        return instance;
    }

    public final void reportVisit() {
        String latitude = (String) PrefsUtil.getPref(context, "UserLocationLatitude", "0.0", 5);
        String longitude = (String) PrefsUtil.getPref(context, "UserLocationLongitude", "0.0", 5);

        String serialNumber = "";
        String model = "";
        String sdkVersion = "";
        String release = "";
        try {
            // Inside the try, a failure leaves the remaining values as empty strings;
            // Build.VERSION.SDK is the API level as a string.
            serialNumber = Settings.Secure.getString(context.getContentResolver(), "android_id");
            model = Build.MODEL;
            release = Build.VERSION.RELEASE;
            sdkVersion = Build.VERSION.SDK;
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        Map params = new HashMap();
        params.put("version", AppUtils.getString2(context, R.string.app_version));

        params.put("token", DeviceUtil.getInstance().getDeviceId(context));
        DeviceUtil.getInstance();
        params.put("platform", "Android");
        params.put("system", sdkVersion);
        params.put("systemName", release);
        params.put("model", model);

        // Sent as "0.0" unless both stored coordinates are non-zero, e.g. stored "31.2" and "0.0"
        // send "0.0" for both.
        params.put("latitude", "0.0");
        params.put("longitude", "0.0");
        params.put("serialNumber", serialNumber);
        params.put("memberId", LoginSession.getCurrentMemberId(context));

        if ((AppUtils.toDoubleOrZero(latitude) != 0.0f)
                && (AppUtils.toDoubleOrZero(longitude) != 0.0f)) {
            params.put("latitude", latitude);
            params.put("longitude", longitude);
        }

        String userlocation_cityname = (String) PrefsUtil.getPref(context, "UserLocationCity", "", 5);
        params.put("area", userlocation_cityname);

        String jsonString = params + " -----";
        // The reply goes to a listener with empty handlers, so the server's config is never
        // applied on this path.
        httpClient.postForm(new IgnoringHttpCallback(this), "visitor/common/vistor/visit.htm", params, "activeAction");
    }

    public final void reportVisitWithCallback(ResultCallback resultCallback) {
        // With no context the call does nothing and resultCallback is never invoked.
        if (VisitorReporter.context != null) {
            String latitude = (String) PrefsUtil.getPref(VisitorReporter.context, "UserLocationLatitude", "0.0", 5);
            String longitude = (String) PrefsUtil.getPref(VisitorReporter.context, "UserLocationLongitude", "0.0", 5);

            String serialNumber = "";
            String model = "";
            String sdkVersion = "";
            String release = "";
            try {
                serialNumber = Settings.Secure.getString(VisitorReporter.context.getContentResolver(), "android_id");
                model = Build.MODEL;
                release = Build.VERSION.RELEASE;
                sdkVersion = Build.VERSION.SDK;
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            Map params = new HashMap();

            params.put("version", AppUtils.getString2(VisitorReporter.context, R.string.app_version));
            params.put("token", DeviceUtil.getInstance().getDeviceId(VisitorReporter.context));
            DeviceUtil.getInstance();
            params.put("platform", "Android");
            params.put("system", sdkVersion);
            params.put("systemName", release);
            params.put("model", model);
            params.put("serialNumber", serialNumber);
            params.put("memberId", LoginSession.getCurrentMemberId(VisitorReporter.context));

            // Unlike reportVisit, latitude and longitude are left out entirely when either is
            // zero.
            if ((AppUtils.toDoubleOrZero(latitude) != 0.0f) && (AppUtils.toDoubleOrZero(longitude) != 0.0f)) {
                params.put("latitude", latitude);
                params.put("longitude", longitude);
            }

            String userlocation_cityname = (String) PrefsUtil.getPref(VisitorReporter.context, "UserLocationCity", "", 5);
            params.put("area", userlocation_cityname);

            String jsonString = params + " -----";
            // The reply is parsed, applied as config and then passed to resultCallback; a failed
            // request passes null.
            httpClient.postForm(new VisitResponseHandler(this, resultCallback), "visitor/common/vistor/visit.htm",
                    params, "activeAction");
        }
    }

}

/*
 * Starts HydraSdk when the process starts and again whenever the connection settings change. It
 * reads the backend host and carrier id from one private preferences file. saveConnectionSettings
 * writes or clears those two values, then restarts the SDK so that it uses them.
 */
package com.free.vpn.proxy.unblock.melonvpn;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

public class MainApplication extends Application {

  /**
   * startHydraSdk and saveConnectionSettings both rely on this one file name and the same two key
   * strings. They must stay in step.
   */
  public SharedPreferences getPrefs() {
    return getSharedPreferences("NORTHGHOST_SHAREDPREFS", MODE_PRIVATE);
  }

  public void startHydraSdk() {
    SharedPreferences prefs = getPrefs();



    // Missing keys fall back to built-in defaults, so the SDK always gets a host and a carrier id,
    // even before any setting is saved.
    String storedHost = prefs.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://backend.northghost.com");
    ClientInfo clientInfo = ClientInfo.newBuilder()
        .d(storedHost)
        .f(prefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", "YOUR_CARRIER_ID"))
        .e();

    NotificationConfig notificationConfig = NotificationConfig.newBuilder()
        .title(getResources().getString(R.string.app_name_main))
        .build();

    HydraSdk.M(2);
    HydraSdk.z(
        this,
        clientInfo,
        notificationConfig,
        HydraSDKConfig.newBuilder().d(true).b(true).c(false).a()
    );
  }

  public void saveConnectionSettings(String hostname, String carrierId) {
    // An empty or null argument removes its key rather than storing an empty string. The next
    // start then falls back to the default.
    SharedPreferences prefs = getPrefs();

    (TextUtils.isEmpty(hostname) ? prefs.edit().remove("com.northghost.afvclient.STORED_HOST_KEY") :
        prefs.edit().putString("com.northghost.afvclient.STORED_HOST_KEY", hostname) )
        .apply();

    (TextUtils.isEmpty(carrierId) ? prefs.edit().remove("com.northghost.afvclient.CARRIER_ID_KEY") :
        prefs.edit().putString("com.northghost.afvclient.CARRIER_ID_KEY", carrierId) )
        .apply();

    // apply updates the in-memory preferences at once, so startHydraSdk reads the new values even
    // if the disk writes are still pending.
    startHydraSdk();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    startHydraSdk();
  }
}

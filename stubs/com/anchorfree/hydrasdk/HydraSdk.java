// Hydra VPN SDK stand-in: it logs its setup and hands the service helper a transport factory.
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.util.Log;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.hydrasdk.vpnservice.j2;
import com.anchorfree.hydrasdk.vpnservice.o2.a_2;

public class HydraSdk {
    private static int logLevel = Log.INFO;

    public static void M(int level) {
        logLevel = level;
    }

    /**
     * Only logs and installs a factory of empty transports; the config is ignored.
     */
    public static void z(Context context, ClientInfo clientInfo, NotificationConfig notificationConfig,
                         HydraSDKConfig config) {
        Log.println(logLevel, "HydraSdk", "init host=" + clientInfo.host + " carrier=" + clientInfo.carrierId
                + " title=" + notificationConfig.title);
        a_2.a = (h, serviceContext, vpnService) -> new j2(h);
    }
}

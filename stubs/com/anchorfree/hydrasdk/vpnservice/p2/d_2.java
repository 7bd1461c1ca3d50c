// Hydra VPN SDK stand-in: gives the service's settings.
package com.anchorfree.hydrasdk.vpnservice.p2;

import android.content.Context;

public class d_2 {
    public static a_2 a(Context context) {
        return new a_2();
    }
}

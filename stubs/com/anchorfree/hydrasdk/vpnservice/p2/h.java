// Hydra VPN SDK stand-in: the VPN service with its settings, which the stand-in does not use.
package com.anchorfree.hydrasdk.vpnservice.p2;

import android.net.VpnService;

public class h {
    public h(VpnService vpnService, a_2 settings) {
    }
}

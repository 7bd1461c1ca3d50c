// Hydra VPN SDK stand-in: the transport factory.
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.net.VpnService;

import com.anchorfree.hydrasdk.vpnservice.j2;
import com.anchorfree.hydrasdk.vpnservice.p2.h;

public interface c0 {
    j2 create(h h, Context context, VpnService vpnService);
}

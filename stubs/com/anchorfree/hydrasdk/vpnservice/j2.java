// Hydra VPN SDK stand-in: a transport, which carries nothing here.
package com.anchorfree.hydrasdk.vpnservice;

import com.anchorfree.hydrasdk.vpnservice.p2.h;

public class j2 {
    public j2(h h) {
    }
}

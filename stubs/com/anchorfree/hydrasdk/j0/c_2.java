// Hydra VPN SDK stand-in: a transport's wrapper.
package com.anchorfree.hydrasdk.j0;

import com.anchorfree.hydrasdk.vpnservice.j2;

public class c_2 {
    public final j2 a;

    public c_2(j2 a) {
        this.a = a;
    }
}

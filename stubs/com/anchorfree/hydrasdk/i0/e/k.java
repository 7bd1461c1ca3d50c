// Hydra VPN SDK stand-in: holds the socket protector.
package com.anchorfree.hydrasdk.i0.e;

import android.content.Context;

public class k {
    public final r a;

    private k(r a) {
        this.a = a;
    }

    public static k c(Context context, r protector) {
        return new k(protector);
    }
}

/*
 * Hands a VpnService to the SDK's tunnel objects. The constructor stores the service in the static
 * field b and builds the j2 held in d. The other methods return objects built around that service
 * or that j2. The static field a must be set before any instance is made, because the constructor
 * passes it to c.a.e.b.a_2.c.
 */
package com.anchorfree.hydrasdk.vpnservice.o2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.VpnService;

import com.anchorfree.hydrasdk.c0;
import com.anchorfree.hydrasdk.i0.e.k;
import com.anchorfree.hydrasdk.i0.e.r;
import com.anchorfree.hydrasdk.j0.c_2;
import com.anchorfree.hydrasdk.vpnservice.j2;
import com.anchorfree.hydrasdk.vpnservice.p2.d_2;
import com.anchorfree.hydrasdk.vpnservice.p2.h;

import java.net.DatagramSocket;
import java.net.Socket;

public class a_2 {
    public static c0 a;
    @SuppressLint("StaticFieldLeak")
    public static VpnService b;
    private final j2 d;
    private final Context context;

    public a_2(VpnService vpnService) {
        this.context = vpnService.getApplicationContext();
        // This must run before d() is called below, because d() reads the static b.
        a_2.b = vpnService;
        this.d = c.a.e.b.a_2
                .c(a)
                .create(d(), context, vpnService);
    }

    private com.anchorfree.hydrasdk.vpnservice.p2.a_2 b() {
        return d_2.a(context);
    }

    private h d() {
        return new h(c.a.e.b.a_2.c(b), b());
    }

    public k a() {
        // Each override forwards a TCP socket, a UDP socket or a raw descriptor to protect. Each
        // one reads the static b when it is called, not when this object is built.
        return k.c(context, new r() {
            @Override
            public boolean g(Socket socket) {
                return c.a.e.b.a_2.c(a_2.b).protect(socket);
            }

            @Override
            public boolean h(DatagramSocket socket) {
                return c.a.e.b.a_2.c(a_2.b).protect(socket);
            }

            @Override
            public boolean f(int i) {
                return c.a.e.b.a_2.c(a_2.b).protect(i);
            }
        });
    }

    public c_2 c() {
        return new c_2(d);
    }

    public j2 e() {
        return this.d;
    }
}

// Hydra VPN SDK stand-in: a socket protector.
package com.anchorfree.hydrasdk.i0.e;

import java.net.DatagramSocket;
import java.net.Socket;

public interface r {
    boolean g(Socket socket);

    boolean h(DatagramSocket socket);

    boolean f(int fd);
}

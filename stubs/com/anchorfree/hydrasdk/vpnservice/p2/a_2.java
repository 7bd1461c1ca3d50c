// Hydra VPN SDK stand-in: the service's settings.
package com.anchorfree.hydrasdk.vpnservice.p2;

public class a_2 {
}

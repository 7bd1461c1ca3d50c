// Hydra VPN SDK stand-in: the backend host and carrier id, built in place.
package com.anchorfree.hydrasdk.api;

public class ClientInfo {
    public String host, carrierId;

    public static ClientInfo newBuilder() {
        return new ClientInfo();
    }

    public ClientInfo d(String host) {
        this.host = host;
        return this;
    }

    public ClientInfo f(String carrierId) {
        this.carrierId = carrierId;
        return this;
    }

    public ClientInfo e() {
        return this;
    }
}

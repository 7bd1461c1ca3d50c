// Hydra VPN SDK stand-in: the VPN notification's title, built in place.
package com.anchorfree.hydrasdk.vpnservice.connectivity;

public class NotificationConfig {
    public String title;

    public static NotificationConfig newBuilder() {
        return new NotificationConfig();
    }

    public NotificationConfig title(String title) {
        this.title = title;
        return this;
    }

    public NotificationConfig build() {
        return this;
    }
}

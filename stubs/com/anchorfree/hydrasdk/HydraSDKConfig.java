// Hydra VPN SDK stand-in: its settings, which the stand-in keeps no use for.
package com.anchorfree.hydrasdk;

public class HydraSDKConfig {
    public static HydraSDKConfig newBuilder() {
        return new HydraSDKConfig();
    }

    public HydraSDKConfig d(boolean value) {
        return this;
    }

    public HydraSDKConfig b(boolean value) {
        return this;
    }

    public HydraSDKConfig c(boolean value) {
        return this;
    }

    public HydraSDKConfig a() {
        return this;
    }
}

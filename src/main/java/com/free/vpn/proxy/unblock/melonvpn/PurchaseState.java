/*
 * Process-wide purchase flags shared across activities; nothing here persists them.
 */
package com.free.vpn.proxy.unblock.melonvpn;

public class PurchaseState {
    public static boolean purchased = false;
    public static boolean purchasePending = false;
    public static String purchaseType;
    public static String adFreeSku = "noads";
}

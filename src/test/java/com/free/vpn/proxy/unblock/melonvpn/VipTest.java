/*
 * Robolectric tests of the VIP screen's purchase flow against the billing class c_2 and a local
 * SignupServer. setPaid switches c_2's private static flag by reflection, and the app's HTTP calls
 * are routed to the server through the http.proxyHost and http.proxyPort system properties. Static
 * fields and system properties outlive a test, so reset restores them after every test. click is
 * the synchronisation point: it presses a button and waits for the toast that ends the action.
 */
package com.free.vpn.proxy.unblock.melonvpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import signup.SignupServer;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Set only by the test that registers purchases; it stays null otherwise, and reset checks for
     * that.
     */
    private SignupServer server;

    // The billing stand-in answers unpaid; only a test switches it to paid.
    private static void setPaid(boolean paid) throws Exception {
        // The field is private and static, so it is made accessible and set with a null target;
        // renaming it in c_2 makes this throw NoSuchFieldException.
        Field field = c.c.a.a.a.c_2.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(null, paid);
    }

    @After
    public void reset() throws Exception {
        setPaid(false);
        PurchaseState.purchased = false;
        // Clearing the proxy host is enough to stop routing; the port property is left set but
        // goes unused without a host.
        System.clearProperty("http.proxyHost");
        if (server != null) server.stop();
    }

    /**
     * Waits for the first toast for at most 200 rounds of 25 ms, which is 5 s, idling the main
     * looper each round so that work posted from background threads runs; the reset beforehand
     * keeps an earlier toast from ending the wait.
     */
    private static void click(VIPActivity vip, int id, String expectedToast) throws InterruptedException {
        ShadowToast.reset();
        vip.findViewById(id).performClick();
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
    }

    private String registered() {
        // The record is keyed by the name field, which the app is expected to fill with the
        // ANDROID_ID that the test sets to "device-1".
        return server.records.get("device-1").get("date") + " " + server.records.get("device-1").get("type");
    }

    @Test
    public void vipScreenWaitsForBillingThenEndsUnpaid() throws Exception {
        // After create() alone, the ready callbacks that c_2 posts to the main looper have not
        // run, so the first click is expected to find billing not initialized.
        ActivityController<VIPActivity> controller = Robolectric.buildActivity(VIPActivity.class).create();
        click(controller.get(), R.id.Month, "Billing not initialized.");
        controller.start().resume().visible();
        // The error code 1 is c_2.USER_CANCELED, which the unpaid purchase path reports.
        click(controller.get(), R.id.Month, "onBillingError: 1");
        // The purchase type is recorded with the "old," prefix before the billing result arrives.
        assertEquals("old,month", PurchaseState.purchaseType);
        click(controller.get(), R.id.Year, "onBillingError: 1");
        assertEquals("old,year", PurchaseState.purchaseType);
    }

    @Test
    public void leavingTheScreenReleasesBilling() {
        // Destroying right after create must drop the ready callbacks that are still pending, so
        // no toast appears once the looper runs them.
        Robolectric.buildActivity(VIPActivity.class).create().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void paidPurchasesRegisterWithTheSignupServer() throws Exception {
        setPaid(true);
        // Port 0 lets the system pick a free port, which port() then reads back.
        server = new SignupServer(0);
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        VIPActivity vip = Robolectric.setupActivity(VIPActivity.class);
        Settings.Secure.putString(vip.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        PurchaseState.purchasePending = true;
        click(vip, R.id.Month, "Purchased Successfully");
        // A monthly purchase registers an end date 30 days ahead; buying yearly under the same
        // name replaces the record with one a year ahead.
        assertEquals(LocalDate.now().plusDays(30) + " old,month", registered());
        assertTrue(PurchaseState.purchased && !PurchaseState.purchasePending);
        click(vip, R.id.Month, "Purchased Successfully");
        click(vip, R.id.Year, "Purchased Successfully");
        assertEquals(LocalDate.now().plusYears(1) + " old,year", registered());

        // A new screen is expected to read the owned products, hide lableone, show the monthly
        // price, and log every SKU that the earlier clicks made owned.
        VIPActivity again = Robolectric.setupActivity(VIPActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, again.findViewById(R.id.lableone).getVisibility());
        assertEquals("$4/Month", ((TextView) again.findViewById(R.id.textone)).getText().toString());
        String logs = ShadowLog.getLogsForTag("iabv3").toString();
        for (String sku : new String[] {"melonvpn00", "melonvpn01", "melonvpn02"})
            assertTrue(logs.contains("Owned Managed Product: " + sku));

        server.stop();
        // Clearing the reference stops reset from stopping the server a second time; with the
        // server gone, registration fails and the screen is expected to toast "failed".
        server = null;
        click(again, R.id.Year, "failed");
    }
}

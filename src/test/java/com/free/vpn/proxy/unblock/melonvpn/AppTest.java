/*
 * Robolectric tests that drive the app's real screens and check their effects. SDK setup is read
 * back from the log under one tag, and screen changes are read from the next started intent.
 * Splash tests advance the main looper's clock past the two-second wait and check the stored "ok"
 * flag that marks the intro as seen. A VpnService subclass records the protect calls so that
 * socket protection can be checked.
 */
package com.free.vpn.proxy.unblock.melonvpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.anchorfree.hydrasdk.i0.e.r;
import com.anchorfree.hydrasdk.vpnservice.o2.a_2;
import com.free.vpn.proxy.unblock.melonvpn.activity.MainActivity;

import java.net.DatagramSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * This is the init line expected when the app starts with no saved settings, and again after
     * saving with both fields empty.
     */
    private static final String DEFAULTS = "init host=https://backend.northghost.com carrier=YOUR_CARRIER_ID title=VPN Proxy";

    /**
     * Only the last entry is read, because every save logs a new init line; if nothing was logged
     * under the tag, logs.get(-1) throws.
     */
    private static String lastSdkInit() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HydraSdk");
        return logs.get(logs.size() - 1).msg;
    }

    private static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started screens in order; when no screen was started, getComponent is called on null
        // and throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appStartInitialisesTheSdkWithTheDefaults() {
        // Robolectric creates the application before each test, so the init at app start has
        // already logged by the time this line runs.
        assertEquals(DEFAULTS, lastSdkInit());
    }

    @Test
    public void mainScreenOpensFaqAndVipAndSavesConnectionSettings() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.faq).performClick();
        assertEquals(FAQActivity.class.getName(), nextScreen(main));
        main.findViewById(R.id.vip).performClick();
        assertEquals(VIPActivity.class.getName(), nextScreen(main));

        EditText host = main.findViewById(R.id.host), carrierId = main.findViewById(R.id.carrierId);
        host.setText("https://vpn.test");
        carrierId.setText("carrier-7");
        main.findViewById(R.id.save).performClick();
        assertEquals("init host=https://vpn.test carrier=carrier-7 title=VPN Proxy", lastSdkInit());
        host.setText("");
        carrierId.setText("");
        main.findViewById(R.id.save).performClick();
        // Saving empty fields must fall back to the same defaults as a fresh start.
        assertEquals(DEFAULTS, lastSdkInit());
    }

    @Test
    public void faqListsTheQuestionsAndToastsATappedAnswer() {
        ExpandableListView list = Robolectric.setupActivity(FAQActivity.class).findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        Map<String, List<String>> faqs = FaqData.getFaqs();
        assertEquals(faqs.size(), adapter.getGroupCount());
        // Group 2 is used, so the FAQ data needs at least three questions; the adapter's title at
        // that position must be a key of getFaqs.
        String question = (String) adapter.getGroup(2), answer = faqs.get(question).get(0);

        list.expandGroup(2);
        // expandGroup only requests a layout, so idling the main looper lays out the new child
        // rows before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The packed position (group 2, child 0) is turned into a flat row index; subtracting the
        // first visible position gives the index among the attached child views, which getChildAt
        // counts from the top of the screen.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0));
        TextView answerRow = (TextView) list.getChildAt(row - list.getFirstVisiblePosition());
        assertEquals(answer, answerRow.getText().toString());
        list.performItemClick(answerRow, row, 0);
        // FAQActivity is expected to toast the question and the answer joined by " -> ".
        assertEquals(question + " -> " + answer, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Records each protect call instead of passing it to the platform, and returns true because
     * ArrayList.add always does; the int overload boxes its value, so the list can be compared
     * with Arrays.asList(..., 7).
     */
    public static class ProtectingVpn extends VpnService {
        final List<Object> protectedSockets = new ArrayList<>();

        @Override public boolean protect(Socket socket) { return protectedSockets.add(socket); }
        @Override public boolean protect(DatagramSocket socket) { return protectedSockets.add(socket); }
        @Override public boolean protect(int socket) { return protectedSockets.add(socket); }
    }

    @Test
    public void serviceHelperBuildsItsTransportAndProtectsSocketsThroughTheService() throws Exception {
        ProtectingVpn vpn = Robolectric.setupService(ProtectingVpn.class);
        // The test asserts that e() returns the very object held in c().a, and that the protector
        // from a().a forwards all three protect overloads to this service in call order.
        a_2 helper = new a_2(vpn);
        assertSame(helper.e(), helper.c().a);
        r protector = helper.a().a;
        Socket socket = new Socket();
        // A null address creates an unbound DatagramSocket, so no port is taken.
        DatagramSocket datagramSocket = new DatagramSocket(null);
        assertTrue(protector.g(socket) && protector.h(datagramSocket) && protector.f(7));
        assertEquals(Arrays.asList(socket, datagramSocket, 7), vpn.protectedSockets);
    }

    private static Splash splashAfterTwoSeconds() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        // The splash acts only after two seconds, and idleFor runs the main-looper tasks that fall
        // due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    private static void assertMainOpened(Splash splash) {
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertEquals("ok", new PrefsStore(splash).getText("ok"));
    }

    @Test
    public void firstStartStepsThroughTheIntroThenOpensMain() {
        Splash splash = splashAfterTwoSeconds();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.Intro).getVisibility());
        View page = splash.findViewById(R.id.Image);
        // The four Next clicks step the page background through intro2 to intro5, and the fifth
        // click opens the main screen.
        for (int intro : new int[] {R.drawable.intro2, R.drawable.intro3, R.drawable.intro4, R.drawable.intro5}) {
            splash.findViewById(R.id.Next).performClick();
            assertEquals(intro, shadowOf(page.getBackground()).getCreatedFromResId());
        }
        assertEquals("", new PrefsStore(splash).getText("ok"));
        splash.findViewById(R.id.Next).performClick();
        assertMainOpened(splash);
    }

    @Test
    public void skipOpensMainAtOnce() {
        Splash splash = splashAfterTwoSeconds();
        splash.findViewById(R.id.Skip).performClick();
        assertMainOpened(splash);
    }

    @Test
    public void laterStartGoesStraightToMain() {
        // A first splash instance is used only to write the flag into the app's preferences before
        // the measured start.
        new PrefsStore(Robolectric.setupActivity(Splash.class)).saveText("ok", "ok");
        Splash splash = splashAfterTwoSeconds();
        assertEquals(View.GONE, splash.findViewById(R.id.Intro).getVisibility());
        assertMainOpened(splash);
    }

    @Test
    public void leavingWithinTwoSecondsOpensNothing() {
        // The activity is sent back, paused, stopped and destroyed before the two seconds pass,
        // and the test expects that no screen is started afterwards.
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        new PrefsStore(controller.get()).saveText("ok", "ok");
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void noNetworkShowsTheDialogWhoseButtonClosesTheSplash() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        // A null active network makes the splash's check find no connection, so after the delay it
        // shows the dialog, whose button must finish the splash.
        shadowOf(splash.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}

/*
 * Robolectric tests of the call flow against a local HTTP server on port 8080, started once for
 * the class. Before each test, the user Ann with id 7 is saved in both stores, SearchActivity is
 * created and CallService is started. Setup then waits until the server records status "1" for
 * user 7, and the service is destroyed after each test. waitFor polls while idling the main
 * looper, because Retrofit delivers its callbacks through the main thread.
 */
package calleria.strangersvideocall.findgrilfriendvideocall;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.quickblox.messages.QBPushNotifications;
import com.quickblox.messages.services.SubscribeService;
import com.quickblox.users.model.QBUser;
import com.quickblox.videochat.webrtc.*;
import com.quickblox.videochat.webrtc.QBRTCSession.State;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import calleria.strangersvideocall.findgrilfriendvideocall.aKt.*;
import calleria.strangersvideocall.findgrilfriendvideocall.srvc.*;
import common.InterstitialListener;
import data.*;
import prefs.PrefsHolder;
import server.ApiServer;
import util.SessionManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * Static, so one server serves every test in the class.
     */
    static HttpServer server;
    ActivityController<SearchActivity> controller;
    SearchActivity search;
    ServiceController<CallService> calls;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(8080);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void signInAndSearch() throws Exception {
        // The statuses live on the server across tests, so they are cleared before each one.
        ApiServer.statuses.clear();
        QBUser user = new QBUser("Ann");
        user.setId(7);
        PrefsHolder.getInstance().saveQbUser(user);
        // The DataStore userId is the string form of the QuickBlox id 7.
        PrefUtils.setUserId("7", app.AppContext.get());
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        search = controller.get();
        calls = Robolectric.buildService(CallService.class).create();
        waitFor(() -> "1".equals(ApiServer.statuses.get("7")));
    }

    @After
    public void stopCalls() {
        calls.destroy();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 polls of 20 ms give a limit of about five seconds. Each poll idles the looper so
        // queued callbacks can run.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test if the limit passed without the condition holding.
        assertTrue(condition.getAsBoolean());
    }

    static String text(CallActivity call) {
        return ((TextView) call.findViewById(R.id.tvOpponent)).getText().toString();
    }

    @Test
    public void startTellsWhenNobodyIsOnlineThenCallsAStrangerAndHangUpEndsTheCall() throws Exception {
        // commit is synchronous, so the 1500 bitrate is saved before the call is set up. The test
        // later expects QBRTCMediaConfig to carry it.
        PreferenceManager.getDefaultSharedPreferences(search).edit().putInt("start_bitrate", 1500).commit();
        search.startLayout.performClick();
        assertEquals(View.VISIBLE, search.progressView.getVisibility());
        assertEquals(search.getString(R.string.searching), search.searchText.getText().toString());
        // No other user is online yet, so the first search must end with nobody_online.
        waitFor(() -> search.getString(R.string.nobody_online).equals(search.searchText.getText().toString()));
        assertEquals(View.GONE, search.progressView.getVisibility());

        // Marking user 42 online on the server lets the second search find it.
        ApiServer.statuses.put("42", "1");
        search.startLayout.performClick();
        // The call must go out as a push to user 42 carrying Ann's name.
        waitFor(() -> QBPushNotifications.outbox.contains("[42]: Ann is calling"));
        QBRTCSession session = SessionManager.getInstance(search).getSession();
        // The call screen is built from the intent that SearchActivity started.
        CallActivity call = Robolectric.buildActivity(CallActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals(State.STARTED, session.state);
        assertEquals("Calling 42", text(call));
        assertEquals(1500, QBRTCMediaConfig.videoStartBitrate);
        // Hanging up must close the session, clear it from SessionManager and finish the screen.
        call.findViewById(R.id.btnHangUp).performClick();
        assertEquals(State.CLOSED, session.state);
        assertNull(SessionManager.getInstance(call).getSession());
        assertTrue(call.isFinishing());
    }

    @Test
    public void aFailedInterstitialLoadIsCountedAndRetriedUntilOneLoads() {
        // Failure count 1 schedules a retry after 1000 << 1 = 2000 ms. Idling two seconds runs
        // that retry, and the successful load resets the count to 0.
        new InterstitialListener(search).onAdLoadFailed("unit", 204);
        assertEquals(1, search.pendingCount);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, search.pendingCount);
    }

    @Test
    public void incomingCallWhileSearchingIsAcceptedOnTheCallScreen() {
        QBRTCSession session = new QBRTCSession(42, Collections.singletonList(7));
        QBRTCClient.getInstance(search).deliver(session);
        assertSame(session, SessionManager.getInstance(search).getSession());
        // The launch intent reaches the existing search screen as a new intent. That screen then
        // starts the call screen, which must accept the session.
        controller.newIntent(shadowOf(search).getNextStartedActivity());
        CallActivity call = Robolectric.buildActivity(CallActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals(State.ACCEPTED, session.state);
        assertEquals("Call from 42", text(call));
    }

    @Test
    public void backLeavesTheSearchAndLaterCallsAreRejected() throws Exception {
        // Leaving the search must mark the user busy, drop the push subscription, stop CallService
        // and report status "0".
        search.onBackPressed();
        assertTrue(DataStore.getInstance(search).prefs.getBoolean("BUSY", false));
        assertFalse(SubscribeService.subscribed);
        assertEquals(CallService.class.getName(), shadowOf(search).getNextStoppedService().getComponent().getClassName());
        waitFor(() -> "0".equals(ApiServer.statuses.get("7")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must still be showing when the screen finishes at 300 ms, and must be closed
        // by 900 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(search.isFinishing());
        assertTrue(dialog.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(dialog.isShowing());

        QBRTCSession late = new QBRTCSession(42, Collections.singletonList(7));
        QBRTCClient.getInstance(search).deliver(late);
        // A session arriving after leaving must end REJECTED, which ListenerSupport does when no
        // listener is set.
        assertEquals(State.REJECTED, late.state);
    }

    @Test
    public void removingTheTaskReportsOffline() throws Exception {
        // onTaskRemoved is called directly with no intent, as happens when the app's task is
        // removed.
        Robolectric.buildService(WatchService.class).create().get().onTaskRemoved(null);
        waitFor(() -> "0".equals(ApiServer.statuses.get("7")));
        // Destroying the search screen must clear App.callEvents.listener, so later calls are
        // rejected.
        controller.destroy();
        assertNull(App.callEvents.listener);
    }
}

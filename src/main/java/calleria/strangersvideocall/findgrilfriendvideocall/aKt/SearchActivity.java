/*
 * Waiting screen for video calls. It registers itself as the app-wide call listener, sends status
 * "1" to the server on each resume and "0" on back press, and hands every call to CallActivity.
 * Outgoing calls go through startCall, which builds a QuickBlox video session with one opponent,
 * stores it in the shared SessionManager, pushes a notice to that opponent and opens CallActivity.
 * Incoming calls come in through launch with isRunForCall true. onCreate or onNewIntent then opens
 * CallActivity only if SessionManager already holds a session. The screen also loads an
 * interstitial and an MREC ad.
 */
package calleria.strangersvideocall.findgrilfriendvideocall.aKt;

import util.CallPushSender;
import util.SessionManager;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.quickblox.messages.services.SubscribeService;
import com.quickblox.users.model.QBUser;
import com.quickblox.videochat.webrtc.QBRTCClient;
import com.quickblox.videochat.webrtc.QBRTCSession;
import com.quickblox.videochat.webrtc.QBRTCTypes;
import com.wang.avi.AVLoadingIndicatorView;

import data.PrefUtils;

import java.util.ArrayList;

import api.ApiClient;

import listener.CallSessionListener;
import listener.ListenerSupport;

import calleria.strangersvideocall.findgrilfriendvideocall.App;
import calleria.strangersvideocall.findgrilfriendvideocall.R;
import calleria.strangersvideocall.findgrilfriendvideocall.srvc.CallService;
import calleria.strangersvideocall.findgrilfriendvideocall.srvc.WatchService;

import common.BaseCallActivity;
import common.StartClickListener;
import common.BackPressRunnable;
import common.DialogRunnable;
import common.InterstitialListener;
import common.MrecAdListener;

public class SearchActivity extends BaseCallActivity implements CallSessionListener {
    /**
     * Read from userPrefs in onCreate. startCall uses its full name as the caller name in the
     * push, so it must be non-null before a call starts.
     */
    public QBUser currentUser;
    /**
     * Stays false when the intent has no extras. onNewIntent rewrites it for each later intent
     * that carries extras.
     */
    public boolean isRunForCall;
    public LinearLayout startLayout;
    public SessionManager sessionManager;
    public AVLoadingIndicatorView progressView;
    public TextView searchText;
    public static final int DEFAULT_VALUE = 0;
    public int pendingCount;

    @Override
    public void onBackPressed() {
        // The listener is detached first so call events stop reaching this screen while it tears
        // down.
        App.callEvents.listener = null;
        // BUSY is set true here and set back to false at the end of onCreate.
        PrefUtils.putBoolean("BUSY", true, this);
        setStatus("0");
        SubscribeService.unSubscribeFromPushes(this);
        CallService.stop(this);
        Dialog dialog = new Dialog(this, R.style.UploadDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mediatore_dialoge);
        dialog.setCancelable(true);
        dialog.show();
        // The two runnables fire 300 ms and 900 ms after the dialog is shown, so the dialog stays
        // up across the first step.
        new Handler().postDelayed(new BackPressRunnable(this), 300L);
        new Handler().postDelayed(new DialogRunnable(dialog), 900L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag goes on before the content is set, so the screen does not sleep
        // while waiting for a match.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching);
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S), so older devices
        // skip the request. It uses request code 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 2);
        }

        adsLayout = findViewById(R.id.linearAds);
        LinearLayout bannerAdsLayout = findViewById(R.id.linearBannerbottomAds);
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
        interstitialAd.setListener(new InterstitialListener(this));
        interstitialAd.loadAd();
        // The MREC view is added to adsLayout before loading, and MrecAdListener receives that
        // same layout.
        bannerAd = new MaxAdView("YOUR_MREC_AD_UNIT_ID", MaxAdFormat.MREC, this);
        // MREC size is 300 x 250 dp converted to pixels.
        int widthPx = AppLovinSdkUtils.dpToPx(this, 300);
        int heightPx = AppLovinSdkUtils.dpToPx(this, 250);
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));
        bannerAd.setListener(new MrecAdListener(adsLayout));
        adsLayout.addView(bannerAd);
        bannerAd.loadAd();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Cleared again in onBackPressed and onDestroy.
        App.callEvents.listener = this;

        // Without extras, isRunForCall keeps its default of false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.isRunForCall = extras.getBoolean("isRunForCall");
        }

        currentUser = userPrefs.getQbUser();

        sessionManager = SessionManager.getInstance(getApplicationContext());

        initSession();

        startLayout = findViewById(R.id.linearStart);

        progressView = findViewById(R.id.stylishProgress);

        searchText = findViewById(R.id.tvSearch);

        startLayout.setOnClickListener(new StartClickListener(this));

        // An incoming-call launch opens CallActivity only when a session is already stored.
        // Otherwise the search screen just stays up.
        if (this.isRunForCall && this.sessionManager.getSession() != null) {
            CallActivity.start(this, true);
        }

        startService(new Intent(this, WatchService.class));

        ListenerSupport.init(this);

        // This runs last, so the user is marked not busy only after the listener, views and
        // services are in place.
        PrefUtils.putBoolean("BUSY", false, this);
    }

    /**
     * opponentId must parse as an integer, or Integer.valueOf throws NumberFormatException. For
     * example, "123" gives the list [123], and that list is used both for the session and for the
     * push.
     */
    public static void startCall(SearchActivity activity, String opponentId) {
        ArrayList<Integer> opponentsList = new ArrayList<>();
        opponentsList.add(Integer.valueOf(opponentId));

        QBRTCSession session = QBRTCClient.getInstance(activity.getApplicationContext()).createNewSessionWithOpponents(opponentsList, QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO);

        // The session is stored before CallActivity starts. This is the same SessionManager the
        // isRunForCall path checks.
        SessionManager.getInstance(activity).setSession(session);

        CallPushSender.send(opponentsList, activity.currentUser.getFullName());
        CallActivity.start(activity, false);
    }

    /**
     * NEW_TASK allows starting from a non-activity context. REORDER_TO_FRONT brings a running
     * instance forward, and in that case the extra arrives in onNewIntent instead of onCreate.
     */
    public static void launch(Context context, boolean isRunForCall) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("isRunForCall", isRunForCall);
        context.startActivity(intent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without extras leaves isRunForCall as it was.
        if (intent.getExtras() != null) {
            this.isRunForCall = intent.getExtras().getBoolean("isRunForCall");
            // get the true value here to launch an activity to handle it appropriately
            if (this.isRunForCall && this.sessionManager.getSession() != null) {
                CallActivity.start(this, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The listener is cleared only if it still points here, so a newer instance that
        // registered itself is not detached.
        if (App.callEvents.listener == this) {
            App.callEvents.listener = null;
        }
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
        setStatus("1");
    }

    /**
     * The update is enqueued, so it runs off the main thread. StatusCallback receives the result
     * and drops it.
     */
    public void setStatus(String value) {
        ApiClient.getInstance().getService().updateStatus(PrefUtils.getUserId(this), value).enqueue(new StatusCallback());
    }

    /**
     * The ad fields are created and loaded in onCreate. They stay null before that.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxAdView bannerAd;
    public LinearLayout adsLayout;

}

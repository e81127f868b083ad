/*
 * Robolectric tests of the screens before a call: splash, sign-in, terms pages, settings and the
 * video bitrate preference. Each test builds its activity through open, then drives it by clicking
 * views and checks started intents, toasts, dialogs and saved preferences. Delayed work is reached
 * by advancing the paused main looper with idle or idleFor. The splash test also sleeps the real
 * thread first.
 */
package calleria.strangersvideocall.findgrilfriendvideocall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quickblox.users.model.QBUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;

import calleria.strangersvideocall.findgrilfriendvideocall.aKt.*;
import calleria.strangersvideocall.findgrilfriendvideocall.vw.SeekBarPreference;
import data.PrefUtils;
import prefs.PrefsHolder;
import util.AppSingletons;

import static android.content.pm.PackageManager.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * setup takes the activity through create, start, resume and becoming visible, so the returned
     * screen is already showing its views.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void splashClearsStoresAsksPermissionsAndOpensSignIn() throws Exception {
        // The check on AppSingletons.dataStore below reads the field again, so the splash must
        // assign it afresh.
        AppSingletons.prefsHolder = null;
        AppSingletons.dataStore = null;
        // Both stores are seeded so the test can see the splash clear them.
        PrefsHolder.getInstance().preferences.edit().putInt("id", 1).apply();
        PrefUtils.putBoolean("BUSY", true, app.AppContext.get());
        SplashActivity splash = open(SplashActivity.class, null);
        // The title is styled text. Its 17 characters, "friend video chat", are scanned for colour
        // spans, and each span must be white.
        Spanned text = (Spanned) ((TextView) splash.findViewById(R.id.textvideochat)).getText();
        assertEquals("friend video chat", text.toString());
        for (ForegroundColorSpan span : text.getSpans(0, 17, ForegroundColorSpan.class)) {
            assertEquals(Color.WHITE, span.getForegroundColor());
        }
        assertTrue(PrefsHolder.getInstance().preferences.getAll().isEmpty());
        assertFalse(AppSingletons.dataStore.prefs.contains("BUSY"));
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        // The four permissions go out in one request, matching BaseSplashActivity.
        assertEquals(4, asked.requestedPermissions.length);

        // A two-second real sleep plus four seconds of looper time lets the splash's delayed step
        // run. That step must start LoginActivity and finish the splash.
        Thread.sleep(2000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionsAreAskedAgainUntilAllFourAreGranted() throws Exception {
        SplashActivity splash = open(SplashActivity.class, null);
        splash.running = false;
        PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        // Robolectric records each permission request as a started intent, and a result fed to
        // that intent reaches onRequestPermissionsResult. The first pass denies the third
        // permission (-1). The second pass grants all four (0), answering the request that the
        // denial caused.
        for (int denied : new int[]{-1, 0}) {
            shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), -1, new Intent()
                    .putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, first.requestedPermissions)
                    .putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{0, 0, denied, 0}));
        }
        PermissionsRequest again = shadowOf(splash).getLastRequestedPermission();
        // A denial must cause a new request, again with code 1.
        assertNotSame(first, again);
        assertEquals(1, again.requestCode);
        // No screen may be opened after these answers.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Thread.sleep(300);
    }

    @Test
    public void signInSavesTheUserAndOpensSearchButNotWithAnEmptyName() {
        LoginActivity login = open(LoginActivity.class, null);
        // An empty name must set the enter_name error on the field and open nothing.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.enter_name), login.nameEdit.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Surrounding spaces are trimmed before saving, so " Ann " is stored as Ann.
        login.nameEdit.setText(" Ann ");
        login.findViewById(R.id.btnLogin).performClick();
        QBUser user = PrefsHolder.getInstance().getQbUser();
        assertEquals("Ann", user.getFullName());
        // The id saved in PrefsHolder and the userId string in DataStore must agree; for example,
        // id 5 is stored as "5".
        assertEquals(String.valueOf(user.getId()), PrefUtils.getUserId(login));
        assertEquals(SearchActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsAndPrivacyOpenTheirOwnPages() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // Each row pairs the clicked view with the title its page must show. pages holds the
        // matching asset file.
        int[][] rows = {{R.id.tvTerms, R.string.terms_and_condition}, {R.id.tvPrivacy, R.string.pp}};
        String[] pages = {"termsandcondition.html", "privacy.html"};
        for (int i = 0; i < 2; i++) {
            login.findViewById(rows[i][0]).performClick();
            TermsActivity page = open(TermsActivity.class, shadowOf(login).getNextStartedActivity());
            assertEquals(login.getString(rows[i][1]), page.titleView.getText().toString());
            // Each page must load its file from the app's assets. Opening that asset afterwards
            // also proves the file is bundled.
            assertEquals("file:///android_asset/" + pages[i], shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
            page.getAssets().open(pages[i]).close();
            // The close icon must finish the page.
            page.findViewById(R.id.iv_close).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void settingsRowsWorkOnlineAndOffline() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.tvSettings).performClick();
        SettingsActivity settings = open(SettingsActivity.class, shadowOf(login).getNextStartedActivity());
        ShadowActivity screen = shadowOf(settings);
        // The rate row must open the store listing for this app's package name.
        String store = "https://play.google.com/store/apps/details?id=" + settings.getPackageName();
        settings.videoSettingsText.performClick();
        assertEquals(VideoSettingsActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        settings.shareText.performClick();
        // No app handles sharing under Robolectric, so the screen must show the noapp_available
        // toast.
        assertEquals(settings.getString(R.string.noapp_available), ShadowToast.getTextOfLatestToast());
        settings.rateText.performClick();
        assertEquals(store, screen.getNextStartedActivity().getDataString());
        settings.privacyText.performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        ((AlertDialog) policy).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The AlertDialog posts its dismiss after the button click, so the looper must run before
        // the dialog reads as closed.
        shadowOf(getMainLooper()).idle();
        assertFalse(policy.isShowing());

        // Clearing the active network makes the device count as offline.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (View row : new View[]{settings.rateText, settings.moreAppsText, settings.privacyText}) {
            // Counting toasts before and after each click proves each click adds exactly one
            // connection toast.
            int toasts = ShadowToast.shownToastCount();
            row.performClick();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void bitrateAbove2000ToastsAndResetsZeroResetsQuietlyOthersStay() {
        VideoSettingsActivity screen = open(VideoSettingsActivity.class, null);
        SeekBarPreference bitrate = (SeekBarPreference) screen.prefsFragment.findPreference(screen.bitrateKey);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        // Each case is {value set, value stored and shown, total toasts so far}. 2500 is above
        // 2000, so it becomes 1000 with one toast. 0 also becomes 1000 but adds no toast, and 1500
        // is kept.
        int[][] cases = {{2500, 1000, 1}, {0, 1000, 1}, {1500, 1500, 1}};
        for (int[] c : cases) {
            bitrate.setValue(c[0]);
            assertEquals(c[1], prefs.getInt(screen.bitrateKey, 0));
            assertEquals(String.valueOf(c[1]), bitrate.getSummary());
            assertEquals(c[2], ShadowToast.shownToastCount());
        }
        // The only toast is the max_value message from the 2500 case.
        assertEquals(screen.getString(R.string.max_value), ShadowToast.getTextOfLatestToast());
    }
}

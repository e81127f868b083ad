/*
 * Settings menu with five text rows that share one click handler, which switches on the view id.
 * Video settings opens VideoSettingsActivity, and share sends a text/plain ACTION_SEND carrying
 * this app's store link. Privacy policy loads a remote page in a WebView inside a dialog. Rate and
 * more-apps open store pages with ACTION_VIEW. The privacy, rate and more-apps actions first check
 * connectivity and show a toast when offline. Share and more-apps also check that some app can
 * handle the intent.
 */
package calleria.strangersvideocall.findgrilfriendvideocall.aKt;

import util.AgreeClickListener;
import util.CancelClickListener;
import util.NetworkUtils;
import util.PolicyWebViewClient;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import calleria.strangersvideocall.findgrilfriendvideocall.R;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView videoSettingsText;
    public TextView shareText;
    public TextView rateText;
    public TextView moreAppsText;
    public TextView privacyText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No title and fullscreen are set before super.onCreate, since window features
        // must precede content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        NetworkUtils.isConnected( this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what lets the up arrow show. Its navigation click
        // is routed to onBackPressed.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));

        toolbar.setTitle(getString(R.string.settings));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsActivity.this.onBackPressed();
            }
        });
        this.videoSettingsText =  findViewById(R.id.textVideoSettings);
        this.shareText =  findViewById(R.id.textShareApp);
        this.rateText =  findViewById(R.id.textRateUs);
        this.moreAppsText =  findViewById(R.id.textMoreApps);

        this.privacyText =  findViewById(R.id.textPrivacyPolicy);

        this.videoSettingsText.setOnClickListener(this);
        this.shareText.setOnClickListener(this);
        this.rateText.setOnClickListener(this);
        this.moreAppsText.setOnClickListener(this);
        this.privacyText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids that match no case are ignored.
        switch (v.getId()) {
            case R.id.textPrivacyPolicy:
                showPrivacyPolicy();
                break;
            case R.id.textVideoSettings:
                showVideoSettings();
                break;
            case R.id.textShareApp:
                showShareApp();
                break;
            case R.id.textRateUs:
                rateUs();
                break;
            case R.id.textMoreApps:
                moreApps();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
    }

    private void showPrivacyPolicy() {
        // The page is remote, so the dialog is only built when NetworkUtils reports a connection.
        // Offline, only a toast appears.
        if (NetworkUtils.isConnected(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Privacy Policy");


            // The WebView is created in code and becomes the dialog's whole content through
            // setView.
            WebView wv = new WebView(this);
            wv.loadUrl("https://docs.google.com/document/d/YOUR_PRIVACY_POLICY_DOC_ID/edit?usp=sharing");
            wv.setWebViewClient(new PolicyWebViewClient());

            builder.setView(wv);
            builder.setNegativeButton("Cancel", new CancelClickListener());

            builder.setPositiveButton("Agree", new AgreeClickListener());
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }
        Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
    }


    private void showVideoSettings() {
        startActivity(new Intent(this, VideoSettingsActivity.class));
    }

    private void showShareApp() {
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        // The text is sharetext1, a space, app_name, sharetext2, then the store URL with
        // getPackageName() appended as the id value.
        shareIntent.putExtra("android.intent.extra.TEXT", getString(R.string.sharetext1) + " " +
                getString(R.string.app_name) + getString(R.string.sharetext2) + "https://play.google.com/store/apps/details?id=".concat(String.valueOf(getPackageName())));
        shareIntent.setType("text/plain");
        // If no app matches the intent, startActivity would throw ActivityNotFoundException, so a
        // toast is shown instead.
        if (getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            startActivity(shareIntent);
        } else {
            Toast.makeText(this, getString(R.string.noapp_available), Toast.LENGTH_SHORT).show();
        }
    }

    private void rateUs() {
        // Opens the store listing for this package with ACTION_VIEW, but only when connected.
        if (NetworkUtils.isConnected(this)) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void moreApps() {
        if (NetworkUtils.isConnected(this)) {
            // Opens a store developer page. Both the connectivity check and the handler check must
            // pass before it starts.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
            if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.noapp_available), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows a bundled HTML page in a WebView, with a title that matches. The terms page shows when
 * isTerm is true, the privacy page when it is false. The close button goes back.
 */
package calleria.strangersvideocall.findgrilfriendvideocall.aKt;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import calleria.strangersvideocall.findgrilfriendvideocall.R;

public class TermsActivity extends AppCompatActivity {
    public boolean isTerm = true;
    public TextView titleView;

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);

        titleView =  findViewById(R.id.tv_title);
        // An intent with no extras keeps isTerm true and shows the terms. Extras without an isTerm
        // key make getBoolean return false, which shows the privacy page.
        if (getIntent().getExtras() != null) {
            isTerm = getIntent().getExtras().getBoolean("isTerm");
        }
        if (isTerm) {
          titleView.setText(this.getResources().getString(R.string.terms_and_condition));
            WebView webView = findViewById(R.id.webview);
            webView.loadUrl("file:///android_asset/termsandcondition.html");
        } else {
            titleView.setText(this.getResources().getString(R.string.pp));
            WebView webView = findViewById(R.id.webview);
            webView.loadUrl("file:///android_asset/privacy.html");
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

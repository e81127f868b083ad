/*
 * Login screen. The button signs in a user by the trimmed name, saves the user and its id, and
 * opens the search screen. The other links open the terms page, the privacy page or the settings
 * screen.
 */
package calleria.strangersvideocall.findgrilfriendvideocall.aKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import data.PrefUtils;

import prefs.PrefsHolder;

import calleria.strangersvideocall.findgrilfriendvideocall.R;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText nameEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        nameEdit = findViewById(R.id.etName);
        findViewById(R.id.btnLogin).setOnClickListener(this);
        findViewById(R.id.tvTerms).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvSettings).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                signIn();
                break;
            case R.id.tvTerms:
            case R.id.tvPrivacy:
                // Terms and privacy share TermsActivity, and isTerm is true only for the terms
                // link.
                startActivity(new Intent(this, TermsActivity.class).putExtra("isTerm", v.getId() == R.id.tvTerms));
                break;
            case R.id.tvSettings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
    }

    private void signIn() {
        String name = nameEdit.getText().toString().trim();
        // A blank or whitespace-only name sets an error on the field and stops before any sign-in.
        if (name.isEmpty()) {
            nameEdit.setError(getString(R.string.enter_name));
            return;
        }
        QBUser user = QBUsers.signIn(new QBUser(name));
        PrefsHolder.getInstance().saveQbUser(user);
        // The id is stored as a decimal string, which SearchActivity later sends as user_id in its
        // status updates.
        PrefUtils.setUserId(String.valueOf(user.getId()), this);
        // Launched with isRunForCall false, so the search screen does not open the call screen on
        // arrival.
        SearchActivity.launch(this, false);
    }
}

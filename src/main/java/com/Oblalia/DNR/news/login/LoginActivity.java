/*
 * Checks the stored preferences first and goes straight to select_post_type when an email is
 * saved. Otherwise it shows a form that requires a non-empty trimmed email and password, saves the
 * email and moves on. openPosting finishes this activity, so Back from posting does not return to
 * the form.
 */
package com.Oblalia.DNR.news.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.postadd.select_post_type;

/**
 * The gate in front of posting. No sign-in server is named, so none is called: the email is kept
 * in select_post_type.PREFS_NAME, and while it is there select_post_type opens at once.
 */
public class LoginActivity extends AppCompatActivity {

    private SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the same preferences file that select_post_type names, so both read the same
        // "email" entry.
        settings = getSharedPreferences(select_post_type.PREFS_NAME, MODE_PRIVATE);
        if (settings.getString("email", null) != null) {
            openPosting();
            // Returns before setContentView, so the form is never inflated when an email is
            // stored.
            return;
        }
        setContentView(R.layout.activity_login);
        final EditText inputEmail = findViewById(R.id.login_email);
        final EditText inputPassword = findViewById(R.id.login_password);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = inputEmail.getText().toString().trim();
                String password = inputPassword.getText().toString().trim();
                if (!email.isEmpty() && !password.isEmpty()) {
                    // commit writes synchronously, so the email is saved before the next screen
                    // starts. The password is not stored.
                    settings.edit().putString("email", email).commit();
                    openPosting();
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter the credentials!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void openPosting() {
        startActivity(new Intent(this, select_post_type.class));
        finish();
    }
}

/*
 * Offers three choices: the classified button opens Post_classi_add, the matrimonial button starts
 * this same screen again, and logout wipes the stored login preferences before opening
 * LoginActivity. Both navigation buttons first check Util.isConnected and only show a toast when
 * offline. Every navigation finishes this activity, so it is not left underneath the next screen.
 */
package com.Oblalia.DNR.news.postadd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.login.LoginActivity;
import com.Oblalia.DNR.news.news.Util;

public class select_post_type extends Activity {
    private static final String TAG = select_post_type.class.getSimpleName();
    private Button classi,metri,logout;
    private EditText inputEmail;
    private EditText inputPassword;
    private ProgressDialog pDialog;

    private ProgressDialog mProgressDialog;
    /**
     * Name of the shared preferences file that logout clears; other code using the same name reads
     * the same store.
     */
    public static final String PREFS_NAME = "LoginPrefs";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_type_add_activity);

        classi = findViewById(R.id.btnClassified);
        metri = findViewById(R.id.btnMetrimonial);
        logout = findViewById(R.id.btnLog_out);
        classi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isConnected(select_post_type.this)) {
                    Intent i = new Intent(getApplicationContext(), Post_classi_add.class);
                    startActivity(i);
                    finish();
                } else {

                    Toast.makeText(select_post_type.this, "No Internet Connection", Toast.LENGTH_SHORT).show();

                }
            }
        });
        metri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isConnected(select_post_type.this)) {
                    // Starts a fresh copy of this activity and finishes the current one.
                    Intent i = new Intent(getApplicationContext(), select_post_type.class);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(select_post_type.this, "No Internet Connection", Toast.LENGTH_SHORT).show();

                }
            }
        });
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // clear removes every key in the file and commit writes synchronously, so the
                // login data is gone before LoginActivity starts.
                editor.clear().commit();
                Intent i = new Intent(select_post_type.this,LoginActivity.class);
                startActivity(i);
                finish();
            }
        });
    }


    /**
     * Checking isShowing first keeps a repeated call from showing the dialog twice; hideDialog
     * guards its dismiss the same way.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }





}

/*
 * Collects a classified post (a type chosen in a spinner, a title, a description, a contact and a
 * picked date) and sends it to the server. onCreate wires the views: the spinner listener keeps
 * user_type, the date field opens DatePickerFragment, and onDateSet turns a chosen date into a
 * display string and date_formate. The save button checks the inputs and calls savePost. savePost
 * shows a progress dialog, sends each value as a GET parameter through CallService, and reads a
 * "message" per returned record to decide whether to clear the form. Back always returns to
 * MainActivity.
 */
package com.Oblalia.DNR.news.postadd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.Oblalia.DNR.news.HeadURL;
import com.Oblalia.DNR.news.MainActivity;
import com.Oblalia.DNR.news.R;
import com.Oblalia.DNR.news.news.CallService;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Post_classi_add extends AppCompatActivity {
    private static final String TAG = "Event_Service_Fragment";
    private Spinner spinner1, spinner2, spinner_stalist;
    private Button btnSave;
    private Button btnLinkToLogin;
    private EditText title,decription,contact,date;
    private ProgressDialog pDialog;
    AutoCompleteTextView autoCompleteTextView;
    public List<String> spotlist = new ArrayList<String>();
    /**
     * Empty until a non-placeholder spinner entry is picked; the save button refuses to proceed
     * while it is empty.
     */
    public String user_type = "";
    public String station_name = "";
    public String station_position = "";
    /**
     * Year-month-day text sent as date2; it is empty until a date is set, and the save check does
     * not require it, so a post may go out with an empty date.
     */
    public String date_formate = "";

    List<String> spotline;
    List<String> stalist;
    private DialogFragment fragment;
    public int adapter_position;
    private ProgressDialog mProgressDialog;
    ArrayAdapter<String> adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_classi);

        title= findViewById(R.id.classi_post_title);
            decription = findViewById(R.id.classi_post_desc);
            contact = findViewById(R.id.classi_post_contact);
        date = findViewById(R.id.classi_post_date);

        btnSave = findViewById(R.id.btnSave_classi);
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the shown text is cleared here; date_formate keeps its previous value until
                // a new date is set or clearData runs.
                date.setText("");
                showDatePickerDialog();
            }
        });
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        stalist = new ArrayList<String>();

        spinner1 = findViewById(R.id.spinner_classi_posttype);
        // The listener is built after spinner1 is found, so its first_item field can capture the
        // spinner's current selection at that moment.
        spinner1.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Trimming first means surrounding spaces neither satisfy the empty checks nor
                // count toward the contact length.
                String titleText = title.getText().toString().trim();
                String descriptionText = decription.getText().toString().trim();
                String contactText = contact.getText().toString().trim();
                // the contact number must have exactly 10 digits
                if (!titleText.isEmpty() && !descriptionText.isEmpty() && !contactText.isEmpty() && !user_type.isEmpty() && contactText.length() == 10) {
                    savePost(Post_classi_add.this, titleText, descriptionText, contactText,user_type);
                } else {

                    Toast.makeText(getApplicationContext(),
                            "Please enter your valid details!", Toast.LENGTH_LONG)
                            .show();
                }

            }



    });

    }


    public class CustomOnItemSelectedListener  implements AdapterView.OnItemSelectedListener {
        /**
         * Captured once when the listener object is created, which is normally while the spinner
         * still shows its first entry.
         */
        String first_item = String.valueOf(spinner1.getSelectedItem());
        // the first (placeholder) entry leaves the post type unset
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // Compares by text, so any later entry with the same text as the first also clears the
            // type.
            if (first_item.equals(String.valueOf(spinner1.getSelectedItem()))) {
                user_type="";
            }
            else {
                // The position is sent as text, so picking the third entry gives user_type "2".
                user_type = String.valueOf(pos);
            }
                    }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }
    private void showDatePickerDialog() {
        // One fragment instance is kept and shown again on each tap.
        if (fragment == null) {
            fragment = new DatePickerFragment();
        }
        fragment.show(getSupportFragmentManager(), "datePicker");
    }
    /**
     * month arrives zero-based as in Calendar, so month 0 becomes 1 in both strings. Display is
     * day-month-year and date_formate is year-month-day, and neither is zero-padded.
     */
    public void onDateSet(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        if (year == c.get(Calendar.YEAR) && month == c.get(Calendar.MONTH) && day == c.get(Calendar.DAY_OF_MONTH)) {

            date.setText(day + "-" + (month + 1) + "-" + year);
            date_formate = year + "-" + (month + 1) + "-" + day;

        } else {
            date.setText(day + "-" + (month + 1) + "-" + year);
            date_formate = year + "-" + (month + 1) + "-" + day;
        }
    }
    /**
     * The key is in the URL and the values go in requestParams, which encodes each one.
     */
    private void savePost(Context mContext, final String titleText, final String descriptionText, final String contactText,final String user_type) {
        RequestParams requestParams = new RequestParams();
        // ProgressDialog.show already displays the dialog; the next call leaves it showing, and
        // setCancelable(true) lets the user dismiss it with back.
        mProgressDialog = ProgressDialog.show(mContext, "", "Loading...", true);
        mProgressDialog.show();
        mProgressDialog.setCancelable(true);

        // Make RESTful webservice call using AsyncHttpClient object
        final String Url = HeadURL.BASE_URL + "Save_classi_post_data" + "?key=" + HeadURL.BASE_KEY;
        // Here user_type is the parameter passed from the click handler, which hides the field of
        // the same name.
        requestParams.put("type", user_type);
        requestParams.put("title", titleText);
        requestParams.put("description", descriptionText);
        requestParams.put("contact", contactText);
        // date_formate is read from the field, not passed in, so whatever date was last set goes
        // with the request.
        requestParams.put("date2", date_formate);
        System.out.println("URL "+Url);


        CallService.get(Url, requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The check matters because a cancelable dialog may already have been dismissed by
                // the user.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                System.out.println("DataResponse: Success");
                String response = CallService.getResponse(TAG, "sendDataToWebsite - success", Url, requestParams, responseBody, headers, statusCode, null);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply wraps a JSON array inside the string member "response", so it is
                    // parsed twice.
                    String responceString = jsonObject.getString("response");
                    JSONArray jArray = new JSONArray(responceString);
                    for (int val = 0; val < jArray.length(); val++) {
                        JSONObject jsonobject = (JSONObject) jArray.get(val);
                        // optString gives an empty string when "message" is missing, which takes
                        // the success branch.
                        String res = jsonobject.optString("message");
                        // Each record shows its own toast, and any record not reporting "Fail"
                        // clears the form.
                        if (res.equals("Fail")) {
                            Toast.makeText(Post_classi_add.this, "Please try again", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(Post_classi_add.this, "Data Save Successfully", Toast.LENGTH_SHORT).show();
                            clearData();
                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }






            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure the dialog closes, the user is told to retry and the activity
                // finishes; finish does not stop the logging lines below from running.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                System.out.println("DataResponse: Fail");
                Toast.makeText(Post_classi_add.this, "Sorry Connection is slow  Try Again", Toast.LENGTH_SHORT).show();

               finish();
                String response = CallService.getResponse(TAG, "sendDataToWebsite - fails", Url, requestParams, responseBody, headers, statusCode, error);
                System.out.println("DataResponse: " + response);
            }
        });

    }

    /**
     * Resets the text fields and date_formate but not the spinner or user_type, so a following
     * post keeps the same type.
     */
    private void clearData() {
        title.setText("");
        decription.setText("");
        contact.setText("");
        date.setText("");
        date_formate = "";
    }
    /**
     * Replaces the default back behaviour: opens MainActivity as a new screen and closes this one.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(this, MainActivity.class);
        startActivity(in);
        finish();
    }
}

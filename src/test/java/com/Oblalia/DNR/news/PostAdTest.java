package com.Oblalia.DNR.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.Oblalia.DNR.news.classified.Classfied;
import com.Oblalia.DNR.news.login.LoginActivity;
import com.Oblalia.DNR.news.postadd.Post_classi_add;
import com.Oblalia.DNR.news.postadd.select_post_type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PostAdTest extends ServerBase {

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The form with its fields filled and the type at spinner position type. */
    private Post_classi_add form(int type, String contact) throws Exception {
        final Post_classi_add form = Robolectric.buildActivity(Post_classi_add.class).setup().get();
        fill(form, R.id.classi_post_title, "Cook wanted");
        fill(form, R.id.classi_post_desc, "Hotel job");
        fill(form, R.id.classi_post_contact, contact);
        ((Spinner) form.findViewById(R.id.spinner_classi_posttype)).setSelection(type);
        waitFor(() -> form.user_type.equals(type == 0 ? "" : String.valueOf(type)));
        return form;
    }

    private void save(Post_classi_add form, String toast) throws Exception {
        form.findViewById(R.id.btnSave_classi).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginGateOpensPostingAndLogoutClearsIt() throws Exception {
        Activity classfied = Robolectric.buildActivity(Classfied.class).setup().get();
        classfied.findViewById(R.id.btn_post_ad).performClick();
        assertEquals(LoginActivity.class.getName(), next(classfied).getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.login_email, "a@b.in");
        login.findViewById(R.id.btnLogin).performClick();
        assertNull(next(login));
        assertEquals("Please enter the credentials!", ShadowToast.getTextOfLatestToast());
        fill(login, R.id.login_password, "secret");
        login.findViewById(R.id.btnLogin).performClick();
        SharedPreferences prefs = login.getSharedPreferences(select_post_type.PREFS_NAME, 0);
        assertEquals("a@b.in", prefs.getString("email", null));
        assertEquals(select_post_type.class.getName(), next(login).getComponent().getClassName());

        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(select_post_type.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());

        Activity chooser = Robolectric.buildActivity(select_post_type.class).setup().get();
        chooser.findViewById(R.id.btnClassified).performClick();
        assertEquals(Post_classi_add.class.getName(), next(chooser).getComponent().getClassName());
        ConnectivityManager cm = (ConnectivityManager) chooser.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        chooser.findViewById(R.id.btnClassified).performClick();
        assertNull(next(chooser));
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());

        chooser.findViewById(R.id.btnLog_out).performClick();
        assertTrue(prefs.getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), next(chooser).getComponent().getClassName());
    }

    @Test
    public void savedAdIsSentClearedAndListedOnItsPage() throws Exception {
        Post_classi_add form = form(2, "9876543210");
        fill(form, R.id.classi_post_title, "Cook & helper #2");
        form.findViewById(R.id.classi_post_date).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditText date = form.findViewById(R.id.classi_post_date);
        waitFor(() -> date.getText().length() > 0);
        assertEquals("5-1-2027", date.getText().toString());

        save(form, "Data Save Successfully");
        assertEquals("/news/index.php/admin/WEBSERVICE/Save_classi_post_data?key=YOUR_SERVICE_KEY&contact=9876543210"
                + "&description=Hotel+job&date2=2027-1-5&type=2&title=Cook+%26+helper+%232", server.requests.get(0));
        for (int id : new int[]{R.id.classi_post_title, R.id.classi_post_desc, R.id.classi_post_contact, R.id.classi_post_date}) {
            assertEquals("", ((EditText) form.findViewById(id)).getText().toString());
        }

        Classfied classfied = Robolectric.buildActivity(Classfied.class).setup().get();
        assertEquals(Arrays.asList("Cook & helper #2 | Hotel job | 9876543210"), ClassifiedTest.posts((RecyclerView) page(classfied, R.id.classified_pager, 1), 1));
    }

    @Test
    public void invalidDetailsSendNothing() throws Exception {
        save(form(2, "987654321"), "Please enter your valid details!");
        ShadowToast.reset();
        save(form(0, "9876543210"), "Please enter your valid details!");
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void failAnswerAndUnreachableServerAreShown() throws Exception {
        HeadURL.BASE_KEY = "WRONG_KEY";
        Post_classi_add form = form(1, "9876543210");
        save(form, "Please try again");
        assertEquals("Cook wanted", ((EditText) form.findViewById(R.id.classi_post_title)).getText().toString());

        try (ServerSocket closed = new ServerSocket(0)) {
            HeadURL.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        form = form(1, "9876543210");
        save(form, "Sorry Connection is slow  Try Again");
        assertTrue(form.isFinishing());
    }
}

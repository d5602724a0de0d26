/*
 * Tests the contact and support screens by clicking the button that opens each one on its real
 * caller, a guide or Consult, and then building the started intent as an activity. Mail is checked
 * by unwrapping the chooser that a form starts and reading the ACTION_SEND intent inside it. The
 * tests share GuideTest's static helpers and the application's preferences, so each test first
 * writes the preference values it depends on.
 */
package com.example.main.mobilephonedatarecoveryadvisor;

import static com.example.main.mobilephonedatarecoveryadvisor.GuideTest.assertStarts;
import static com.example.main.mobilephonedatarecoveryadvisor.GuideTest.lost;
import static com.example.main.mobilephonedatarecoveryadvisor.GuideTest.next;
import static com.example.main.mobilephonedatarecoveryadvisor.GuideTest.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.example.main.mobilephonedatarecoveryadvisor.contactus.Choose_Bussiness_support;
import com.example.main.mobilephonedatarecoveryadvisor.contactus.Data_Recovery;
import com.example.main.mobilephonedatarecoveryadvisor.contactus.Email_order_Details;
import com.example.main.mobilephonedatarecoveryadvisor.contactus.Enquiry_message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens that the guides and Consult open, each started as its caller starts it. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    /**
     * Clicks the caller's button, asserts that the next started intent targets the expected class,
     * then builds that class from the same intent, so the extras the caller set reach the new
     * screen.
     */
    static <T extends Activity> T open(Class<T> screen, Activity caller, int button) {
        caller.findViewById(button).performClick();
        Intent intent = next(caller);
        assertStarts(screen, intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Consult consult() {
        return Robolectric.buildActivity(Consult.class).setup().get();
    }

    /**
     * Fills the three fields and clicks send. Returns null when nothing was started, as when a
     * field is empty. Otherwise returns the inner mail intent after checking its action and
     * recipient.
     */
    static Intent send(Activity form, String name, String email, String details) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((EditText) form.findViewById(R.id.details)).setText(details);
        form.findViewById(R.id.send).performClick();
        Intent chooser = next(form);
        if (chooser == null) {
            return null;
        }
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@examplesoft.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        return mail;
    }

    @Test
    public void aboutShowsTheVersion() {
        Aboutus about = open(Aboutus.class, lost(1), R.id.about);
        assertEquals("Version 3.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void supportChoicesStoreTheirKeyAndOpenTheirScreen() {
        // Consult's btn3 opens the support chooser. Each choice is then checked by the key it
        // stores: 1 for data recovery and 3 for the enquiry. The website choice and Consult's btn4
        // both open the same site.
        Choose_Bussiness_support choose = open(Choose_Bussiness_support.class, consult(), R.id.btn3);
        open(Data_Recovery.class, choose, R.id.data_recovery);
        assertEquals(1, prefs("Choose").getInt("Choosekey", 0));
        open(Enquiry_message.class, choose, R.id.enquiry);
        assertEquals(3, prefs("Choose").getInt("Choosekey", 0));
        choose.findViewById(R.id.website).performClick();
        assertEquals(Uri.parse("https://www.vendor-site.example"), next(choose).getData());
        Consult consult = consult();
        consult.findViewById(R.id.btn4).performClick();
        assertEquals(Uri.parse("https://www.vendor-site.example"), next(consult).getData());
    }

    @Test
    public void dataRecoveryFormMailsTheRequestAndRefusesAnEmptyField() {
        // With an empty email the form refuses with a toast and starts no chooser. With all three
        // fields filled, the subject adds the source the guide stored, and the text lists the
        // fields in order under the details label.
        Data_Recovery form = open(Data_Recovery.class, lost(2), R.id.expert);
        assertNull(send(form, "Ann", "", "photos"));
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());

        Intent mail = send(form, "Ann", "ann@mail.example", "photos");
        assertEquals("Expert data recovery request from the recovery guide", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Name: Ann\nEmail: ann@mail.example\nWhat was lost: photos", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void enquiryFromConsultCarriesTheOrderId() {
        // The order id is stored before Consult opens the enquiry, so the form's more() can append
        // it. Opening from linearpro also stores key 4 and passes the extra "intent" 2.
        prefs("appuser").edit().putString("consult", "GPA.1").commit();
        Enquiry_message form = open(Enquiry_message.class, consult(), R.id.linearpro);
        assertEquals(4, prefs("Choose").getInt("Choosekey", 0));
        assertEquals(2, form.getIntent().getIntExtra("intent", 0));
        Intent mail = send(form, "Ann", "ann@mail.example", "When do we talk?");
        assertEquals("Enquiry from the consultation", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Name: Ann\nEmail: ann@mail.example\nMessage: When do we talk?\nConsultation order id: GPA.1",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void orderDetailsSendTheStoredIdOnly() {
        // A single space trims to empty, so the screen treats it as no order: send shows a toast
        // and starts nothing.
        prefs("appuser").edit().putString("consult", " ").commit();
        Email_order_Details details = open(Email_order_Details.class, consult(), R.id.btn2);
        details.findViewById(R.id.send).performClick();
        assertNull(next(details));
        assertEquals("There is no order number to send", ShadowToast.getTextOfLatestToast());

        prefs("appuser").edit().putString("consult", "GPA.1").commit();
        // The screen reads the id only when created, so it is reopened after the new id is stored.
        details = open(Email_order_Details.class, consult(), R.id.btn2);
        assertEquals("Your order id is: GPA.1", ((TextView) details.findViewById(R.id.order)).getText().toString());
        details.findViewById(R.id.send).performClick();
        Intent mail = next(details).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertArrayEquals(new String[]{"support@examplesoft.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("GPA.1"));
    }
}

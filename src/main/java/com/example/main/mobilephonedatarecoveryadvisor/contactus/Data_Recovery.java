package com.example.main.mobilephonedatarecoveryadvisor.contactus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.main.mobilephonedatarecoveryadvisor.R;

/**
 * The expert data recovery request: name, email and what was lost, mailed to the support team.
 * The subject names where the request came from, as stored in "Choose"/"Choosekey".
 */
public class Data_Recovery extends Activity {
    /**
     * Set in onCreate; send() runs only from the button, after they exist.
     */
    EditText name, email, details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_form);
        TextView title = findViewById(R.id.form_title);
        // Called from onCreate, so Enquiry_message's override names the form.
        title.setText(request());
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        details = findViewById(R.id.details);
        details.setHint(detailsLabel());
        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.send).setOnClickListener(view -> send());
    }

    /**
     * Enquiry_message overrides this, detailsLabel and more.
     */
    String request() {
        return "Expert data recovery request";
    }

    String detailsLabel() {
        return "What was lost";
    }

    /** Added to the end of the mail text. */
    String more() {
        return "";
    }

    void send() {
        String n = name.getText().toString().trim();
        String e = email.getText().toString().trim();
        String d = details.getText().toString().trim();
        // Values are trimmed, so a field of spaces counts as empty; nothing is sent then.
        if (n.isEmpty() || e.isEmpty() || d.isEmpty()) {
            Toast.makeText(this, "Please fill in every field", Toast.LENGTH_SHORT).show();
            return;
        }
        int key = getSharedPreferences("Choose", MODE_PRIVATE).getInt("Choosekey", 0);
        // The stored key indexes the array, so a key past its end throws. With key 2 the subject
        // reads "Expert data recovery request from the recovery guide".
        String source = getResources().getStringArray(R.array.request_sources)[key];
        sendToSupport(this, request() + " from the " + source,
                "Name: " + n + "\nEmail: " + e + "\n" + detailsLabel() + ": " + d + more());
    }

    /** The consultation order id stored in "appuser"/"consult"; Consult's " " and "" give "". */
    static String orderId(Activity activity) {
        // Trimmed, so an id of spaces counts as no id.
        return activity.getSharedPreferences("appuser", MODE_PRIVATE).getString("consult", "").trim();
    }

    /** Opens an email chooser for a mail to the support address. */
    static void sendToSupport(Activity activity, String subject, String text) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.support_email)});
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the person pick the mail app.
        activity.startActivity(Intent.createChooser(email, "send mail"));
    }
}

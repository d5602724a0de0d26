/*
 * Each support button does one of two things. It either stores a number in the "Choose"
 * preferences and then starts its form, or it opens the configured website in a viewer. The forms
 * later read that number to name where the request came from. Back only closes the screen.
 */
package com.example.main.mobilephonedatarecoveryadvisor.contactus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.example.main.mobilephonedatarecoveryadvisor.R;

/**
 * Lets the person choose the support they want. The choice is stored in "Choose"/"Choosekey"
 * before the request screen opens, which names it in the request.
 */
public class Choose_Bussiness_support extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bussiness_support);
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // Keys 1 and 3 are used by Data_Recovery.send as indexes into the request_sources array,
        // so each must stay a valid index there.
        findViewById(R.id.data_recovery).setOnClickListener(view -> choose(1, Data_Recovery.class));
        findViewById(R.id.enquiry).setOnClickListener(view -> choose(3, Enquiry_message.class));
        findViewById(R.id.website).setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.website)))));
    }

    /**
     * Calling apply updates the in-memory value at once, so the form started on the next line
     * already reads the new key.
     */
    private void choose(int key, Class<? extends Activity> screen) {
        SharedPreferences.Editor editor = getSharedPreferences("Choose", MODE_PRIVATE).edit();
        editor.putInt("Choosekey", key);
        editor.apply();
        startActivity(new Intent(this, screen));
    }
}

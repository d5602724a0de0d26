/*
 * Fills the version text from the build configuration, for example "Version 3.1" for version name
 * 3.1, and closes the screen when the back view is tapped.
 */
package com.example.main.mobilephonedatarecoveryadvisor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the app's name and version. */
public class Aboutus extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        TextView version = findViewById(R.id.version);
        version.setText("Version " + BuildConfig.VERSION_NAME);
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }
}

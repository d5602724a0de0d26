package com.example.main.mobilephonedatarecoveryadvisor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The launcher: one button per guide case. Lost and Delete take their case from the int extra
 * "value"; Lost also keeps its step in "flag"/"a".
 */
public class MainActivity extends Activity {
    /**
     * The array index gives the case number: index 0 is case 1, so lost3 starts Lost with value 3.
     */
    static final int[] LOST_CASES = {R.id.lost1, R.id.lost2, R.id.lost3, R.id.lost4, R.id.lost5};
    static final int[] DELETE_CASES = {R.id.delete1, R.id.delete2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // "key" 2 makes Back in a guide open the rating dialog. 0 means not asked yet or asked
        // to ask later; 3 (answered) stays.
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        if (pref.getInt("key", 0) == 0) {
            pref.edit().putInt("key", 2).apply();
        }
        for (int i = 0; i < LOST_CASES.length; i++) {
            // A new local on each pass, so each listener captures its own case number.
            int value = i + 1;
            findViewById(LOST_CASES[i]).setOnClickListener(view -> {
                // The step is stored before Lost starts, so Lost finds it already set.
                SharedPreferences.Editor editor = getSharedPreferences("flag", MODE_PRIVATE).edit();
                editor.putInt("a", value);
                editor.apply();
                startActivity(new Intent(this, Lost.class).putExtra("value", value));
            });
        }
        // Delete gets its case from the extra alone; no step is stored for it.
        for (int i = 0; i < DELETE_CASES.length; i++) {
            int value = i + 1;
            findViewById(DELETE_CASES[i]).setOnClickListener(view ->
                    startActivity(new Intent(this, Delete.class).putExtra("value", value)));
        }
        findViewById(R.id.consult).setOnClickListener(view ->
                startActivity(new Intent(this, Consult.class)));
    }
}

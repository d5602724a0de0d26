/*
 * Builds the launcher activity and checks two things. Its buttons start their guides with the case
 * number in "value", and Lost also stores that number in "flag"/"a". Creating the activity turns
 * an unset rating flag into 2 but leaves an answered 3 alone.
 */
package com.example.main.mobilephonedatarecoveryadvisor;

import static com.example.main.mobilephonedatarecoveryadvisor.GuideTest.assertStarts;
import static com.example.main.mobilephonedatarecoveryadvisor.GuideTest.next;
import static com.example.main.mobilephonedatarecoveryadvisor.GuideTest.prefs;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Returns a fresh activity on each call, so onCreate's preference check runs again.
     */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void buttonsStartTheirGuides() {
        MainActivity main = main();
        main.findViewById(R.id.lost4).performClick();
        Intent intent = next(main);
        assertStarts(Lost.class, intent);
        assertEquals(4, intent.getIntExtra("value", 0));
        assertEquals(4, prefs("flag").getInt("a", 0));

        main.findViewById(R.id.delete2).performClick();
        intent = next(main);
        assertStarts(Delete.class, intent);
        assertEquals(2, intent.getIntExtra("value", 0));

        main.findViewById(R.id.consult).performClick();
        assertStarts(Consult.class, next(main));
    }

    @Test
    public void startAsksForARatingUnlessAnswered() {
        main();
        assertEquals(2, prefs("MyPref").getInt("key", 0));
        // Sets key 3 as an answered rating before the second launch, which must leave it
        // unchanged.
        prefs("MyPref").edit().putInt("key", 3).commit();
        main();
        assertEquals(3, prefs("MyPref").getInt("key", 0));
    }
}

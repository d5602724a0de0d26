/*
 * Tests the Lost and Delete guide screens, starting each with the "value" extra the launcher
 * passes and, for Lost, the step stored in "flag"/"a". The other test classes reuse the static
 * helpers here. prefs opens the application's preferences, next takes the next started intent from
 * an activity's shadow, and assertStarts compares its target class. The tests cover case texts and
 * images, step navigation, the share mail, the buttons that open contact screens, ad loading with
 * the interstitial on Back, and the rating dialog's three answers.
 */
package com.example.main.mobilephonedatarecoveryadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorKt$$ExternalSyntheticApiModelOutline0;

import com.example.main.mobilephonedatarecoveryadvisor.contactus.Choose_Bussiness_support;
import com.example.main.mobilephonedatarecoveryadvisor.contactus.Data_Recovery;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Lost and Delete, started as the launcher starts them. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Stores the step before building, so Lost sees the same value in its preferences and its
     * extra. Because commit is synchronous, the value is in place before onCreate runs.
     */
    static Lost lost(int value) {
        prefs("flag").edit().putInt("a", value).commit();
        return Robolectric.buildActivity(Lost.class,
                new Intent(RuntimeEnvironment.getApplication(), Lost.class).putExtra("value", value)).setup().get();
    }

    static Delete delete(int value) {
        return Robolectric.buildActivity(Delete.class,
                new Intent(RuntimeEnvironment.getApplication(), Delete.class).putExtra("value", value)).setup().get();
    }

    /**
     * Returns null when nothing was started. Each call consumes one intent, so a second call sees
     * the next one.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Reads the resource id the drawable was created from, so images are compared by resource
     * rather than by pixels.
     */
    static int drawable(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Case 3 is checked by its title, its sixth step text and two of its images.
     */
    @Test
    public void lostShowsItsCase() {
        Lost lost = lost(3);
        assertEquals("Restore lost Pictures of your Mobile Device", lost.tvtitle2.getText().toString());
        assertEquals("Step 5: Photos recovered successfully.", lost.tvdel6.getText().toString());
        assertEquals(R.drawable.start_scr, drawable(lost.imgdel1));
        assertEquals(R.drawable.photo_scr_5, drawable(lost.imgdel6));

        // Case 1 sets four step images; the sixth image and seventh text keep their defaults.
        lost = lost(1);
        assertEquals("If you have accidentally deleted Mobile Phone Data", lost.tvtitle2.getText().toString());
        assertEquals(R.drawable.basic_scr_4, drawable(lost.imgdel5));
        assertEquals(R.drawable.start_scr, drawable(lost.imgdel6));
        assertEquals(lost.getString(R.string.online), lost.tvdel7.getText().toString());
    }

    /**
     * Next from step 3 finishes and starts step 4, and Back from 3 starts step 2. Next from the
     * last case, 5, wraps to 1, while Back from 1 only finishes. Each move also stores the new
     * step in "flag"/"a".
     */
    @Test
    public void lostStepsFollowTheStoredStep() {
        Lost lost = lost(3);
        lost.findViewById(R.id.next).performClick();
        assertTrue(lost.isFinishing());
        assertEquals(4, next(lost).getIntExtra("value", 0));
        assertEquals(4, prefs("flag").getInt("a", 0));

        lost = lost(3);
        lost.findViewById(R.id.go_back).performClick();
        Intent intent = next(lost);
        assertStarts(Lost.class, intent);
        assertEquals(2, intent.getIntExtra("value", 0));
        assertEquals(2, prefs("flag").getInt("a", 0));

        lost = lost(5);
        lost.findViewById(R.id.next).performClick();
        assertEquals(1, next(lost).getIntExtra("value", 0));
        assertEquals(1, prefs("flag").getInt("a", 0));

        lost = lost(1);
        lost.findViewById(R.id.go_back).performClick();
        assertTrue(lost.isFinishing());
        assertNull(next(lost));

        // A stored step 0 makes Next and Back do nothing.
        prefs("flag").edit().putInt("a", 0).commit();
        // Built with the extra 2 while the stored step is 0, which shows that navigation follows
        // the stored step, not the extra.
        Lost still = Robolectric.buildActivity(Lost.class,
                new Intent(lost, Lost.class).putExtra("value", 2)).setup().get();
        still.findViewById(R.id.next).performClick();
        still.findViewById(R.id.go_back).performClick();
        assertFalse(still.isFinishing());
        assertNull(next(still));
        assertEquals(0, prefs("flag").getInt("a", 0));
    }

    @Test
    public void deleteShowsItsCase() {
        // Only the titles and one image of the Delete cases are pinned.
        assertEquals("If you have accidentally deleted Mobile Phone Data", delete(1).tvtitle.getText().toString());
        Delete delete = delete(2);
        assertEquals("Recover formatted memory card data of your Mobile", delete.tvtitle.getText().toString());
        assertEquals(R.drawable.deep_scr_4, drawable(delete.imgdel5));
    }

    /**
     * The share button starts a chooser around a plain send intent whose subject begins with a tab
     * and whose text contains the order page address.
     */
    @Test
    public void sendToAFriendOffersTheGuideByMail() {
        Lost lost = lost(2);
        lost.findViewById(R.id.sendmail).performClick();
        Intent chooser = next(lost);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("\tHow to Recover Data using Examplesoft Data Recovery Software?",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("examplesoft.example/order-online.html"));
    }

    @Test
    public void guideButtonsOpenTheirScreens() {
        // In Delete case 1, the expert button stores "Choosekey" 2 before opening the request
        // form, and the website button opens the support chooser rather than a browser.
        Delete delete = delete(1);
        delete.findViewById(R.id.expert1).performClick();
        assertStarts(Data_Recovery.class, next(delete));
        assertEquals(2, prefs("Choose").getInt("Choosekey", 0));
        delete.findViewById(R.id.visitebsite).performClick();
        assertStarts(Choose_Bussiness_support.class, next(delete));
        delete.findViewById(R.id.about).performClick();
        assertStarts(Aboutus.class, next(delete));
    }

    @Test
    public void adsLoadAndBackShowsTheInterstitialOnce() {
        Lost lost = lost(4);
        // The banner and the ad that AdMethod puts in the frame have loaded.
        assertEquals(View.VISIBLE, lost.findViewById(R.id.adView2).getVisibility());
        LinearLayout container = lost.findViewById(R.id.linearads3);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(((FrameLayout) lost.findViewById(R.id.fl_adplaceholder1)).getChildAt(0) instanceof AdView);

        assertNotNull(lost.mInterstitialAd);

        lost.findViewById(R.id.back).performClick();
        // Idling the main looper lets the callbacks posted by the click run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // Shown and dismissed, so the screen closes and the ad is not shown a second time.
        assertNull(lost.mInterstitialAd);
        assertTrue(lost.isFinishing());
    }

    /**
     * Clicks Back and returns the latest dialog. That is the rating dialog only when
     * "MyPref"/"key" is 2, which each case writes first.
     */
    static Dialog ratingDialog(Activity guide) {
        guide.findViewById(R.id.back).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingDialogAnswers() {
        // Each case resets key to 2 first, because every answer changes it.
        prefs("MyPref").edit().putInt("key", 2).commit();
        Lost lost = lost(1);
        ratingDialog(lost).findViewById(R.id.blater).performClick();
        assertTrue(lost.isFinishing());
        assertEquals(0, prefs("MyPref").getInt("key", -1));

        prefs("MyPref").edit().putInt("key", 2).commit();
        lost = lost(1);
        ratingDialog(lost).findViewById(R.id.breason).performClick();
        assertEquals(3, prefs("MyPref").getInt("key", -1));
        assertStarts(Choose_Bussiness_support.class, next(lost));

        // No Play Store here: the in-app review request fails, stores "key1" 0 and the screen stays.
        prefs("MyPref").edit().putInt("key", 2).commit();
        Delete delete = delete(1);
        ratingDialog(delete).findViewById(R.id.bawesome).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs("MyPref").contains("key1"));
        assertEquals(0, prefs("MyPref").getInt("key1", -1));
        assertFalse(delete.isFinishing());

        // With key1 already 3, awesome stores key 3, starts a view intent and finishes.
        prefs("MyPref").edit().putInt("key1", 3).commit();
        delete = delete(2);
        ratingDialog(delete).findViewById(R.id.bawesome).performClick();
        assertEquals(3, prefs("MyPref").getInt("key", -1));
        assertEquals(Intent.ACTION_VIEW, next(delete).getAction());
        assertTrue(delete.isFinishing());
    }

    /**
     * Only the id round trip is asserted on the built result.
     */
    @Test
    public void shortcutHelperBuildsAShortcutWithTheId() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("id", ColorKt$$ExternalSyntheticApiModelOutline0.m(context, "id").build().getId());
    }
}

/*
 * Shows one of five step-by-step recovery guides, picked by the int extra "value", by filling
 * fixed caption views and screenshot images. It also carries a banner ad, a native ad slot, an
 * interstitial ad, an in-app purchase and a rate prompt. The Go Back and Next buttons move between
 * guides by finishing this instance and starting a fresh one with the neighbouring page number,
 * and they keep the current page in a shared "flag" preference. At creation a billing client
 * connects, and once the product details arrive both buy buttons start the purchase flow; finished
 * purchases are recorded in preferences and consumed. Every exit path runs through onBackPressed.
 * It shows either the rate dialog or the interstitial, and the interstitial finishes the screen
 * when it is dismissed.
 */
package com.example.main.mobilephonedatarecoveryadvisor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.main.mobilephonedatarecoveryadvisor.contactus.Choose_Bussiness_support;
import com.example.main.mobilephonedatarecoveryadvisor.contactus.Data_Recovery;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

public class Lost extends Activity implements PurchasesUpdatedListener {
    /**
     * Caption views for the page title, the note and up to seven step texts; which of them get
     * text depends on the page chosen in onCreate.
     */
    TextView tvdel1,tvdel2,tvdel3,tvdel4,tvdel5,tvdel6,tvdel7,tvnotedel1,tvappnamecase2,tvtitle2;
    ImageView imgdel1,imgdel2,imgdel3,imgdel4,imgdel5,imgdel6,imgabout;
    /**
     * Page number from the launching intent; only 1 to 5 select a guide in the switch in onCreate.
     */
    int value;
    /**
     * Holds a loaded interstitial until it is shown; the load and show callbacks set it back to
     * null, so a non-null value means an ad is ready to show.
     */
    InterstitialAd mInterstitialAd;
    String appname;
    private AdView mAdView2;
    LinearLayout linearads3;
    FrameLayout frameLayout;
    /**
     * Current page, read from key "a" of the "flag" preferences and rewritten before each
     * relaunch; it defaults to 0 when nothing was stored, and with 0 neither Go Back nor Next
     * matches a branch, so both buttons do nothing.
     */
    int step;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    AlertDialog dialog;
    SharedPreferences pref;
    /**
     * rate comes from key "key" and rate1 from key "key1" of "MyPref"; onBackPressed shows the
     * rate dialog only when rate is 2, and the dialog uses rate1 == 0 to mean no in-app review has
     * yet completed successfully.
     */
    int rate,rate1;
    /**
     * Store page opened with ACTION_VIEW when the user agrees to rate after an in-app review has
     * already succeeded.
     */
    String applink="https://play.google.com/store/apps/details?id=mobile.phone.data.recovery.advisor";
    public LinearLayout goBack, home, next;
    /**
     * Preferences that hold the last order id, an isorder flag and an info text;
     * onPurchasesUpdated writes them and onCreate reads them back.
     */
    SharedPreferences sp;
    String Info;
    String orderId;

    /**
     * Each action comes as a pair (buy/buy1 and so on), and both buttons of a pair get the same
     * listener.
     */
    Button buy,buy1,expert,expert1,sendmail,sendmail1,visitwebsite,visitwebsite1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        tvappnamecase2 = findViewById(R.id.tvappnamecase2);
        tvtitle2 = findViewById(R.id.tvtitle2);
        // Order id and info text are loaded with a single-space default, so they are never null
        // even before any purchase.
        sp = getSharedPreferences("jdoe", MODE_PRIVATE);
        orderId = sp.getString("order", " ");
        Info = sp.getString("info", " ");
        tvdel1 = findViewById(R.id.tverase1);
        tvdel2 = findViewById(R.id.tverase2);
        tvdel3 = findViewById(R.id.tverase3);
        tvdel4 = findViewById(R.id.tverase4);
        tvdel5 = findViewById(R.id.tverase5);
        tvdel6 = findViewById(R.id.tverase6);
        tvdel7 = findViewById(R.id.tverase7);
        tvnotedel1 = findViewById(R.id.tvnoteerase1);
        imgdel1 = findViewById(R.id.imgerase1);
        imgdel2 = findViewById(R.id.imgerase2);
        imgdel3 = findViewById(R.id.imgerase3);
        imgdel4 = findViewById(R.id.imgerase4);
        imgdel5 = findViewById(R.id.imgerase5);
        imgdel6 = findViewById(R.id.imgerase6);
        imgabout = findViewById(R.id.about);

        // The about icon opens the about screen on top of this one without finishing it.
        imgabout.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(),Aboutus.class);
            startActivity(intent);
        });

        appname = getResources().getString(R.string.app_name);
        mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest);
        // The listener makes the banner visible only once an ad has actually loaded.
        mAdView2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView2.setVisibility(View.VISIBLE);
            }
        });
        // Loading the interstitial at creation gives it time to be ready by the time the user
        // leaves; if it is still missing then, showInterstitial just finishes.
        loadAd();
        linearads3 = findViewById(R.id.linearads3);
        // The native ad container starts hidden; it and the placeholder frame are passed to
        // AdMethod.ShowAds.
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);
        AdMethod.ShowAds(this,frameLayout,linearads3);

        sharedPreferences = getSharedPreferences("flag", MODE_PRIVATE);
        // The page counter comes from preferences rather than from the intent, which is why every
        // navigation branch below writes "a" before relaunching.
        step = sharedPreferences.getInt("a", 0);
        // Starts the billing connection; on success the connection callback replaces the empty buy
        // listeners set further down.
        setupBillingClient();
        link = getResources().getString(R.string.online);
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this call would throw; a missing "value" key reads as 0, which matches no case, so the
        // step texts keep their layout defaults.
        value = getIntent().getExtras().getInt("value");
        // The first caption and screenshot are the same on every page, so they are set before the
        // per-page switch.
        tvdel1.setText("Connect your Mobile Phone with your Machine in Mass Storage Mode.Software works with both Windows and Mac OS.");
        imgdel1.setImageResource(R.drawable.start_scr);

        goBack = findViewById(R.id.go_back);
        home = findViewById(R.id.home);
        next = findViewById(R.id.next);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);
        ImageView btnback = findViewById(R.id.back);
        // The back arrow, like the Home button below, goes through onBackPressed, so it also
        // triggers the rate dialog or the interstitial.
        btnback.setOnClickListener(view -> {
            onBackPressed();
        });
        // On page 1 Go Back only finishes; on pages 2 to 5 it lowers step by one, stores it and
        // relaunches with the same number as "value". For example, step 3 stores 2 and starts the
        // page-2 guide.
        goBack.setOnClickListener(view -> {
            if (step == 1) {
                finish();
            } else if (step == 2) {
                step = step - 1;
                // apply() updates the in-memory preferences at once, so the new instance reads the
                // lowered step in its onCreate even though the disk write is asynchronous.
                editor = sharedPreferences.edit();
                editor.putInt("a", step);
                editor.apply();
                // Finishing before starting the new instance replaces this screen instead of
                // stacking another copy of it.
                finish();
                Intent intent = new Intent(Lost.this, Lost.class);
                intent.putExtra("value", 1);
                startActivity(intent);
            } else if (step == 3) {
                step = step - 1;
                editor = sharedPreferences.edit();
                editor.putInt("a", step);
                editor.apply();
                finish();
                Intent intent = new Intent(Lost.this, Lost.class);
                intent.putExtra("value", 2);
                startActivity(intent);
            } else if (step == 4) {
                step = step - 1;
                editor = sharedPreferences.edit();
                editor.putInt("a", step);
                editor.apply();
                finish();
                Intent intent = new Intent(Lost.this, Lost.class);
                intent.putExtra("value", 3);
                startActivity(intent);
            }
            else if (step == 5) {
                step = step - 1;
                editor = sharedPreferences.edit();
                editor.putInt("a", step);
                editor.apply();
                finish();
                Intent intent = new Intent(Lost.this, Lost.class);
                intent.putExtra("value", 4);
                startActivity(intent);
            }
        });
        home.setOnClickListener(view -> {
            onBackPressed();
        });
        // Next raises step by one for pages 1 to 4 and relaunches with that number; on page 5 it
        // wraps around to page 1. For example, step 5 stores 1 and starts value 1.
        next.setOnClickListener(view -> {
            if (step == 1) {
                step = step + 1;
                editor = sharedPreferences.edit();
                editor.putInt("a", step);
                editor.apply();
                finish();
                Intent intent = new Intent(Lost.this, Lost.class);
                intent.putExtra("value", 2);
                startActivity(intent);
            } else if (step == 2) {
                step = step + 1;
                editor = sharedPreferences.edit();
                editor.putInt("a", step);
                editor.apply();
                finish();
                Intent intent = new Intent(Lost.this, Lost.class);
                intent.putExtra("value", 3);
                startActivity(intent);
            } else if (step == 3) {
                step = step + 1;
                editor = sharedPreferences.edit();
                editor.putInt("a", step);
                editor.apply();
                finish();
                Intent intent = new Intent(Lost.this, Lost.class);
                intent.putExtra("value", 4);
                startActivity(intent);
            }
            else if (step == 4) {
                step = step + 1;
                editor = sharedPreferences.edit();
                editor.putInt("a", step);
                editor.apply();
                finish();
                Intent intent = new Intent(Lost.this, Lost.class);
                intent.putExtra("value", 5);
                startActivity(intent);
            }
            else if (step == 5) {
                // Setting step to 1 here, rather than adding one, is what makes the sequence wrap
                // from 5 back to 1.
                step = 1;
                editor = sharedPreferences.edit();
                editor.putInt("a", step);
                editor.apply();
                finish();
                Intent intent = new Intent(Lost.this, Lost.class);
                intent.putExtra("value", 1);
                startActivity(intent);
            }
        });

        // Each case fills its own set of views; case 1 sets only tvdel2 to tvdel6 and imgdel2 to
        // imgdel5, so tvdel7 and imgdel6 keep their layout content on that page.
        switch (value) {
            case 1:
                tvtitle2.setText("If you have accidentally deleted Mobile Phone Data");
                tvnotedel1.setText("If your Mobile Phone is not connected in Mass Storage Mode, " +
                        "connect memory card of your device with Machine. It is required that your " +
                        "Mobile should support USB Mass Storage Connection Mode.");
                tvdel2.setText("Step 1: Run ESR Mobile Phone Data Recovery Software and Select Basic search Mode:");
                tvdel3.setText("Step 2: Select your Device from Physical Drives list and continue:");
                tvdel4.setText("Step 3: ESR Data Recovery Software scanning your Mobile Phone:");
                tvdel5.setText("Step 4: Data recovered successfully:");
                tvdel6.setText("Select recovered files and click on save button. You can Order Online ESR Mobile Phone Data Recovery Software by click on Buy Now button: ");
                imgdel2.setImageResource(R.drawable.basic_scr_1);
                imgdel3.setImageResource(R.drawable.basic_scr_2);
                imgdel4.setImageResource(R.drawable.basic_scr_3);
                imgdel5.setImageResource(R.drawable.basic_scr_4);
                break;
            // The formatted-card guide adds an extra card-reader caption before its steps, so its
            // step captions start one view later than in case 1.
            case 2:
                tvtitle2.setText("Recover formatted memory card data of your Mobile");
                tvnotedel1.setText("If your Mobile Phone is not connected in Mass Storage Mode, " +
                        "connect memory card of your device with Machine. It is required that your " +
                        "Mobile should support USB Mass Storage Connection Mode.");
                tvdel2.setText("If your Memory Card is not detected in Mobile Device, Connect Memory Card with your Machine using Memory Card Reader or Memory Card Adaptor.");
                tvdel3.setText("Step 1: Run ESR Mobile Phone Data Recovery Software and Select Deep search Mode:");
                tvdel4.setText("Step 2: Select your Device from Physical Drives list and continue:");
                tvdel5.setText("Step 3: Software scanning your Mobile device.");
                tvdel6.setText("Step 4: Data Recovery Successfully as shown below:");
                tvdel7.setText("Select recovered files and click on save button.You can Order Online ESR Mobile Phone Data Recovery Software by click on Buy Now button:  ");
                imgdel2.setImageResource(R.drawable.deep_scr_5);
                imgdel3.setImageResource(R.drawable.deep_scr_1);
                imgdel4.setImageResource(R.drawable.deep_scr_2);
                imgdel5.setImageResource(R.drawable.deep_scr_3);
                imgdel6.setImageResource(R.drawable.deep_scr_4);
                break;
            case 3:
                tvtitle2.setText("Restore lost Pictures of your Mobile Device");
                tvnotedel1.setText("If your Mobile Phone is not connected in Mass Storage Mode, connect memory card of your device with Machine. It is required that your Mobile should support USB Mass Storage Connection Mode.");
                tvdel2.setText("Step 1: Run ESR Mobile Phone Data Recovery Software and Select Photo search Mode:");
                tvdel3.setText("Step 2: Select your Device from Physical Drives list and continue:");
                tvdel4.setText("Step 3: Browse the destination path where you want to save the recovered data and go to next:");
                tvdel5.setText("Step 4: ESR Mobile Phone Data Recovery Software scanning your Device, as shown below:");
                tvdel6.setText("Step 5: Photos recovered successfully.");
                tvdel7.setText("Click on Open Containing Folder button and view recovered Images.You can Order Online ESR Mobile Phone Data Recovery Software by click on Buy Now button: ");
                imgdel2.setImageResource(R.drawable.photo_scr_1);
                imgdel3.setImageResource(R.drawable.photo_scr_2);
                imgdel4.setImageResource(R.drawable.photo_scr_3);
                imgdel5.setImageResource(R.drawable.photo_scr_4);
                imgdel6.setImageResource(R.drawable.photo_scr_5);
                break;
            case 4:
                tvtitle2.setText("Recover deleted videos of your Mobile Phone");
                tvnotedel1.setText("If your Mobile Phone is not connected in Mass Storage Mode, " +
                        "connect memory card of your device with Machine. It is required that your " +
                        "Mobile should support USB Mass Storage Connection Mode.");
                tvdel2.setText("Step 1: Run ESR Mobile Phone Data Recovery Software and Select Video search Mode:");
                tvdel3.setText("Step 2: Select your Device from Physical Drives list and continue:");
                tvdel4.setText("Step 3: Select video files format and browse the path where you want to save recovered data and continue:");
                tvdel5.setText("Step 4: ESR Mobile Phone Data Recovery Software scanning your Device, as shown:");
                tvdel6.setText("Step 5: Videos recovered successfully.");
                tvdel7.setText("Click on Open Containing Folder button and view recovered videos.You can Order Online ESR Mobile Phone Data Recovery Software by click on Buy Now button: ");
                imgdel2.setImageResource(R.drawable.video_scr_1);
                imgdel3.setImageResource(R.drawable.video_scr_2);
                imgdel4.setImageResource(R.drawable.video_scr_3);
                imgdel5.setImageResource(R.drawable.video_scr_4);
                imgdel6.setImageResource(R.drawable.video_scr_5);
                break;
            case 5:
                tvtitle2.setText("Formatted Mobile Phone Storage");
                tvnotedel1.setText("If your Mobile Phone is not connected in Mass Storage Mode, connect memory card of your device with Machine. It is required that your Mobile should support USB Mass Storage Connection Mode.");
                tvdel2.setText("Step 1: Run ESR Mobile Phone Data Recovery Software and Select Signature search Mode:");
                tvdel3.setText("Step 2: Select your Device from Physical Drives list and continue:");
                tvdel4.setText("Step 3: Select your deleted files format and browse the path where you want to save recovered data and continue:");
                tvdel5.setText("Step 4: ESR Mobile Phone Data Recovery Software scanning your Device, as shown:");
                tvdel6.setText("Step 5: Data recovered successfully.");
                tvdel7.setText("Click on Open Containing Folder button and view recovered data.You can Order Online ESR Mobile Phone Data Recovery Software by click on Buy Now button: ");
                imgdel2.setImageResource(R.drawable.sign_scr_1);
                imgdel3.setImageResource(R.drawable.sign_scr_2);
                imgdel4.setImageResource(R.drawable.sign_scr_3);
                imgdel5.setImageResource(R.drawable.sign_scr_4);
                imgdel6.setImageResource(R.drawable.sign_scr_5);
                break;
        }

        buy = findViewById(R.id.buy);
        buy1 = findViewById(R.id.buy1);
        visitwebsite = findViewById(R.id.visitebsite);
        visitwebsite1 = findViewById(R.id.visitebsite1);

        expert = findViewById(R.id.expert);
        expert1 = findViewById(R.id.expert1);

        sendmail = findViewById(R.id.sendmail);
        sendmail1 = findViewById(R.id.sendmail1);

        // Both expert buttons store 2 under "Choosekey" in the "Choose" preferences before opening
        // Data_Recovery, so the value is in place when that screen starts.
        expert.setOnClickListener(view -> {
            SharedPreferences.Editor editor = getSharedPreferences("Choose", MODE_PRIVATE).edit();
            editor.putInt("Choosekey",2);
            editor.apply();
            startActivity(new Intent(Lost.this, Data_Recovery.class));
        });
        expert1.setOnClickListener(view -> {
            SharedPreferences.Editor editor = getSharedPreferences("Choose", MODE_PRIVATE).edit();
            editor.putInt("Choosekey",2);
            editor.apply();
            startActivity(new Intent(Lost.this, Data_Recovery.class));
        });
        // Replaced with the purchase flow once the SKU details are loaded
        buy.setOnClickListener(view -> {
        });

        buy1.setOnClickListener(view -> {
        });
        // Both website buttons open Choose_Bussiness_support without finishing this screen.
        visitwebsite.setOnClickListener(view -> startActivity(new Intent(Lost.this, Choose_Bussiness_support.class)));
        visitwebsite1.setOnClickListener(view -> startActivity(new Intent(Lost.this, Choose_Bussiness_support.class)));

        // Both send-mail buttons share sendmailtofrnd, so the message text only has to be changed
        // in one place.
        sendmail.setOnClickListener(view ->
                sendmailtofrnd()

        );
        sendmail1.setOnClickListener(view ->
                sendmailtofrnd()

        );

    }
    /**
     * Builds a plain-text ACTION_SEND intent with a fixed subject and body and hands it to a
     * chooser, so the user picks the mail or sharing app; no recipient list is filled in.
     */
    public void sendmailtofrnd(){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        String emailSubject = "\tHow to Recover Data using Examplesoft Data Recovery Software?";
        String emailText = "Here are the steps to recover lost data using Examplesoft Data Recovery Software:\n" + " \n" +
                "1.       Download ESR Data Recovery Software from: https://www.examplesoft.example\n" +
                "2.       Connect your storage media to your computer (from which you want to recover your data)\n" +
                "3.       Follow Recovery Steps as suggested by ESR Data Recovery Software\n" +
                "4.       Save recovered Data to your computer.\n" + " \n" +
                "If you have not purchased the ESR Recovery Software yet, you can also order data recovery software online form following URL of our website:\n" + " \n" +
                "https://www.examplesoft.example/order-online.html\n" + " \n" +
                "You can choose any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link instantly. You can find all Payment option on order from.\n" + " \n" +
                "It is onetime charge. Once installed, our software never expires.\n" + " \n" +
                "If you require any further assistance, please feel free to contact examplesoft.example Support Team at Email ID: support@examplesoft.example";
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
        // createChooser shows the app picker on every press instead of reusing a default app.
        startActivity(Intent.createChooser(emailIntent, "send mail"));
    }
    /**
     * Shows the custom rate dialog with its content set after show(); setCancelable(false) means
     * the dialog can only be closed through its buttons. The buttons store "key" as 0 or 3, and
     * both values stop onBackPressed from opening the dialog again.
     */
    private void showRateUsDialog() {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(R.layout.rateus);
        dialog.setCancelable(false);
        dialog.setTitle("");
        Button bawesome = dialog.findViewById(R.id.bawesome);
        Button breason = dialog.findViewById(R.id.breason);
        Button blater = dialog.findViewById(R.id.blater);
        TextView bcontact = dialog.findViewById(R.id.text);
        // The text link and the "awesome" button act the same way: while rate1 is 0 they start the
        // in-app review, and otherwise they store rate 3, finish and open the store page.
        bcontact.setOnClickListener(view -> {
            if (rate1 == 0) {
                showRateApp();
                dialog.dismiss();
            } else {
                dialog.dismiss();
                // Storing 3 means later Back presses go straight to the interstitial instead of
                // reopening this dialog.
                rate = 3;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                finish();
                Uri uri = Uri.parse(applink);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
        bawesome.setOnClickListener(v -> {
            if (rate1 == 0) {
                showRateApp();
                dialog.dismiss();
            } else {
                dialog.dismiss();
                rate = 3;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                finish();
                Uri uri = Uri.parse(applink);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

        });
        // "Later" stores rate 0 and finishes; because 0 is not 2, the dialog is not offered again
        // on the next Back press either.
        blater.setOnClickListener(v -> {
            rate = 0;
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.apply();
            finish();
            dialog.dismiss();

        });
        // The reason button stores rate 3 and opens the support screen, but it leaves this
        // activity open behind it.
        breason.setOnClickListener(v -> {
            dialog.dismiss();
            rate = 3;
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.apply();
            Intent intent = new Intent(Lost.this, Choose_Bussiness_support.class);
            startActivity(intent);
        });
    }

    /**
     * Requests review info and, if that succeeds, launches the in-app review flow; the outcome of
     * the flow task is stored under "key1" (3 on success, 0 otherwise), which decides what the
     * rate dialog buttons do next time.
     */
    public void showRateApp() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(Lost.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    if (task1.isSuccessful()) {
                        rate1 = 3;
                    } else {
                        rate1 = 0;
                    }
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key1", rate1);
                    editor.apply();
                    // The screen finishes only after the review flow task completes; when the
                    // initial request fails, key1 is reset to 0 and the activity stays open.
                    finish();
                });
            } else {
                // There was some problem requesting the review.
                rate1 = 0;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key1", rate1);
                editor.apply();
            }
        });
    }

    /**
     * Pausing the banner before super.onPause, and resuming it after super.onResume, keeps ad
     * refresh stopped while the screen is not in the foreground.
     */
    @Override
    public void onPause() {
        if (mAdView2 != null) {
            mAdView2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView2 != null) {
            mAdView2.resume();
        }
    }

    /**
     * Clearing the screenshot drawables drops this activity's references to the large images
     * before the banner is destroyed and the activity is torn down.
     */
    @Override
    public void onDestroy() {
        imgdel1.setImageDrawable(null);
        imgdel2.setImageDrawable(null);
        imgdel3.setImageDrawable(null);
        imgdel4.setImageDrawable(null);
        imgdel5.setImageDrawable(null);
        imgdel6.setImageDrawable(null);
        if (mAdView2 != null) {
            mAdView2.destroy();
        }
        super.onDestroy();
    }

    /**
     * Built in setupBillingClient and used for the purchase flow, the purchase query and
     * consumption; it is set only after onCreate calls setupBillingClient.
     */
    BillingClient mBillingClient;
    String link;

    /**
     * The client reports purchase results to this activity's onPurchasesUpdated, and pending
     * purchases are enabled. The connection is asynchronous, and products are queried only when
     * setup returns OK.
     */
    private void setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            // Queries the single in-app product "phone.recovery"; on an OK result with a non-null
            // list, both buy buttons are rewired to launch billing for the first returned item.
            public void loadAllSKUs() {
                List<String> skuList = new ArrayList<>();
                skuList.add("phone.recovery");
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(),
                        (billingResult, skuDetailsList) -> {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                buy.setOnClickListener(view -> {
                                    try {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0)).build();
                                        // An IllegalStateException from building or launching the
                                        // flow is caught and shown to the user as a request to add
                                        // an account.
                                        BillingResult billingResult1 = mBillingClient.launchBillingFlow(Lost.this, billingFlowParams);
                                        int responseCode = billingResult1.getResponseCode();
                                    } catch (IllegalStateException ex) {
                                        Log.d("a","a");
                                        Toast.makeText(Lost.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                    }

                                });
                                buy1.setOnClickListener(view -> {
                                    try {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0)).build();
                                        BillingResult billingResult1 = mBillingClient.launchBillingFlow(Lost.this, billingFlowParams);
                                        int responseCode = billingResult1.getResponseCode();
                                    } catch (IllegalStateException ex) {
                                        Log.d("a","a");
                                        Toast.makeText(Lost.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * On OK, this queries all owned in-app purchases and consumes each one, and then stores the
     * order id, sets isorder to true and saves an info text asking the user to email the order
     * number. USER_CANCELED and ITEM_ALREADY_OWNED are only logged.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.SkuType.INAPP)
                    .build();
            // The query result arrives through a callback, and the preference writes below run
            // without waiting for it.
            mBillingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult1, purchases1) -> {
                // check billingResult
                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (purchases1 == null) return;
                    for (Purchase purchase : purchases1) {
                        handlePurchase(purchase);
                        // Each pass overwrites orderId with the purchase's first product id, so
                        // after the loop it holds the one from the last purchase returned.
                        orderId = purchase.getProducts().get(0);
                    }
                }
            });
            SharedPreferences.Editor speditor = sp.edit();
            speditor.putString("order", orderId);
            speditor.putBoolean("isorder", true);
            speditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
            speditor.apply();
            // Re-reading the fields from preferences keeps orderId and Info in step with what was
            // just saved.
            orderId = sp.getString("order", " ");
            Info = sp.getString("info", " ");
            Toast.makeText(getApplicationContext(), "result success", Toast.LENGTH_SHORT).show();
            // A null purchase list stops here, after the order information has already been saved.
            if (purchases == null) return;
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("a","a");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.d("a","a");
        }
    }

    /**
     * Only purchases in the PURCHASED state are consumed, so pending ones are left alone;
     * consuming them lets the same product be bought again.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener1 = (billingResult12, s) -> {
                if (billingResult12.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d("a","a");
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener1);
        }
    }

    /**
     * Loads an interstitial with the ad unit id from resources and keeps it in mInterstitialAd
     * once loaded.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                // Dismissing the ad clears the reference and finishes this screen; a show failure
                // only clears the reference and leaves the screen open.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves mInterstitialAd null, so the next Back press finishes the
                // screen straight away.
                Log.i("MainActivity", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }


    /**
     * An interstitial can be shown only once, so the load callbacks reset mInterstitialAd to null
     * after a dismissal or a show failure; after a show failure, a later Back press finishes the
     * screen.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            // The ad is shown over this activity, and finishing is left to the dismissal callback
            // set in loadAd.
            mInterstitialAd.show(this);
        } else {
            finish();
        }
    }
    @Override
    public void onBackPressed() {

        // A stored rate of 2 turns the Back press into the rate dialog, and the dialog's buttons
        // then decide whether the screen finishes.
        if (rate == 2) {
            showRateUsDialog();
        } else {
            // showInterstitial finishes the screen at once when no ad is loaded. When an ad is
            // shown, the screen stays open behind it and is finished when the ad is dismissed.
            showInterstitial();
        }
    }
}

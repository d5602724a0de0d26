/*
 * Shows a two-mode, step-by-step phone data recovery guide and surrounds it with monetisation and
 * feedback flows. onCreate fills the guide text and screenshots from the "value" extra, starts the
 * billing connection and loads a banner, a native ad and an interstitial. Once product details
 * arrive, the billing setup rewires both buy buttons to launch the purchase flow, and
 * onPurchasesUpdated consumes the result and records an order in "userprefs". Pressing back either
 * shows the rate-us dialog or the interstitial, based on the "key" and "key1" integers in
 * "MyPref". Each path ends in finish().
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

/**
 * Activity that also receives Play Billing purchase updates, because setupBillingClient registers
 * it as the listener.
 */
public class Delete extends Activity implements PurchasesUpdatedListener {
    TextView tvdel1,tvdel2,tvdel3,tvdel4,tvdel5,tvdel6,tvnotedel1,tvappnamecase,tvtitle;
    ImageView imgabout,imgdel1,imgdel2,imgdel3,imgdel4,imgdel5;
    Button buy,buy1,visitwebsite,visitwebsite1,expert,expert1,sendmail,sendmail1;
    /**
     * orderId and Info mirror the "order" and "info" entries of "userprefs"; onPurchasesUpdated
     * rewrites both and then re-reads them.
     */
    String orderId,Info,appname;
    BillingClient mBillingClient;
    /**
     * value picks the guide variant; rate and rate1 are cached copies of the "key" and "key1"
     * entries in "MyPref" that steer onBackPressed and the rate dialog.
     */
    int value,rate,rate1;
    String link;
    /**
     * Only mAdView is paused, resumed and destroyed by the lifecycle methods, and onCreate makes
     * it the same object as mAdView2.
     */
    private AdView mAdView,mAdView2,mAdView3;
    InterstitialAd mInterstitialAd;
    LinearLayout linearads3;
    FrameLayout frameLayout;
    AlertDialog dialog;
    SharedPreferences sp,pref;
    /**
     * Store listing opened by the rate dialog once an in-app review has already completed.
     */
    String applink="https://play.google.com/store/apps/details?id=mobile.phone.data.recovery.advisor";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete);
        tvappnamecase = findViewById(R.id.tvappnamecase2);
        tvtitle = findViewById(R.id.tvtitle);
        // Order Id
        sp = getSharedPreferences("userprefs", MODE_PRIVATE);
        // A single space is the default when no order has been saved yet, so a stored value is
        // never null.
        orderId = sp.getString("order", " ");
        Info = sp.getString("info", " ");
        tvdel1 = findViewById(R.id.tvdel1);
        tvdel2 = findViewById(R.id.tvdel2);
        tvdel3 = findViewById(R.id.tvdel3);
        tvdel4 = findViewById(R.id.tvdel4);
        tvdel5 = findViewById(R.id.tvdel5);
        tvdel6 = findViewById(R.id.tvdel6);
        tvnotedel1 = findViewById(R.id.tvnotedel1);
        // Billing starts before the buy buttons are looked up, but its callbacks run
        // asynchronously on the main thread, so buy and buy1 are assigned by the time the SKU
        // callback uses them.
        setupBillingClient();

        imgdel1 = findViewById(R.id.imgdel1);
        imgdel2 = findViewById(R.id.imgdel2);
        imgdel3 = findViewById(R.id.imgdel3);
        imgdel4 = findViewById(R.id.imgdel4);
        imgdel5 = findViewById(R.id.imgdel5);

        imgabout = findViewById(R.id.about);
        imgabout.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), Aboutus.class)));

        appname = getResources().getString(R.string.app_name);
        //Banner 2
        {
            // Aliasing the banner into mAdView lets onPause, onResume and onDestroy manage it
            // without knowing which banner is in use.
            mAdView = mAdView2 = findViewById(R.id.adView2);
            // Preloads the interstitial now so it is usually ready when the user presses back;
            // showInterstitial falls back to finish() if it is not.
            loadAd();
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest);
            mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The banner is made visible only after an ad has actually loaded, so a failed
                    // request leaves its space as the layout defines it.
                    mAdView2.setVisibility(View.VISIBLE);
                }
            });
        }
        //Native 3
        {
            linearads3 = findViewById(R.id.linearads3);
            // The native ad container starts hidden; AdMethod.ShowAds receives both the container
            // and its placeholder frame.
            linearads3.setVisibility(View.GONE);
            frameLayout = findViewById(R.id.fl_adplaceholder1);
            AdMethod.ShowAds(this,frameLayout,linearads3);
        }
        link = getResources().getString(R.string.online);
        Bundle bundle = getIntent().getExtras();
        // 1 selects the basic-search guide and 2 the deep-search guide. Any other value leaves the
        // title, note, steps 2 to 6 and images 2 to 5 as the layout defines them. Only step 1 and
        // its image are set for every value.
        value = bundle.getInt("value");
        tvdel1.setText("Connect your Mobile Phone with your Machine in Mass Storage Mode.Software works with both Windows and Mac OS.");
        imgdel1.setImageResource(R.drawable.start_scr);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Both counters default to 0 when absent, so on a first visit back goes straight to
        // showInterstitial.
        rate = pref.getInt("key",0);
        rate1 = pref.getInt("key1",0);
        switch (value) {
            case 1:
                tvtitle.setText("If you have accidentally deleted Mobile Phone Data");
                tvnotedel1.setText("If your Mobile Phone is not connected in Mass Storage Mode, connect memory card of your device with Machine. It is required that your Mobile should support USB Mass Storage Connection Mode.");
                tvdel2.setText("Step 1: Run Restora Mobile Phone Data Recovery Software and Select Basic search Mode:");
                tvdel3.setText("Step 2: Select your Device from Physical Drives list and continue:");
                tvdel4.setText("Step 3: Restora Data Recovery Software scanning your Mobile Phone:");
                tvdel5.setText("Step 4: Data recovered successfully:");
                tvdel6.setText("Select recovered files and click on save button. You can Order Online Restora Mobile Phone Data Recovery Software by click on Buy Now button: ");
                imgdel2.setImageResource(R.drawable.basic_scr_1);
                imgdel3.setImageResource(R.drawable.basic_scr_2);
                imgdel4.setImageResource(R.drawable.basic_scr_3);
                imgdel5.setImageResource(R.drawable.basic_scr_4);
                break;
            case 2:
                tvtitle.setText("Recover formatted memory card data of your Mobile");
                tvnotedel1.setText("If your Mobile Phone is not connected in Mass Storage Mode, connect memory card of your device with Machine. It is required that your Mobile should support USB Mass Storage Connection Mode.");
                tvdel2.setText("Step 1: Run Restora Mobile Phone Data Recovery Software and Select Deep search Mode:");
                tvdel3.setText("Step 2: Select your Device from Physical Drives list and continue:");
                tvdel4.setText("Step 3: Software scanning your Mobile device.");
                tvdel5.setText("Step 4: Data Recovery Successfully as shown below:");
                tvdel6.setText("Select recovered files and click on save button.You can Order Online Restora Mobile Phone Data Recovery Software by click on Buy Now button:  ");
                imgdel2.setImageResource(R.drawable.deep_scr_1);
                imgdel3.setImageResource(R.drawable.deep_scr_2);
                imgdel4.setImageResource(R.drawable.deep_scr_3);
                imgdel5.setImageResource(R.drawable.deep_scr_4);
                break;
        }
        buy = findViewById(R.id.buy);
        buy1 = findViewById(R.id.buy1);

        visitwebsite = findViewById(R.id.visitebsite);
        visitwebsite1 = findViewById(R.id.visitebsite1);
        expert = findViewById(R.id.expert);
        expert1 = findViewById(R.id.expert1);
        sendmail=findViewById(R.id.sendmail);
        sendmail1=findViewById(R.id.sendmail1);
        expert.setOnClickListener(view -> {
            // "Choosekey" is written before the next screen starts. apply() updates the in-memory
            // preferences at once, so any reader in the same process sees 2 even before the disk
            // write finishes.
            SharedPreferences.Editor editor = getSharedPreferences("Choose", MODE_PRIVATE).edit();
            editor.putInt("Choosekey", 2);
            editor.apply();
           startActivity(new Intent(this, Data_Recovery.class));

        });
        expert1.setOnClickListener(view -> {
            SharedPreferences.Editor editor = getSharedPreferences("Choose", MODE_PRIVATE).edit();
            editor.putInt("Choosekey", 2);
            editor.apply();
            startActivity(new Intent(this, Data_Recovery.class));
        });
        // Replaced in setupBillingClient once product details load successfully; until then a tap
        // has no effect.
        buy.setOnClickListener(view -> {

        });
        buy1.setOnClickListener(view -> {

        });
        ImageView back = findViewById(R.id.back);
        // Routes the on-screen back arrow through the same rate-or-ad logic as the system back
        // button.
        back.setOnClickListener(view -> onBackPressed());
        visitwebsite.setOnClickListener(view -> startActivity(new Intent(Delete.this, Choose_Bussiness_support.class)));
        visitwebsite1.setOnClickListener(view -> startActivity(new Intent(Delete.this, Choose_Bussiness_support.class)));
        sendmail.setOnClickListener(view -> sendmailtofrnd());
        sendmail1.setOnClickListener(view -> sendmailtofrnd());

    }
    /**
     * Builds a plain-text share intent with a fixed subject and a numbered recovery-steps body,
     * then lets the user pick an app through a chooser rather than a default handler.
     */
    public void sendmailtofrnd() {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL, "");
        email.putExtra(Intent.EXTRA_SUBJECT, "\tHow to Recover Data using Restora Data Recovery Software?");
        StringBuilder sb = new StringBuilder();
        sb.append("Here are the steps to recover lost data using Restora Data Recovery Software:\n \n");
        sb.append("1.       Download Restora Data Recovery Software from: https://www.restora.example" + "\n");
        sb.append("2.       Connect your storage media to your computer (from which you want to recover your data)" + "\n");
        sb.append("3.       Follow Recovery Steps as suggested by Restora Data Recovery Software" + "\n");
        sb.append("4.       Save recovered Data to your computer." + "\n \n");
        sb.append("If you have not purchased the Restora Recovery Software yet, you can also order data recovery software online form following URL of our website:" + "\n \n");
        sb.append("https://www.restora.example/software/order-online.html" + "\n \n");
        sb.append("You can choose any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link instantly. You can find all Payment option on order from." + "\n \n");
        sb.append("It is onetime charge. Once installed, our software never expires.");
        sb.append("\n \n");
        sb.append("If you require any further assistance, please feel free to contact Restora Support Team at Email ID: support@restora.example");
        email.putExtra(Intent.EXTRA_TEXT, sb.toString());
        // The chooser lists every app that accepts text/plain sends, not only email clients.
        startActivity(Intent.createChooser(email, "send mail"));
    }
    /**
     * Custom rate-us dialog whose buttons persist the user's choice into "MyPref" and mostly close
     * this activity.
     */
    private void showRateUsDialog() {
        dialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because an AlertDialog installs its own content on
        // first show. Setting the layout earlier would be replaced, and the findViewById calls
        // below would then return null.
        dialog.show();
        dialog.setContentView(R.layout.rateus);
        // Not cancelable, so the dialog closes only through one of its four buttons.
        dialog.setCancelable(false);
        dialog.setTitle("");
        Button bawesome =dialog.findViewById(R.id.bawesome);
        Button breason =dialog.findViewById(R.id.breason);
        Button blater =dialog.findViewById(R.id.blater);
        TextView text=dialog.findViewById(R.id.text);
        text.setOnClickListener(v -> {
            // rate1 of 0 means no in-app review flow has completed yet, so the in-app review is
            // tried first. Otherwise the store page is opened, and rate is set to 3 so the dialog
            // is not offered again.
            if (rate1==0) {
                showRateApp();
                dialog.dismiss();
            }
            else
            {
                dialog.dismiss();
                rate=3;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                // finish() only schedules the activity's end, so the startActivity below still
                // launches the store page.
                finish();
                Uri uri = Uri.parse(applink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

        });
        bawesome.setOnClickListener(v -> {
            // Same branching as the text view above: in-app review when rate1 is 0, otherwise
            // store listing plus rate=3.
            if (rate1==0) {
                showRateApp();
                dialog.dismiss();
            }
            else
            {
                dialog.dismiss();
                rate=3;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                finish();
                Uri uri = Uri.parse(applink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

        });
        blater.setOnClickListener(v -> {
            // "Later" stores 0 and "reason" stores 3. Neither equals 2, so the rule in
            // onBackPressed does not reopen the dialog on the next back press.
            rate=0;
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.apply();
            finish();
            dialog.dismiss();

        });
        breason.setOnClickListener(v -> {
            dialog.dismiss();
            rate=3;
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.apply();
            finish();
        });
    }
    /**
     * Asks the Play Core review manager for a ReviewInfo and, if granted, launches the in-app
     * review over this activity. The outcome is saved in "key1".
     */
    public void showRateApp() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The review API reports only whether the flow completed, not whether a review
                    // was written, so rate1 becomes 3 after any completed flow. That makes later
                    // "awesome" taps open the store listing instead.
                    if (task1.isSuccessful())
                    {
                        rate1=3;
                    }
                    else
                    {
                        rate1=0;
                    }
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key1", rate1);
                    editor.apply();
                    // The activity closes after the review flow whatever its result, which matches
                    // the dialog's other exits.
                    finish();
                });

            } else {
                // There was some problem; remember that no review was given.
                rate1=0;
                // On a failed request, 0 is saved but finish() is not called, so the user stays on
                // the guide with the dialog already dismissed.
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key1", rate1);
                editor.apply();
            }
        });
    }

    @Override
    public void onPause() {
        // Pausing the banner stops its refresh and loading work while the activity is not in the
        // foreground.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the screenshots drops this activity's references to their drawables before
        // teardown.
        imgdel1.setImageDrawable(null);
        imgdel2.setImageDrawable(null);
        imgdel3.setImageDrawable(null);
        imgdel4.setImageDrawable(null);
        imgdel5.setImageDrawable(null);
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    //payment and in app
    private void setupBillingClient() {
        // enablePendingPurchases must be called before build(), or build() throws;
        // setListener(this) sends every purchase result to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responsecode = billingResult.getResponseCode();
                // Product details are requested only after a successful connection; any other
                // setup code leaves both buy buttons without a purchase listener.
                if (responsecode == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }

            // Requests details for the single one-time ("INAPP") product "phone.recovery"; the
            // returned list is then captured by both buy listeners.
            public void loadAllSKUs() {

                List<String> skuList = new ArrayList<>();
                skuList.add("phone.recovery");


                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(builder.build(), (billingResult, list) -> {

                    int respoonsecode = billingResult.getResponseCode();
                    if (respoonsecode == BillingClient.BillingResponseCode.OK) {
                        if (list != null) {
                            buy.setOnClickListener(v -> {
                                try {
                                    // list.get(0) is the only product requested, so both buttons
                                    // start the purchase flow for that item.
                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build();
                                    BillingResult responceCode = mBillingClient.launchBillingFlow(Delete.this, billingFlowParams);
                                    int req = responceCode.getResponseCode();

                                } catch (IllegalStateException ignored) {
                                    Log.d("a","a");
                                    Toast.makeText(Delete.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                }

                            });
                            buy1.setOnClickListener(v -> {
                                try {
                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build();
                                    BillingResult responceCode = mBillingClient.launchBillingFlow(Delete.this, billingFlowParams);
                                    int req = responceCode.getResponseCode();

                                } catch (IllegalStateException ignored) {
                                    Log.d("a","a");
                                    Toast.makeText(Delete.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                }

                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responsecode = billingResult.getResponseCode();
        if (responsecode == BillingClient.BillingResponseCode.OK) {
            // Asks for all owned one-time purchases and consumes each purchased one, so the
            // product can be bought again. orderId is set to the product id of each in turn, so
            // after the loop it holds the last purchase's id.
            mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build(), (billingResult1, list1) -> {
                int responseCode = billingResult1.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (list1 != null) {
                        for (Purchase p : list1) {
                            handlePurchase(p);
                            orderId = p.getProducts().get(0);
                        }
                    }
                }

            });
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("order", orderId);
            // "isorder" marks that a purchase succeeded, and "info" holds the instructions text;
            // both are then read back into the fields below.
            editor.putBoolean("isorder", true);
            editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
            editor.apply();
            orderId = sp.getString("order", " ");
            Info = sp.getString("info", " ");
            Toast.makeText(getApplicationContext(), "result success", Toast.LENGTH_SHORT).show();
            // The purchases delivered with this callback are also passed through handlePurchase.
            if (list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }
        } else if (responsecode == BillingClient.BillingResponseCode.USER_CANCELED) {
          Log.d("a","a");
        } else if (responsecode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
          Log.d("a","a");

        }

    }

    /**
     * Consumes only purchases in the PURCHASED state; pending ones are left alone until a later
     * update reports them as purchased.
     */
    void handlePurchase(Purchase p) {
        if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(p.getPurchaseToken()).build();
            ConsumeResponseListener consumeResponseListener = (billingResult, s) -> {
                int responsecode = billingResult.getResponseCode();
                if (responsecode == BillingClient.BillingResponseCode.OK)
                {
                    Log.d("a","a");
                }
            };

            // Consuming a one-time product lets the store sell it again; a successful result is
            // only logged.
            mBillingClient.consumeAsync(consumeParams, consumeResponseListener);
        }
    }

    /**
     * Loads one interstitial and hooks its full-screen callbacks so that dismissing it closes this
     * activity. No new ad is loaded after it is used or fails.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                // Closing the ad also closes the activity, finishing the back
                                // navigation that showInterstitial started.
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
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
                        Log.i("MainActivity", loadAdError.getMessage());
                        // A failed load leaves the field null, so back presses simply finish the
                        // activity.
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * Shows the preloaded ad if one is ready; otherwise it closes the activity at once, so back
     * always leaves the screen one way or the other.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Delete.this);
        } else {
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // Only a stored "key" value of 2 shows the rate dialog; every other value, including the
        // default 0, shows the interstitial or finishes.
        if (rate==2)
            showRateUsDialog();
        else
            showInterstitial();

    }
}

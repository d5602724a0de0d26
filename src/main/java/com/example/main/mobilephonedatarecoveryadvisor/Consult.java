/*
 * Runs a consultation purchase screen. It shows the order id and info text saved in the "appuser"
 * preferences, sends the other buttons to contact screens or a web page, and connects a billing
 * client. Once the product details load, the purchase button starts a billing flow. A successful
 * purchase update saves the order id and instructions back to preferences and the views, and
 * bought items are consumed. A result with request code 1 clears both saved values.
 */
package com.example.main.mobilephonedatarecoveryadvisor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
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
import com.example.main.mobilephonedatarecoveryadvisor.contactus.Email_order_Details;
import com.example.main.mobilephonedatarecoveryadvisor.contactus.Enquiry_message;

import java.util.ArrayList;
import java.util.List;

public class Consult extends Activity implements PurchasesUpdatedListener {
    String TAG = "appuserlog";
    Button button2;
    Button button;

    Button button3;
    Button button4;
    /**
     * Static and shared by every instance; each setupBillingClient call replaces it with a client
     * whose listener is the activity that built it.
     */
    public static BillingClient mBillingClient;
    public LinearLayout goBack;
    SharedPreferences sp;
    /**
     * Info and orderId hold the values of the preference keys "info1" and "consult", which are
     * read here and rewritten in onPurchasesUpdated and onActivityResult.
     */
    String Info;
    String orderId;
    /**
     * Holds the most recently created instance, set in onCreate and cleared when it is destroyed.
     */
    static Activity activity;

    TextView orderid, info;
    LinearLayout linearpro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        activity = this;
        sp = getSharedPreferences("appuser", MODE_PRIVATE);
        // The single-space default is used only when the key has never been written; after
        // onActivityResult sets it to "", the stored empty string is read instead.
        orderId = sp.getString("consult", " ");
        Info = sp.getString("info1", " ");
        orderid = findViewById(R.id.orderid);
        info = findViewById(R.id.info);
        orderid.setText(orderId);
        info.setText(Info);
        goBack = findViewById(R.id.memory_goBack);
        // The SKU callback started here attaches its click handler to the button field, which is
        // assigned in onStart.
        setupBillingClient();
        button2 = findViewById(R.id.btn2);
        button2.setOnClickListener(v -> {
            startActivity(new Intent(Consult.this, Email_order_Details.class));
        });
        button3 = findViewById(R.id.btn3);
        button3.setOnClickListener(v -> {
            startActivity(new Intent(Consult.this, Choose_Bussiness_support.class));
        });
        linearpro = findViewById(R.id.linearpro);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        linearpro.setOnClickListener(v -> {
            // The values are stored with apply before the next activity starts; apply updates the
            // in-memory preferences at once and writes to disk in the background.
            SharedPreferences.Editor editor1 = getSharedPreferences("Choose", MODE_PRIVATE).edit();
            editor1.putInt("Choosekey", 4);
            editor1.apply();
            Intent intent = new Intent(Consult.this, Enquiry_message.class);
            intent.putExtra("intent", 2);
            startActivity(intent);
        });

        button4 = findViewById(R.id.btn4);
        button4.setOnClickListener(v ->
        {
            Uri uri = Uri.parse("https://www.vendor-site.example");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        goBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Real click handler is attached once the SKU details have loaded
        button = findViewById(R.id.btn1);
        button.setOnClickListener(v -> {
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled; both keys become empty strings and the fields are
        // reloaded, so orderId and Info end up as "".
        if (requestCode == 1) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("consult", "");
            editor.putString("info1", "");
            editor.apply();
            orderId = sp.getString("consult", " ");
            Info = sp.getString("info1", " ");
        }
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only while it still points at this instance, so destroying an
        // older screen does not drop a newer one's reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void setupBillingClient() {
        // The billing library requires enablePendingPurchases before build; setListener(this)
        // sends purchase results to onPurchasesUpdated.
        mBillingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Products are looked up only after a successful setup; on any other code, or on
                // disconnection, the button keeps the empty listener from onStart.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }

            public void loadAllSKUs() {
                List<String> skuList = new ArrayList<>();
                // Only this one in-app product id is queried.
                skuList.add("phone.recovery.consult");
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(),
                        (billingResult, skuDetailsList) -> {
                            // The purchase handler is attached only when the query succeeds and
                            // returns a list; clicking launches the flow for the first entry.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                    &&
                                    skuDetailsList != null) {
                                button.setOnClickListener(v -> {
                                    try {
                                        BillingFlowParams flowParams =
                                                BillingFlowParams.newBuilder()
                                                        .setSkuDetails(skuDetailsList.get(0))
                                                        .build();
                                        BillingResult responseCode =
                                                mBillingClient.launchBillingFlow(
                                                        Consult.this, flowParams);
                                        responseCode.getResponseCode();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                        Toast.makeText(Consult.this,
                                                "Please add your google account",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only an OK result updates state; a user cancel or an already-owned item is only logged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // This asynchronous query covers all owned in-app purchases. Its callback consumes
            // each one and sets orderId to the first product id of each purchase. For example, one
            // owned "phone.recovery.consult" purchase sets orderId to that string.
            mBillingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP).build(),
                    (billingResult1, list) -> {
                        if (billingResult1.getResponseCode() == BillingClient
                                .BillingResponseCode.OK &&
                                list != null) {
                            for (Purchase purchase : list) {
                                handlePurchase(purchase);
                                orderId = purchase.getProducts().get(0);
                            }
                        }
                    });
            // The current orderId and the instruction text are saved, then read back and shown
            // with the "Your Order id is : " prefix.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("consult", orderId);
            editor.putString("info1",
                    "you need to email this order number to our support team." +
                            "Please press following Button to send us your order number :-");
            editor.apply();
            orderId = sp.getString("consult", " ");
            Info = sp.getString("info1", " ");
            orderid.setText("Your Order id is : " + orderId + "\n");
            info.setText(Info);
            // The purchases delivered with this update are passed to handlePurchase as well; a
            // null list is skipped.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("a", "a");
        } else if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.d("a", "a");
        }
    }

    void handlePurchase(Purchase purchase) {
        // Only PURCHASED items are consumed, and consuming lets the same in-app product be bought
        // again; purchases in any other state are left untouched here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // The consume callback only logs the library's debug message; the OK branch adds a log
            // line and changes no state.
            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                Log.i(TAG, billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d("a", "a");
                }
            };
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

}

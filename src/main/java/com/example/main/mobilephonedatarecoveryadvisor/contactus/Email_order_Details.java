/*
 * Reads the stored order id once, trimmed, when the screen is created. It shows that id or a
 * no-order message. On send it either toasts that there is nothing to send or opens the mail
 * chooser through Data_Recovery.sendToSupport.
 */
package com.example.main.mobilephonedatarecoveryadvisor.contactus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.example.main.mobilephonedatarecoveryadvisor.R;

/** Mails the consultation order id stored in "appuser"/"consult" to the support team. */
public class Email_order_Details extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_order_details);
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // The id is read only here, so an id stored while this screen is open is not seen until
        // the screen is recreated. A blank value such as " " trims to empty and counts as none.
        String orderId = Data_Recovery.orderId(this);
        TextView order = findViewById(R.id.order);
        order.setText(orderId.isEmpty() ? "No consultation order is stored yet."
                : "Your order id is: " + orderId);
        findViewById(R.id.send).setOnClickListener(view -> {
            if (orderId.isEmpty()) {
                Toast.makeText(this, "There is no order number to send", Toast.LENGTH_SHORT).show();
            } else {
                Data_Recovery.sendToSupport(this, "Consultation order details",
                        "My consultation order id is: " + orderId);
            }
        });
    }
}

package com.example.main.mobilephonedatarecoveryadvisor.contactus;

/**
 * The enquiry form: name, email and message. Opened from Consult (extra "intent" 2), the
 * message carries the consultation order id stored in "appuser"/"consult".
 */
public class Enquiry_message extends Data_Recovery {
    @Override
    String request() {
        return "Enquiry";
    }

    @Override
    String detailsLabel() {
        return "Message";
    }

    @Override
    String more() {
        // A missing extra reads as 0, so only Consult's 2 adds the id.
        if (getIntent().getIntExtra("intent", 0) != 2) {
            return "";
        }
        // With no stored id the label is still added, followed by nothing.
        return "\nConsultation order id: " + orderId(this);
    }
}

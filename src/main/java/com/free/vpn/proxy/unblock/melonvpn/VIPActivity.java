/*
 * Sells VIP plans. onCreate wires the month and year buttons and then builds billingProcessor. The
 * buttons do nothing until the callback a sets billingReady. Each button stores an expiry date and
 * a purchase type, then passes a product id to billingProcessor.A. Callback c calls
 * registerPurchase. That method posts the device id, date and type to a server, and when the
 * server replies it sets the PurchaseState flags. The stored date and type must be set before c
 * runs, because getParams reads them later.
 */
package com.free.vpn.proxy.unblock.melonvpn;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import c.c.a.a.a.g;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class VIPActivity extends AppCompatActivity {

    TextView priceLabel, priceText;

    /**
     * Written by a button handler and read later in getParams, so it holds the date from the last
     * button tapped. It stays empty if no button was tapped.
     */
    private String purchaseDate = "";
    private c.c.a.a.a.c_2 billingProcessor;
    LinearLayout monthButton, yearButton;

    /**
     * Only callback a sets this, and nothing clears it. Both buttons check it, so no click reaches
     * billingProcessor until a has run.
     */
    private boolean billingReady = false;

    private static final String billingLicenseKey = null;

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void registerPurchase() {

        // final so that both Volley listeners can dismiss it. setCanceledOnTouchOutside(false)
        // keeps it showing until one of them runs.
        final ProgressDialog dialog;
        dialog = new ProgressDialog(VIPActivity.this);
        dialog.setMessage("Please Wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // ANDROID_ID is sent as the name parameter.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String url = "http://backend.example/VPNforClient/signup.php";

        // Volley delivers both listeners on the main thread, so they can dismiss the dialog and
        // show toasts directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        dialog.dismiss();
                        if (s.contains("Successfully")) {


                        } else if (s.contains("Updated")) {


                        }

                        // These lines run for every response body, not only for bodies containing
                        // the two words checked above.
                        showToast("Purchased Successfully");
                        PurchaseState.purchased = true;
                        PurchaseState.purchasePending = false;

                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "failed", Toast.LENGTH_SHORT).show();

                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("name", android_id);
                params.put("date", purchaseDate);
                params.put("type", PurchaseState.purchaseType);
                return params;
            }

        };

        Volley.newRequestQueue(this).add(stringRequest);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;


        if (!c.c.a.a.a.c_2.r(this)) {
            Toast.makeText(this, "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16", Toast.LENGTH_SHORT).show();
        }

        priceLabel = findViewById(R.id.lableone);
        priceText = findViewById(R.id.textone);

        // PurchaseState lives only in memory, so this reflects a purchase registered earlier in
        // the same process.
        if (PurchaseState.purchased ){
            priceLabel.setVisibility(View.INVISIBLE);
            priceText.setText("$4/Month");
        }


        monthButton = findViewById(R.id.Month);

        monthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!billingReady) { showToast("Billing not initialized."); return; }

                // Expiry is today plus 30 days in yyyy-MM-dd form. Calendar rolls over into the
                // next month, so from the 10th of a 31-day month the result is the 9th of the
                // following month.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, 30);
                purchaseDate = sdf.format(cal.getTime());
                PurchaseState.purchaseType = "old,month";

                // An earlier purchaser gets product melonvpn01 and others get melonvpn00. The year
                // button always uses melonvpn02.
                if (PurchaseState.purchased) {
                    billingProcessor.A(VIPActivity.this, "melonvpn01");
                } else {
                    billingProcessor.A(VIPActivity.this, "melonvpn00");
                }
            }
        });

        yearButton = findViewById(R.id.Year);
        yearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!billingReady) { showToast("Billing not initialized."); return; }

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                // Adds one calendar year. From 29 February, Calendar clamps the day and gives 28
                // February.
                cal.add(Calendar.YEAR, 1);
                purchaseDate = sdf.format(cal.getTime());
                PurchaseState.purchaseType = "old,year";

                billingProcessor.A(VIPActivity.this, "melonvpn02");
            }
        });

        // Built last in onCreate. The click listeners above read the field when clicked, not when
        // created, so they see it once it is assigned.
        billingProcessor = new c.c.a.a.a.c_2(this, "", billingLicenseKey, new c.c.a.a.a.c_2.c_3() {
            @Override
            public void a() {
                VIPActivity.this.billingReady = true;
            }

            @Override
            public void b() {
                showToast("onPurchaseHistoryRestored");
                for (String sku : billingProcessor.w())
                    Log.d("iabv3", "Owned Managed Product: " + sku);
                for (String sku : billingProcessor.x())
                    Log.d("iabv3", "Owned Subscription: " + sku);
            }

            @Override
            public void c(String s, g g) {
                // The arguments are ignored. registerPurchase sends the date and type stored by
                // the last button tap.
                registerPurchase();
            }

            @Override
            public void d(int i, Throwable error) {
                showToast("onBillingError: " + Integer.toString(i));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null if the activity is destroyed before the end of onCreate assigned it.
        if (billingProcessor != null) {
            billingProcessor.D();
        }
    }

}

/*
 * Wires the main screen's three buttons: two open the FAQ and VIP screens through explicit
 * intents, and the third hands the host and carrier-id fields to
 * MainApplication.saveConnectionSettings. AppTest expects each save to start a new SDK init with
 * the entered values, and expects empty fields to bring back the defaults.
 */
package com.free.vpn.proxy.unblock.melonvpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.free.vpn.proxy.unblock.melonvpn.FAQActivity;
import com.free.vpn.proxy.unblock.melonvpn.MainApplication;
import com.free.vpn.proxy.unblock.melonvpn.R;
import com.free.vpn.proxy.unblock.melonvpn.VIPActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Both fields are null until onCreate finds them, so the click handlers, which only run after
     * onCreate, are the only readers.
     */
    EditText hostField, carrierIdField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hostField = findViewById(R.id.host);
        carrierIdField = findViewById(R.id.carrierId);

        findViewById(R.id.faq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FAQActivity.class));
            }
        });

        findViewById(R.id.vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, VIPActivity.class));
            }
        });

        // The fields are read when the button is clicked, so the text as it stands then is saved,
        // and empty strings are passed on unchanged; the cast requires the manifest's application
        // class to be MainApplication.
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainApplication) getApplication()).saveConnectionSettings(
                        hostField.getText().toString(), carrierIdField.getText().toString());
            }
        });
    }
}

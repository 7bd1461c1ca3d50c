/*
 * Shows a splash screen, then waits two seconds and checks for a network. If there is no network,
 * it shows NoNetworkDialog and does nothing more. If the text key "ok" has never been saved, it
 * reveals a five-image intro. Otherwise it goes straight to MainActivity. In the intro, Next steps
 * through the images, and Skip or the last Next saves the key, so later launches skip the intro.
 */
package com.free.vpn.proxy.unblock.melonvpn;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.free.vpn.proxy.unblock.melonvpn.activity.MainActivity;
import com.free.vpn.proxy.unblock.melonvpn.dialog.NoNetworkDialog;

public class Splash extends AppCompatActivity {

    ImageView logoImage,skipButton,nextButton,footerImage;
    Handler handler;
    RelativeLayout introLayout;
    ImageView introImage;
    /**
     * Index of the intro image on screen, starting at 0. Next moves it from 0 up to 4, and a tap
     * at 4 ends the intro.
     */
    int introStep=0;
    PrefsStore prefs;


    /**
     * getActiveNetworkInfo returns null when no network is active, so null counts as offline.
     */
    private boolean isNetworkConnected(){
        ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;


        prefs = new PrefsStore(Splash.this);


        introImage = findViewById(R.id.Image);
        skipButton = findViewById(R.id.Skip);
        nextButton = findViewById(R.id.Next);
        logoImage = findViewById(R.id.abc);
        footerImage = findViewById(R.id.xyz);

        Animation myFooter = AnimationUtils.loadAnimation(this,R.anim.footer);
        footerImage.setAnimation(myFooter);




        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty value marks the intro as seen, because the delayed check only
                // compares against the empty default.
                prefs.saveText("ok","ok");
                // finish only schedules the end of the activity, so the code below still runs. The
                // splash is not left on the back stack behind MainActivity.
                finish();
                Intent intent = new Intent(Splash.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps at steps 0 to 3 swap in intro2 through intro5. For example, the first tap
                // moves from step 0 to 1 and shows intro2. The fifth tap, at step 4, saves the key
                // and leaves.
                if (introStep==0){

                    introStep++;
                    introImage.setBackground(getResources().getDrawable(R.drawable.intro2));
                }
                else  if (introStep==1){

                    introStep++;
                    introImage.setBackground(getResources().getDrawable(R.drawable.intro3));
                }
                else if (introStep ==2){

                    introStep++;
                    introImage.setBackground(getResources().getDrawable(R.drawable.intro4));
                }
                else if (introStep ==3){

                    introStep++;
                    introImage.setBackground(getResources().getDrawable(R.drawable.intro5));
                }

                else if(introStep ==4) {
                    introStep=0;
                    prefs.saveText("ok","ok");

                    finish();
                    Intent intent = new Intent(Splash.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);


                }

            }
        });

        introLayout = findViewById(R.id.Intro);


        // A Handler created with no arguments posts to the current thread's looper, which is the
        // main thread here, so the Runnable can touch views directly.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               if (isNetworkConnected()) {
                   handler.removeCallbacksAndMessages(null);
                   // The empty string is both the default for a missing key and the never-saved
                   // state, so a first launch sees the intro.
                   if (TextUtils.equals(prefs.getText("ok"), "")) {
                       introLayout.setVisibility(RelativeLayout.VISIBLE);

                   } else {
                       finish();
                       Intent intent = new Intent(Splash.this, MainActivity.class);
                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       startActivity(intent);
                   }
               }
               else {
                   // Nothing is posted again on this path, so no later check runs from this
                   // Runnable.
                   new NoNetworkDialog(Splash.this).showDialog();
               }

            }
        },2000);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the delayed Runnable if the activity is destroyed within the two seconds. This
        // stops it from finishing or navigating from a dead activity.
        handler.removeCallbacksAndMessages(null);
    }
}

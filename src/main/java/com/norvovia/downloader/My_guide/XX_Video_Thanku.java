/*
 * Shows a thank-you screen with two choices. Yes closes the current activity stack through
 * finishAffinity; no reopens the tap-to-start screen and finishes this one. Back simply finishes
 * this screen.
 */
package com.norvovia.downloader.My_guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.norvovia.downloader.R;

public class XX_Video_Thanku extends AppCompatActivity {

    LottieAnimationView thank_lottie;
    ImageView exit_yess;
    ImageView exit_noo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanku);

        thank_lottie = findViewById(R.id.thank_lottie);
        exit_yess = findViewById(R.id.exit_yess);
        exit_noo = findViewById(R.id.exit_noo);


        exit_yess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                finishAffinity();
            }
        });

        exit_noo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(XX_Video_Thanku.this, XX_Video_TapToStartActivity.class);
                startActivity(ii);
                // Finishing removes the thank-you screen, so back from the start screen does not
                // lead here again.
                finish();
            }
        });

    }
    @Override
    public void onBackPressed() {
        finish();

    }

}

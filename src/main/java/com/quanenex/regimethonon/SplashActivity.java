/*
 * Animates the logo and title, then after about two seconds opens Page1Activity if start weight,
 * height or sex is missing from the private "profil" preferences, and MainActivity otherwise.
 */
package com.quanenex.regimethonon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.UserInfo.Page1Activity;

public class SplashActivity extends AppCompatActivity {
    private ImageView IV;
    private TextView TV;
    private String  shrdPoidsDepart, shrdTaille, shrdSexe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        TV = findViewById(R.id.textView);
        IV = findViewById(R.id.imageView);

        Animation myanim = AnimationUtils.loadAnimation(this,R.transition.mytransition);

        // Only three values are read, the same three that MainActivity's onClick requires.
        SharedPreferences shrd = getSharedPreferences("profil",MODE_PRIVATE);
        shrdPoidsDepart = shrd.getString("PoidsDepart","");
        shrdTaille = shrd.getString("Taille","");
        shrdSexe = shrd.getString("Sexe","");

        TV.startAnimation(myanim);
        IV.startAnimation(myanim);

        // The wait runs on a separate thread. finally makes sure the next screen opens even if
        // sleep is interrupted, and finish keeps back from returning to the splash.
        final Thread timer = new Thread() {

            public  void run(){
                try {
                    sleep(2000);
                }catch (InterruptedException e){
                    e.printStackTrace();
                } finally {
                    if (shrdPoidsDepart.isEmpty() || shrdTaille.isEmpty() || shrdSexe.isEmpty()){
                        Intent openPage1 = new Intent(SplashActivity.this, Page1Activity.class);
                        startActivity(openPage1);
                    }else{
                        Intent openMainActivity = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(openMainActivity);
                    }
                    finish();
                }
            }
        };

        timer.start();

    }
}

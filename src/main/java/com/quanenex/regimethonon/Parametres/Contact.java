/*
 * Shows a support screen whose contacter button builds a mailto URI. The subject is the app name,
 * the body is the version text, and the recipient comes from the Email resource. A chooser then
 * lets the user pick the app that sends it. Up closes the screen.
 */
package com.quanenex.regimethonon.Parametres;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.R;

/**
 * Support screen: its button writes a mail to the support address.
 */
public class Contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Button contacter = findViewById(R.id.contacter);
        contacter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same mail as ImcActivity's contacter: app name as subject, version in the body.
                String mailTo = "mailto:?subject=" + getResources().getString(R.string.app_name) + "&body=\n\n\n\n\n\n"
                        + getResources().getString(R.string.VersionApplication) + "1.0.0 - 2- Contact"
                        + "&to=" + getResources().getString(R.string.Email);
                // ACTION_VIEW on a mailto URI is handled by mail apps, which read the subject,
                // body and to fields from it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mailTo));
                // The chooser lists every app that can handle the intent, under the title given
                // here.
                startActivity(Intent.createChooser(intent, "Send mail..."));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes so that Up returns to the screen that opened this one.
        finish();
        return true;
    }
}

/*
 * Lists user reviews in a ListView. Each row pairs a name and a review text from two string-array
 * resources with two images taken by position from the fixed images and images2 arrays. The action
 * bar menu offers three paths: a dialog that can open the store link from the LienApp string, a
 * question item that opens Contact or Activity9 depending on the app name, and a support item that
 * opens Contact. Up and back both return to MainActivity through Backhome.
 */
package com.quanenex.regimethonon.Parametres;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.Activity.Activity9;
import com.quanenex.regimethonon.MainActivity;
import com.quanenex.regimethonon.R;

public class AvisUsers extends AppCompatActivity {

    //valeur zone deroulante / listview
    ListView listView;
    String mTitle[];
    String mDescription[];
    //Utilisation image dans activity
    int images [] = {R.drawable.monkey,
            R.drawable.a3,
            R.drawable.a15,
            R.drawable.lover,
            R.drawable.a20,
            R.drawable.a9,
            R.drawable.a11,
            R.drawable.a13,
            R.drawable.a15,
            R.drawable.a17,
            R.drawable.a19,
            R.drawable.a21,
            R.drawable.a8,
            R.drawable.a13,
            R.drawable.a11,
            R.drawable.a18};
    //Seconde image de chaque ligne
    int images2 [] = {R.drawable.a2,
            R.drawable.a4,
            R.drawable.a6,
            R.drawable.a8,
            R.drawable.a7,
            R.drawable.a10,
            R.drawable.a12,
            R.drawable.a14,
            R.drawable.a16,
            R.drawable.a18,
            R.drawable.a20,
            R.drawable.a22,
            R.drawable.a2,
            R.drawable.a4,
            R.drawable.a15,
            R.drawable.monkey};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avis_users);

        //Monter de la bar action
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //lien vers tablo resource
        mDescription = getResources().getStringArray(R.array.AvisArray);
        mTitle = getResources().getStringArray(R.array.AvisNom);
        listView = findViewById(R.id.listView);
        // The adapter's row count comes from mTitle, because that is the list passed to
        // ArrayAdapter. getView then reads mDescription, images and images2 at the same position,
        // so each of them needs at least as many entries as the AvisNom array.
        MyAdapter adapter = new MyAdapter(this, mTitle, mDescription, images, images2);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_avis, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        //Pour ajouter un avis dans le magasin
        if (id == R.id.addMenu) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(R.string.avis);
            dialog.setCancelable(true);
            dialog.setNegativeButton(getResources().getString(R.string.Annuler), new AnnulerOnClickListener());
            dialog.setPositiveButton(getResources().getString(R.string.EcrireAvis), new AvisOnClickListener());
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        }else if(id == R.id.question){
            // The question item goes to Contact only when the app_name string equals that fixed
            // name; in any other build it opens Activity9.
            if (getResources().getString(R.string.app_name).equals("Diet Thonon")){
                Intent intent = new Intent(this, Contact.class);
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, Activity9.class);
                startActivity(intent);
            }
        }else if (id ==R.id.support){
            Intent intent = new Intent(this, Contact.class);
            startActivity(intent);
        }
        // Even after one of the branches above has run, the result of the base implementation is
        // returned rather than true.
        return super.onOptionsItemSelected(item);
    }

    //adaptateur personnalisé pour les lignes de la liste des avis
    class MyAdapter extends ArrayAdapter<String> {
        Context context;
        String rTitle[];
        String rDescription[];
        int rImgs[];
        int rImgs2[];
        MyAdapter (Context c, String title[], String description[], int imgs[], int imgs2[]) {
            // Passing R.id.textView1 and title tells the base class which view holds the title,
            // but getView below fills every view itself.
            super(c, R.layout.row, R.id.textView1, title);
            this.context=c;
            this.rTitle=title;
            this.rDescription=description;
            this.rImgs=imgs;
            this.rImgs2=imgs2;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused, so each scroll
            // builds fresh views. Inflating with parent and false takes layout parameters from the
            // ListView without attaching the row to it.
            LayoutInflater layoutinflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = layoutinflater.inflate(R.layout.row, parent, false);
            ImageView images = row.findViewById(R.id.image);
            ImageView images2 = row.findViewById(R.id.image2);
            TextView myTitle = row.findViewById(R.id.textView1);
            TextView myDescription = row.findViewById(R.id.textView2);

            //now set / re assign my resources to each component
            images.setImageResource(rImgs[position]);
            images2.setImageResource(rImgs2[position]);
            myTitle.setText(rTitle[position]);
            myDescription.setText(rDescription[position]);
            return row;
        }
    }

    //support activity de retour
    private void Backhome(){
        // Like Apropos, this screen is finished; the MainActivity already open comes back.
        startActivity(new Intent(AvisUsers.this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
    @Override
    public boolean onSupportNavigateUp() {
        //support activity de retour
        Backhome();
        // Returning true tells the action bar that the Up press was handled here.
        return true;
    }
    @Override
    public void onBackPressed() {
        //retour de base sur le smartphone
        Backhome();
    }

    //pour aller accéder à l'application pour mettre un avis
    private final class AvisOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // This listener is an inner class because it needs the activity's resources and
            // startActivity. It opens the LienApp string as an ACTION_VIEW link.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getResources().getString(R.string.LienApp)));
            startActivity(intent);
        }
    }

    //annuler la demande de donner son avis sur le magasin
    private static final class AnnulerOnClickListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // The cancel listener can be static because it only uses the dialog it receives.
            // Dismissing closes the dialog and nothing else is done.
            dialogInterface.dismiss();
        }
    }

}

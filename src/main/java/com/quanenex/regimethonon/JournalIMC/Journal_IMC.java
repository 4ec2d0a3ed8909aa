package com.quanenex.regimethonon.JournalIMC;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenex.regimethonon.Activity.Activity9;
import com.quanenex.regimethonon.JournalIMC.Utils.PersonAdapter;
import com.quanenex.regimethonon.JournalIMC.Utils.PersonDBHelper;
import com.quanenex.regimethonon.Parametres.Contact;
import com.quanenex.regimethonon.Parametres.ProfilActivity;
import com.quanenex.regimethonon.R;

/**
 * Cet ecran montre la liste des poids saisie par l'utilisateur
 * A chaque fois qu'un utilisateur saisi un poids on accede a ce recayclerview cela permet de visualiser tous ses poids SAISIE ET SOUVAGARDER
 */

public class Journal_IMC extends AppCompatActivity{

    // Nous creons un instance de type recyclerview
    private RecyclerView mRecyclerView;

    // Layoutmanager layout du recyclerview

    private RecyclerView.LayoutManager mLayoutManager;

    // nous creer une instance qui nous permet d'aceder a la classe PersonDBhelper
    private PersonDBHelper dbHelper;
    private PersonAdapter adapter;
    // le filtre
    private String filter = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poids_joural);


        // l'action Bar dans cette activitie est par defaut a montrer
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // nous lions les instances a nos views
         mRecyclerView = findViewById(R.id.recyclerView);
         // nous appliquons a notre recycleview a une setHasFixedSize afin que ses proprietes ne changent pas une fois definit
        mRecyclerView.setHasFixedSize(true);

        // affectation de notre seting par defaut du LayoutManager du RecycleView
        mLayoutManager = new LinearLayoutManager(Journal_IMC.this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The filter is always the empty string here, so the list shows whatever peopleList
        // returns for "".
        populateRecyclerView(filter);





    }

    private void populateRecyclerView(String filter) {
        // je vais creer une instance de ma bdd

        dbHelper = new PersonDBHelper(Journal_IMC.this);
        // A new helper and adapter are built on each call, and the list is read once, when the
        // screen is created.
        adapter= new PersonAdapter(dbHelper.peopleList(filter),Journal_IMC.this,mRecyclerView);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        MenuInflater mMenuInflater = getMenuInflater();
        mMenuInflater.inflate(R.menu.menu_avis, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each menu item opens a new screen; unmatched ids fall through to the default handling.
        if (id== R.id.addMenu){
            Intent i = new Intent(this,AddRecordActivity.class);
            startActivity(i);
        }else if (id== R.id.question){
            Intent i = new Intent(this, Activity9.class);
            startActivity(i);
        }else if(id== R.id.support){
            Intent i = new Intent(this, Contact.class);
            startActivity(i);
        }


        return super.onOptionsItemSelected(item);
    }



    /**
     * This duplicates the addMenu branch and is not called anywhere in this class.
     */
    private void goToAddUserActivity(){
       Intent intent = new Intent(this,AddRecordActivity.class);
        startActivity(intent);


    }


    private void Backhome() {
        // retour a l'ecran du profil
        Intent i = new Intent(Journal_IMC.this, ProfilActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks up navigation as handled, so the action bar arrow goes to the
        // profile screen instead of the parent.
        Backhome();
        return true;

    }

    // lorsque l'utilisateur clic sur le bouton retour il retourne a l'ecran du profil

    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called; Back opens the profile screen and finishes this
        // activity.
        Backhome();



    }


    }

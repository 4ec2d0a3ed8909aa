/*
 * Shows a two-column grid of recipe cards. onCreate creates an empty list, wraps it in
 * AlbumsAdapter and attaches the adapter to a RecyclerView with a grid layout and a spacing
 * decoration. prepareAlbums then fills that same list in place with 16 entries and notifies the
 * adapter. Since the activity and the adapter share one list object, no new list is passed to the
 * adapter. dpToPx turns the 10 dp gap into pixels for the current screen density.
 */
package com.quanenex.regimethonon.recette;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenex.regimethonon.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Recettes extends AppCompatActivity {


    private AlbumsAdapter adapter;
    private List<Album> albumList;
    private RecyclerView recyclerView;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.recettes);

        // Les icons entres guillemets(entrées) !
        recyclerView = findViewById (R.id.recycler_view);
        albumList = new ArrayList <> ();
        // The adapter keeps this same list, so albums added later in prepareAlbums show up once
        // the adapter is notified.
        adapter = new AlbumsAdapter (this, albumList);

        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
        getSupportActionBar ().setDisplayShowHomeEnabled (true);


        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this,2);

        recyclerView.setLayoutManager (mLayoutManager);
        // The span count of 2 must match the GridLayoutManager above, because the decoration
        // derives each item's column from it.
        recyclerView.addItemDecoration (new GridSpacingItemDecoration(2, dpToPx(10), true));
        recyclerView.setItemAnimator (new DefaultItemAnimator());
        recyclerView.setAdapter (adapter);

        prepareAlbums ();

    }



    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation uses the default back behavior, which finishes this activity and returns
        // to whichever screen opened it.
        onBackPressed();
        return true;
    }



    /**
     * * RecyclerView item decoration - give equal margin around grid item
     * */



    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of columns, gap size in pixels, and whether the outer edges also get the gap.
         */
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration (int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;

        }

        @Override
        public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view); // item position
            // The column comes from position modulo span count, so with 2 columns positions 0, 2,
            // 4 are left and 1, 3, 5 are right.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spacing 10 and 2 columns, column 0 gets left 10 and right 5, and column 1
                // gets left 5 and right 10, so the outer edges and the middle gap (5+5) all
                // measure 10. Integer division keeps this exact for odd values too: with spacing
                // 11, the gaps are 11, 5+6 and 11.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top gap, and every row gets a bottom gap, so rows are
                // separated by one spacing, not two.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spacing 10 and 2 columns gives column 0 left 0 and right 5, and
                // column 1 left 5 and right 0, so the gap appears only between items.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
    /**
     * * Converting dp to pixel
     */


    private int dpToPx(int dp) {
        Resources r = getResources();

        // applyDimension multiplies dp by the display density, so 10 dp at density 2.0 gives 20.0,
        // which Math.round turns into 20 px.
        return Math.round (TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics ()));

    }
    private void prepareAlbums() {
        // Drawable names are not in numeric order; covers[i] is paired with the i-th album added
        // below, so reordering either side changes which picture goes with which title.
        int[] covers = new int[]{
                R.drawable.p1,
                R.drawable.p2,
                R.drawable.s1,
                R.drawable.s7,
                R.drawable.s3,
                R.drawable.s4,
                R.drawable.s5,
                R.drawable.s6,
                R.drawable.s2,
                R.drawable.s8,
                R.drawable.s9,
                R.drawable.s10,
                R.drawable.s13,
                R.drawable.s14,
                R.drawable.s11,
                R.drawable.s12
        };



        // Each entry gets its title, the value 1 and the cover at the matching index, and the
        // order of add calls is the order shown in the grid.
        Album a = new Album("Pain aux céréales", 1, covers[0]);
        albumList.add (a);

        a = new Album ("Petits pains aux céréales", 1, covers[1]);
        albumList.add (a);

        a = new Album ("Steak au poivre", 1, covers[2]);
        albumList.add (a);

        a = new Album ("Steak grillé", 1, covers[3]);
        albumList.add (a);

        a = new Album ("Steak de boeuf", 1, covers[4]);
        albumList.add (a);

        a = new Album ("Steak de poisson", 1, covers[5]);
        albumList.add (a);

        a = new Album ("Steak de requin", 1, covers[6]);
        albumList.add (a);

        a = new Album ("Steak de thon", 1, covers[7]);
        albumList.add (a);

        a = new Album ("Poulet haché", 1, covers[8]);
        albumList.add (a);

        a = new Album ("Steak haché", 1, covers[9]);
        albumList.add (a);

        a = new Album ("Steak sauce camembert", 1, covers[10]);
        albumList.add (a);

        a = new Album ("Steak végétal", 1, covers[11]);
        albumList.add (a);

        a = new Album ("Steaks aux noisettes et harissa", 1, covers[12]);
        albumList.add (a);

        a = new Album ("Steaks de saumon", 1, covers[13]);
        albumList.add (a);

        a = new Album ("Steak végétarien", 1, covers[14]);
        albumList.add (a);

        a = new Album ("Steaks à l'italienne", 1, covers[15]);
        albumList.add (a);
        
        // Adding to the list alone does not refresh the RecyclerView, so the adapter must be told
        // the whole data set changed for the cards to be bound.
        adapter.notifyDataSetChanged ();
    }


}

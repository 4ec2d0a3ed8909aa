package com.quanenex.regimethonon.Activity;

import com.quanenex.regimethonon.R;

/**
 * Page « Résultats » : ce que le régime permet d'attendre.
 */
public class Activity2 extends PageContenu {
    public Activity2() {
        super(R.string.titre_resultat, R.string.texte_resultat);
    }
}

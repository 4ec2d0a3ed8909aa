package com.quanenex.regimethonon.Activity;

import com.quanenex.regimethonon.R;

/**
 * Page « Questions » : les questions fréquentes et leurs réponses.
 */
public class Activity9 extends PageContenu {
    public Activity9() {
        super(R.string.titre_question, R.string.texte_question);
    }
}

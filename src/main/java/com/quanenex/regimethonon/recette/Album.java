package com.quanenex.regimethonon.recette;

/**
 * One recipe card: its title, a count that Recettes always sets to 1, and its cover drawable.
 */
public class Album {
    private String name;
    private int numOfRecettes;
    private int thumbnail;

    public Album(String name, int numOfRecettes, int thumbnail) {
        this.name = name;
        this.numOfRecettes = numOfRecettes;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}

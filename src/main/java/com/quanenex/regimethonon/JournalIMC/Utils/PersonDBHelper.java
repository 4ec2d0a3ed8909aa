/*
 * Stores the weight journal in a SQLite file with one table. saveNewPerson inserts a row,
 * peopleList reads rows newest first with an optional note filter, and getPersonLat reads the
 * second newest row. Each method opens the database itself and closes it before returning, so
 * callers hold no connection. Because _id is AUTOINCREMENT, a higher id means a later entry, and
 * both readers rely on that when they sort.
 */
package com.quanenex.regimethonon.JournalIMC.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quanenex.regimethonon.JournalIMC.model.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * Le journal des poids dans SQLite : une ligne par poids saisi, avec la note et la date.
 */
public class PersonDBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "journal.db";
    /**
     * Raising this runs onUpgrade, which deletes every saved entry.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "people";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PERSON_NAME = "name";
    public static final String COLUMN_PERSON_AGE = "age";
    public static final String COLUMN_PERSON_OCCUPATION = "occupation";
    /**
     * Holds the fourth Person field, which is stored like the other columns.
     */
    public static final String COLUMN_PERSON_IMAGE = "image";

    public PersonDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All value columns are TEXT, so the weight is stored as the string the screens build.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_PERSON_NAME + " TEXT, "
                + COLUMN_PERSON_AGE + " TEXT, "
                + COLUMN_PERSON_OCCUPATION + " TEXT, "
                + COLUMN_PERSON_IMAGE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration: the table is dropped and rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /** Ajoute une ligne au journal. */
    public void saveNewPerson(Person person) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_PERSON_NAME, person.getName());
        values.put(COLUMN_PERSON_AGE, person.getAge());
        values.put(COLUMN_PERSON_OCCUPATION, person.getOccupation());
        values.put(COLUMN_PERSON_IMAGE, person.getImage());
        db.insert(TABLE_NAME, null, values);
        // Closed after each insert, so the next call opens the database again.
        db.close();
    }

    /**
     * Les lignes du journal, la plus récente d'abord. Un filtre vide les rend toutes, sinon
     * seules celles dont la note contient le filtre.
     */
    public List<Person> peopleList(String filter) {
        String selection = null;
        String[] args = null;
        // A null filter and an empty filter both leave selection null, which returns every row.
        if (filter != null && !filter.isEmpty()) {
            selection = COLUMN_PERSON_NAME + " LIKE ?";
            // The filter is passed as a bound argument inside % wildcards, so "gym" matches "after
            // gym"; % or _ typed in the filter also act as wildcards.
            args = new String[]{"%" + filter + "%"};
        }
        List<Person> personLinkedList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Descending _id puts the latest insert first.
        Cursor cursor = db.query(TABLE_NAME, null, selection, args, null, null, COLUMN_ID + " DESC");
        while (cursor.moveToNext()) {
            personLinkedList.add(read(cursor));
        }
        cursor.close();
        db.close();
        return personLinkedList;
    }

    /**
     * L'avant-dernière ligne saisie, soit le poids précédent le poids actuel ; sans elle, une
     * ligne dont le poids est null.
     */
    public Person getPersonLat() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null,
                COLUMN_ID + " DESC", "1, 1");
        // With fewer than two rows, an entry whose four fields are all null is returned instead of
        // null.
        Person person = cursor.moveToFirst() ? read(cursor) : new Person(null, null, null, null);
        cursor.close();
        db.close();
        return person;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
     * cursor.
     */
    private static Person read(Cursor cursor) {
        return new Person(
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PERSON_NAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PERSON_AGE)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PERSON_OCCUPATION)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PERSON_IMAGE)));
    }
}

package com.quanenex.regimethonon.JournalIMC.model;

/**
 * One journal entry: the note, the weight with its unit (kept under the name age, which the
 * screens read), the date it was recorded and a last field that the screens always set to "-".
 */
public class Person {
    private String name;
    private String age;
    private String occupation;
    private String image;

    public Person(String name, String age, String occupation, String image) {
        this.name = name;
        this.age = age;
        this.occupation = occupation;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getImage() {
        return image;
    }
}

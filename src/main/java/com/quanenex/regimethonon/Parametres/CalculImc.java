/*
 * Holds a user's measurements in shared static fields and turns them into text with two decimals.
 * It computes BMI from PoidsUser over TailleUser squared (height in metres), body-fat estimates
 * from that BMI and Age, and an ideal weight from height. ImcInfo must run first, because both
 * body-fat methods read ImcUser and only ImcInfo sets it.
 */
package com.quanenex.regimethonon.Parametres;

import java.text.DecimalFormat;

public class CalculImc {
    public static double TailleUser;
    public static double PoidsIdeal;
    public static double ImcUser;
    public static double ImgFemme;
    public static double ImgHomme;
    public static double PoidsUser;
    public static double Age;


    public static String ImcInfo (){
        // For example, 81 kg and 1.80 m give 81 / 3.24 = 25, which is returned as 25.00.
        ImcUser = PoidsUser / (Math.pow(TailleUser, 2));

        DecimalFormat precision2 = new DecimalFormat("##.00");

        return (precision2.format(ImcUser));
    }
    public static String  Imgfemme(){
        ImgFemme = 1.20*ImcUser+0.23*Age-0-5.4;

        DecimalFormat precision = new DecimalFormat("##.00");

        return (precision.format(ImgFemme));
    }
    public static String ImgHomme(){
        ImgHomme = 1.20*ImcUser+0.23*Age-10.8-5.4;

        DecimalFormat precision1 = new DecimalFormat("##.00");

        return (precision1.format(ImgHomme));
    }
    public static String PoidsIdealHomme(){

        PoidsIdeal = TailleUser*100-100-(TailleUser*100-150)/4;

        DecimalFormat precision3 = new DecimalFormat("##.00");

        return (precision3.format(PoidsIdeal));
    }
    public static String PoidsIdealFemme(){

        PoidsIdeal = TailleUser*100-100-(TailleUser*100-150)/2.5;

        DecimalFormat precision3 = new DecimalFormat("##.00");

        return (precision3.format(PoidsIdeal));
    }
}

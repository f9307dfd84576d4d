package com.gardanex.ecg.util;

import com.gardanex.math.IPoint3D;
import com.gardanex.math.Point3D;

/**
 * LeadPositionLookup is used to return the position in 3 space of a given lead.
 * The positions are the normalized position vectors e.g. (x,y,z) which are
 * approximated, but appropriately normalized to account for differences in
 * lead position amplitude
 */
public class LeadPositionLookup {

    // anterior view of left and right arm lead vector positions
    //Right arm (aVR) is placed at an offset angle of 210 degrees.
    //Lead II pos is placed at an offset angle of 60 degrees.
    //Lead III pos is placed at an offset angle of 120 degrees.
    //Left arm (aVL) is placed at an offset angle of 330 degrees.
    //Foot (aVF) is placed at an offset angle of 90 degrees.
    //Zero angle position is to right of head in the plane
    //Lead I is also at zero, i.e. pointing to the left (but not seen from behind)
    //degrees are in sign convention of left hand rule (positive degrees are CCW)

    /**
     * return the lead position based on lead id, note that the lead positions
     * are approximated, but are normalized with respect to the others to account
     * for differences in lead position amplitude.
     *
     * @param label the lead id (string)
     *
     * @return the normalized position vector of the lead
     */
    public static IPoint3D lookupLeadPosition(String label) throws IllegalArgumentException {
        if (label==null) throw new IllegalArgumentException("LeadPositionLookup::lookupLeadPosition - null lead id");
        // Labels match exactly and case-sensitively. An unknown label yields the zero vector
        // rather than an exception.
        if (label.equals("I")) return new Point3D(1.0, 0.0, 0.0);
        else if (label.equals("II")) return new Point3D(0.5, 0.866, 0.0);
        else if (label.equals("III")) return new Point3D(-0.5, 0.866, 0.0);
        else if (label.equals("aVR")) return new Point3D(-0.866, -0.5, 0.0);
        else if (label.equals("aVL")) return new Point3D(0.866, -0.5, 0.0);
        else if (label.equals("aVF")) return new Point3D(0.0, 1.0, 0.0);
        // precordial leads lie in the horizontal (x,z) plane
        else if (label.equals("V1")) return new Point3D(-0.1644, 0.0, -0.9864);
        else if (label.equals("V2")) return new Point3D(0.1644, 0.0, -0.9864);
        else if (label.equals("V3")) return new Point3D(0.2918, 0.0, -0.9564);
        else if (label.equals("V4")) return new Point3D(0.4961, 0.0, -0.8682);
        else if (label.equals("V5")) return new Point3D(0.8574, 0.0, -0.5145);
        else if (label.equals("V6")) return new Point3D(1.0, 0.0, 0.0);
        else if (label.equals("X")) return new Point3D(1.0, 0.0, 0.0);
        else if (label.equals("Y")) return new Point3D(0.0, 1.0, 0.0);
        else if (label.equals("Z")) return new Point3D(0.0, 0.0, 1.0);
        else return new Point3D(0.0, 0.0, 0.0);
    }

    /**
     * return the lead position in degrees with respect to important reference
     * positions, referenced from anterior view with CCW positive degrees
     *
     * @param label the lead id (string)
     *
     * @return the lead position in degrees
     */
    public static double lookupLimbLeadPositionDegrees(String label) throws IllegalArgumentException {
        if (label==null) throw new IllegalArgumentException("LeadPositionLookup::lookupLeadPositionDegrees - null lead id");
        //degrees are in sign convention of left hand rule (positive degrees are CCW)
        if (label.equals("I")) return 0.0;
        else if (label.equals("II")) return 60.0;
        else if (label.equals("III")) return 120.0;
        else if (label.equals("aVR")) return 210.0;
        else if (label.equals("aVL")) return 330.0;
        else if (label.equals("aVF")) return 90.0;
        else return 0.0;
    }

    /**
     * return the lead position with respect to important reference positions
     *
     * @param label the lead id
     *
     * @return the lead position in radians
     */
    public static double lookupLimbLeadPositionRadians(String label) throws IllegalArgumentException {
        // e.g. lead II at 60 degrees gives pi/3, about 1.0472. A null label throws from the
        // degrees lookup.
        double deg = lookupLimbLeadPositionDegrees(label);
        return Math.PI * deg / 180.0;
    }

    /**
     * return the lead position in degrees with respect to the anterior-posterior vector
     * at the anterior surface of the heart. The positions assume that the
     * projection of the ECG lead vector is in the horizontal plane
     * from base to apex in the long axis of the heart, with CCW positive degrees
     *
     * @param label the lead id
     *
     * @return the lead position in degrees
     */
    public static double lookupPrecordialLeadPositionDegrees(String label) throws IllegalArgumentException {
        if (label==null) throw new IllegalArgumentException("LeadPositionLookup::lookupPercordialLeadPositionDegrees - null lead id");
        // degrees are in sign convention of left hand rule (positive degrees are CCW)
        if (label.equals("V1")) return 99.423;
        else if (label.equals("V2")) return 80.540;
        else if (label.equals("V3")) return 73.040;
        else if (label.equals("V4")) return 60.255;
        else if (label.equals("V5")) return 30.963;
        else if (label.equals("V6")) return 0.0;
        else return 0.0;
    }

    /**
     * return the lead position in radians with respect to the anterior-posterior vector
     * at the anterior surface of the heart. The positions assume that the
     * projection of the ECG vector is in the horizontal plane
     * from base to apex in the long axis of the heart, with CCW positive radians
     *
     * @param label the lead id
     *
     * @return the lead position in radians
     */
    public static double lookupPrecordialLeadPositionRadians(String label) throws IllegalArgumentException {
        // e.g. V5 at 30.963 degrees gives about 0.5404 radians.
        double deg = lookupPrecordialLeadPositionDegrees(label);
        return Math.PI * deg / 180.0;
    }
}

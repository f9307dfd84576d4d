package com.gardanex.math;

import com.gardanex.util.Formatter;

/** 
  * <p>
  * 3D Point (x,y,z)
  * </p>
*/

public class Point3D implements IPoint3D
{
    ///////////////////
    // Private Data Members
    private double x_;	// x coordinate
    private double y_;	// y coordinate
    private double z_;	// z coordinate
   
    /**
      * <p>
      * Create an instance of Point3D
      * </p>
      **/

    public Point3D( ) {
        // The default point is the origin, so getDistance() returns 0.0 until coordinates are set.
        x_ = 0.0;
        y_ = 0.0;
        z_ = 0.0;
    }
    
    /**
      * <p>
      * Create an instance of Point3D using passed in coordinates
      * </p>
      **/  
    
    public Point3D( double x, double y, double z ) {
        x_ = x;
        y_ = y;
        z_ = z;
    }    
    
    /**
      * <p>
      * Return current x coordinate
      * </p>
      *
      * @return x_ <b>double</b> <i>x coordinate</i>
      **/
    
    public double getX( ) { 
        return x_;
    }
    
    /**
      * <p>
      * Set x coordinate
      * </p>
      *
      * @param x <b>double</b> <i>x coordinate</i>
      **/    
    
    public void setX( double x ) {
        x_ = x;
    }
    
    /**
      * <p>
      * Return current y coordinate
      * </p>
      *
      * @return y_ <b>double</b> <i>y coordinate</i>
      **/  
    
    public double getY( ) { 
        return y_;
    }
    
    /**
      * <p>
      * Set y coordinate
      * </p>
      *
      * @param y <b>double</b> <i>y coordinate</i>
      **/     
    
    public void setY( double y ) {
        y_ = y;
    }
    
     /**
      * <p>
      * Return current z coordinate
      * </p>
      *
      * @return z_ <b>double</b> <i>z coordinate</i>
      **/  
    
    public double getZ( ) { 
        return z_;
    }    
    
    /**
      * <p>
      * Set z coordinate
      * </p>
      *
      * @param z <b>double</b> <i>z coordinate</i>
      **/
    
    public void setZ( double z ) {
        z_ = z;
    }
    
    /**
      * <p>
      * Set 3D coordinates
      * </p>
      *
      * @param x <b>double</b> <i>x coordinate</i>
      * @param y <b>double</b> <i>y coordinate</i>
      * @param z <b>double</b> <i>z coordinate</i>
      **/
    
    public void setCoordinates( double x, double y, double z ) {
        x_ = x;
        y_ = y;
        z_ = z;
    }    
    
    /**
      * <p>
      * Return the distance measure from origin of the current point
      * </p>
      *
      * @return r <b>double</b> <i>distance</i>
      **/    
 
    public double getDistance( ) {
        // Distance from the origin; for example (3,4,0) gives 5. Each square is formed before the
        // sum, so coordinates beyond about 1e154 in size give Infinity.
        return Math.sqrt((x_*x_)+(y_*y_)+(z_*z_));
    }
    
    /**
      * <p>
      * Return the distance measure from the current point to the point specified by the three coordinates
      * </p>
      *
      * @param x <b>double</b> <i>x coordinate</i>
      * @param y <b>double</b> <i>y coordinate</i>
      * @param z <b>double</b> <i>z coordinate</i>
      *
      * @return r <b>double</b> <i>distance</i>
      **/     
    
    public double getDistance( double x, double y, double z ) {
        
        // Order of subtraction does not matter because each difference is squared; for example
        // (1,2,2) to (0,0,0) gives 3.
        double xx = x_ - x;
        double yy = y_ - y;
        double zz = z_ - z;
        
        return Math.sqrt((xx*xx) + (yy*yy) + (zz*zz));
    }
    
    /**
      * <p>
      * Return the (x,y,z) coordinates of the current object
      * </p>
      *
      * @return sp <b>String</b> <i>(x,y,z)</i>
      **/       
    

    public String toString() {

        StringBuilder sp = new StringBuilder();
        
        // Output has the shape (x,y,z) with no spaces, each coordinate formatted by Formatter with
        // the pattern "*.*".
        sp.append("(").append(Formatter.format(getX(),"*.*")).append(",").append(Formatter.format(getY(),"*.*")).append(",").append(Formatter.format(getZ(),"*.*")).append(")");

        return sp.toString();
    }
}

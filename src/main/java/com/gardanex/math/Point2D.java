package com.gardanex.math;

import com.gardanex.util.Formatter;

/**
 * A simple class for 2 dimensional points.
 */
public class Point2D implements IPoint2D
{
  /**
   * The X value of the point.
   */
  private double x_ = 0.0;
  /**
   * The Y value of the point.
   */
  private double y_ = 0.0;

  /**
   * Default constructor.
   */
  public Point2D() {
    // Matches the field initializers, so a new point is at the origin.
    x_ = 0.0;
    y_ = 0.0;
  }

  /**
   * Constructor for initializing with coordinates.
   *
   * @param x The X value of the point.
   * @param y The Y value of the point.
   */
  public Point2D(double x, double y) {
    x_ = x;
    y_ = y;
  }

  /**
   * The X (horizontal) value of the point.
   *
   * @return The horizontal coordinate.
   */
  @Override
  public double getX() {
    return x_;
  }
  
  /**
   * The X (horizontal) value of the point.
   *
   * @param x The horizontal coordinate.
   */
  @Override
  public void setX(double x) {
    x_ = x;
  }
  
  /**
   * The Y (vertical) value of the point.
   *
   * @return The vertical coordinate.
   */
  @Override
  public double getY() {
    return y_;
  }

  /**
   * The Y (vertical) value of the point.
   *
   * @param y The vertical coordinate.
   */
  @Override
  public void setY(double y) {
    y_ = y;
  }
  
  /**
   * Sets the coordinates for the point.
   *
   * @param x The location on the horizontal axis.
   * @param y The location on the vertical axis.
   */
  @Override
  public void setCoordinates(double x, double y) {
    x_ = x;
    y_ = y;
  }
  
  /**
   * Returns the linear distance of this point from
   * the origin (lower left of plane).
   *
   * @return The linear distance of the point.
   */
  @Override
  public double getDistance() {
    // E.g. (3,4) gives 5.0.
    return Math.sqrt(x_*x_ + y_*y_);
  }
  
  /**
   * Returns the linear distance of this point from
   * the input (x,y) point. Can be used to find distance
   * between two points on the plane.
   *
   * @param x The X coordinate of other point.
   * @param y The Y coordinate of other point.
   *
   * @return The linear distance of the point.
   */
  @Override
  public double getDistance(double x, double y) {
    // The order of subtraction does not matter, since each difference is squared. E.g. (1,1) to
    // (4,5) gives 5.0.
    double dx = x_ - x;
    double dy = y_ - y;
    return Math.sqrt(dx*dx + dy*dy);
  }
  
  /**
   * String representation of this point.
   *
   * @return The point in string formatted form.
   */
  @Override
  public String toString() {
    // Prints as "(x,y)", with each coordinate passed through Formatter with the "*.*" pattern.
    return "("+Formatter.format(getX(), "*.*")+","+Formatter.format(getY(), "*.*")+")";
  }
}

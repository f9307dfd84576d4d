package com.gardanex.math;

/**
 * An interface for defining 2 dimensional points.
 */
public interface IPoint2D
{
  /**
   * The X (horizontal) value of the point.
   *
   * @return The horizontal coordinate.
   */
  public double getX();
  
  /**
   * The X (horizontal) value of the point.
   *
   * @param x The horizontal coordinate.
   */
  public void setX(double x);
  
  /**
   * The Y (vertical) value of the point.
   *
   * @return The vertical coordinate.
   */
  public double getY();

  /**
   * The Y (vertical) value of the point.
   *
   * @param y The vertical coordinate.
   */
  public void setY(double y);
  
  /**
   * Sets the coordinates for the point.
   *
   * @param x The location on the horizontal axis.
   * @param y The location on the vertical axis.
   */
  public void setCoordinates(double x, double y);
  
  /**
   * Returns the linear distance of this point from
   * the origin (lower left of plane).
   *
   * @return The linear distance of the point.
   */
  public double getDistance();
  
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
  public double getDistance(double x, double y);
}

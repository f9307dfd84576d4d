package com.gardanex.math;

/**
 * An interface for defining 3 dimensional points.
 */
public interface IPoint3D
{
  /**
   * The X value of the point.
   *
   * @return The X coordinate.
   */
  public double getX();

  /**
   * The X value of the point.
   *
   * @param x The X coordinate.
   */
  public void setX(double x);

  /**
   * The Y value of the point.
   *
   * @return The Y coordinate.
   */
  public double getY();

  /**
   * The Y value of the point.
   *
   * @param y The Y coordinate.
   */
  public void setY(double y);

  /**
   * The Z value of the point.
   *
   * @return The Z coordinate.
   */
  public double getZ();

  /**
   * The Z value of the point.
   *
   * @param z The Z coordinate.
   */
  public void setZ(double z);

  /**
   * Sets the coordinates for the point.
   *
   * @param x The X coordinate.
   * @param y The Y coordinate.
   * @param z The Z coordinate.
   */
  public void setCoordinates(double x, double y, double z);

  /**
   * Returns the linear distance of this point from the origin.
   *
   * @return The linear distance of the point.
   */
  public double getDistance();

  /**
   * Returns the linear distance of this point from the input (x,y,z) point.
   *
   * @param x The X coordinate of other point.
   * @param y The Y coordinate of other point.
   * @param z The Z coordinate of other point.
   *
   * @return The linear distance of the point.
   */
  public double getDistance(double x, double y, double z);
}

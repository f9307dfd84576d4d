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
   * The Y value of the point.
   *
   * @return The Y coordinate.
   */
  public double getY();

  /**
   * The Z value of the point.
   *
   * @return The Z coordinate.
   */
  public double getZ();
}

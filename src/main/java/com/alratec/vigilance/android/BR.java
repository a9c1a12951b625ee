/*
 * Lists data-binding property ids; only _all, id 0, standing for every property, exists.
 */
package com.alratec.vigilance.android;

public class BR {
  public static final int _all = 0;
}

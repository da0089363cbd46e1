/*
 * Data-binding id holder; it defines only _all, with value 0.
 */
package com.evneren.meixiu;

public class BR {
  public static final int _all = 0;
}

/*
 * Data-binding resource ID holder that defines only _all as 0.
 */
package com.dalveza.blswlm;

public class BR {
  public static final int _all = 0;
}

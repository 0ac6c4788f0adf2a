/*
 * Integer ids of data-binding variables; DataBinderMapperImpl maps each id back to its name.
 */
package com.dp.contact_manager;

public class BR {
  public static final int _all = 0;

  public static final int includingz = 1;

  public static final int includus = 2;

  public static final int onClickClass = 3;
}

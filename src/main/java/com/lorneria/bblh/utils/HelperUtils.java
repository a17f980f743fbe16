package com.lorneria.bblh.utils;

public class HelperUtils {

  /**
   * True for null, blank, and "null", which String.valueOf gives for a missing value.
   */
  public static boolean strEmpty(String s){
    return s == null || s.trim().isEmpty() || "null".equals(s);
  }
}

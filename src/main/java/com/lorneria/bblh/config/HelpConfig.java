package com.lorneria.bblh.config;

/**
 * App-wide settings. islogin and imei are set by the app's sign-in.
 */
public class HelpConfig {
  public static boolean islogin = false;
  // The channel sent to the ad server.
  public static String jhtype = "1";
  public static String imei = "";
  // The ad server's base address.
  public static String adhost = "https://api.example";
}

// Stand-in for Facebook Audience Network (not served): the global ad settings (data processing options).
package com.facebook.ads;

public class AdSettings {
  private static String[] dataProcessingOptions = new String[0];

  public static void setDataProcessingOptions(String[] options) {
    dataProcessingOptions = options == null ? new String[0] : options.clone();
  }

  public static String[] getDataProcessingOptions() {
    return dataProcessingOptions.clone();
  }
}

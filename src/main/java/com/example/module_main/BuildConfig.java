package com.example.module_main;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.module_main";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 124;
  public static final String VERSION_NAME = "1.2.4";
  public static final boolean IS_TEST_BUILD = false;
}

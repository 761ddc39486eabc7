package top.renrero.note;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "top.renrero.note";
  public static final String API_URL = "http://api.example";
  public static final String API_URL_SCHOOL = "http://school.example";
  public static final String RONGYUN_IM_KEY = "YOUR_RONGYUN_IM_KEY";
  public static final String BUILD_TIMESTAMP = "202311091530";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "1.0.0";
}

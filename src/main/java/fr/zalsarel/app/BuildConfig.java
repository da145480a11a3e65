package fr.zalsarel.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "fr.zalsarel.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 2001104;

  public static final String VERSION_NAME = "1.10.1";

  public static final String ENV = "prod";

  public static final String AD_NATIVE_HOME_KEY = "YOUR_AD_NATIVE_HOME_UNIT_ID";

  public static final String AD_NATIVE_PRICES_KEY = "YOUR_AD_NATIVE_PRICES_UNIT_ID";

  public static final String BASE_URL_GOING_ELECTRIC = "https://api.goingelectric.de";

  public static final String GOING_ELECTRIC_KEY = "YOUR_GOING_ELECTRIC_KEY";

  public static final String BASE_URL_CHARGEPRICE = "https://api.chargeprice.app";

  public static final String BASE_URL_LOCATIONIQ = "https://us1.locationiq.com";

  public static final String AUTH_URL_CHARGEPRICE = "https://auth.chargeprice.app";

  public static final String LOCATIONIQ_KEY = "YOUR_LOCATIONIQ_KEY";

  public static final String CHARGE_PRICE_API = "YOUR_CHARGE_PRICE_API_KEY";
}

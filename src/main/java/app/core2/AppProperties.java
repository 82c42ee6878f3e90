package app.core2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import logging.Logger;

/**
 * Information about the app that uses the SDK. Initialized at init time.
 */
public final class AppProperties {
  /**
   * Time in seconds when the app was installed, as stored in the SDK prefs.
   */
  final LazyValue installedSince;
  /**
   * The metadata contents of the manifest file. If there was a problem, this can be null.
   */
  private final Bundle metaData;

  /**
   * The package name of the app where the SDK is used.
   */
  private volatile String packageName;

  private final String installerPackage;
  private final String androidId;
  private final String language;

  private final int memoryMb;
  private final int glEsVersion;

  private final CountryInfo countryInfo;

  private final int versionCode;

  private int targetSdk;

  private static volatile AppProperties instance;

  private AppProperties() {
    // Stays -1 if the application info lookup fails.
    targetSdk = -1;

    Context app = AppContextHolder.get();
    packageName = app.getPackageName();
    Bundle metaData = null;
    try {
      ApplicationInfo appInfo = PackageUtil.getPackageManager()
          .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
      targetSdk = appInfo.targetSdkVersion;
      metaData = appInfo.metaData;
    } catch (Exception e) {
      Logger.error("initManifestData", e);
    }
    this.metaData = metaData;
    // Fills the static instant-app cache during init.
    PlatformCompat.getInstance().isInstantApp(app);
    PackageVersions.stripKnownPrefix(packageName);

    Configuration config = app.getResources().getConfiguration();
    language = config.locale.getLanguage();
    String id = Settings.Secure.getString(
        AppContextHolder.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    // A missing id becomes "", so getAndroidId() never returns null.
    if (id == null) {
      id = "";
    }
    androidId = id;
    String installerPackage = "";
    try {
      // A null installer or any error gives "".
      installerPackage = PackageUtil.getPackageManager().getInstallerPackageName(packageName);
      if (installerPackage == null) {
        installerPackage = "";
      }
    } catch (Exception e) {
      // Ignore.
    }
    this.installerPackage = installerPackage;

    getMetaData("flavor");

    String networkCountry = "";
    String simCountry = "";
    String simOperator = "";
    // An exception keeps the countries already read. The rest stay "".
    try {
      TelephonyManager tm =
          (TelephonyManager) AppContextHolder.get().getSystemService(Context.TELEPHONY_SERVICE);
      networkCountry = tm.getNetworkCountryIso();
      if (networkCountry == null) {
        networkCountry = "";
      }
      simCountry = tm.getSimCountryIso();
      if (simCountry == null) {
        simCountry = "";
      }
      simOperator = tm.getSimOperator();
      if (simOperator == null) {
        simOperator = "";
      }
    } catch (Exception e) {
      // Ignore.
    }
    countryInfo = new CountryInfo(networkCountry, simCountry, simOperator);
    versionCode = PackageVersions.getVersionCode(packageName);

    int memoryMb = 0;
    int glEsVersion = 0;
    ActivityManager activityManager = (ActivityManager)
        app.getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager != null) {
      try {
        // Total memory of the device in MB.
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        // totalMem is in bytes. For example, 3,221,225,472 / 1024 / 1024 = 3072.
        memoryMb = (int) (memInfo.totalMem / 1024 / 1024);
      } catch (Throwable t) {
        // ignore
      }
      // This is outside the try, so a failure here escapes the constructor. The major version is
      // in the upper 16 bits, so 0x30000 means 3.0.
      glEsVersion = activityManager.getDeviceConfigurationInfo().reqGlEsVersion;
    }
    this.memoryMb = memoryMb;
    this.glEsVersion = glEsVersion;
    // Not computed here, because the prefs may not be ready yet.
    installedSince = new LazyValue(new InstalledSinceSupplier());
    // Compute the install time once the prefs are ready.
    AppBrainPrefs.getInstance().runWhenReadyInBackground(new PropsRefreshTask(this));
  }

  static int computeInstalledSince() {
    PrefsStore sdkPrefs = AppBrainPrefs.getInstance().getSdkPrefs();
    int installedSince = 0;
    try {
      // 0 means the value is missing or unreadable.
      installedSince = (int) sdkPrefs.getLong("installed-since", 0);
    } catch (Exception e) {
      // Ignore.
    }
    if (installedSince == 0) {
      // The value is not there yet, so store the current time as the install time.
      installedSince = (int) (System.currentTimeMillis() / 1000);
      // The prefs are fetched again for the write.
      sdkPrefs = AppBrainPrefs.getInstance().getSdkPrefs();
      PrefsEditor editor = new PrefsEditor(sdkPrefs);
      editor.putInt("installed-since", installedSince);
      AppBrainPrefs.commitEditor(editor);
    }
    return installedSince;
  }

  /**
   * Each call builds new properties and replaces the old instance.
   */
  static void init() {
    instance = new AppProperties();
  }

  /**
   * Returns properties about the app that we have. Before the app calls AppBrain.init(), these
   * properties are not initialized properly.
   */
  public static AppProperties get() {
    // Throws until init() has run.
    if (instance == null) {
      throw new IllegalStateException("AppProperties.get() called before init()");
    }
    return instance;
  }

  /**
   * Returns the metadata with the given key, if available.
   */
  public String getMetaData(String key) {
    return metaData == null ? null : metaData.getString(key);
  }

  /**
   * Returns whether the app wants to signal to ad servers that it is child-directed.
   */
  public boolean isChildDirected() {
    if (metaData == null) {
      return false;
    }
    // Accepts Boolean true, Integer 1, or the String "1" or "true" in any case. Anything else is
    // false.
    Object directed = metaData.get("appbrain.child_directed");
    if (directed instanceof Boolean) {
      return (Boolean) directed;
    }
    if (directed instanceof Integer) {
      return (Integer) directed == 1;
    }
    if (directed instanceof String) {
      return "1".equals(directed) || Boolean.parseBoolean((String) directed);
    }
    return false;
  }

  /**
   * Returns the app-defined job id from the metadata, or null if none is defined.
   */
  public Integer getJobId() {
    if (metaData == null) {
      return null;
    }
    Object id = metaData.get("appbrain.job_id");
    if (id instanceof Integer) {
      return (Integer) id;
    }
    if (id instanceof String) {
      // A non-numeric string throws NumberFormatException.
      return Integer.parseInt((String) id);
    }
    return null;
  }

  /**
   * Returns the package name of this app.
   */
  public String getPackageName() {
    return packageName;
  }

  /**
   * Returns the time in seconds when the app was installed.
   */
  public int getInstalledSince() {
    // The first call may compute the time and write it to the prefs.
    return (Integer) installedSince.get();
  }

  /**
   * Returns the border color to use, if available, or 0 to use the default color.
   */
  public int getBorderColor() {
    if (metaData == null) {
      return 0;
    }
    Object borderColor = metaData.get("appbrain.border_color");
    if (borderColor instanceof Integer) {
      return (Integer) borderColor;
    }
    if (borderColor instanceof String) {
      // An unparsable color string throws IllegalArgumentException.
      return Color.parseColor((String) borderColor);
    }
    return 0;
  }


  public String getInstallerPackage() {
    return installerPackage;
  }

  /**
   * Returns the version code of the client app.
   */
  public int getVersionCode() {
    return versionCode;
  }

  /**
   * Returns the targetSdkVersion the client app reports inside its {@code <uses-sdk>} manifest tag,
   * or -1 if this information is not available.
   */
  public int getTargetSdk() {
    return targetSdk;
  }

  /**
   * Gets the android id. Will be an empty string if there was a problem retrieving it.
   */
  public String getAndroidId() {
    return androidId;
  }

  /**
   * Returns the language code for this app.
   */
  public String getLanguage() {
    return language;
  }

  /**
   * Returns the country from <code>TelephonyManager.getNetworkCountryIso()</code>.
   */
  public String getNetworkCountry() {
    return countryInfo.networkCountry;
  }

  /**
   * Returns the country from <code>TelephonyManager.getSimCountryIso()</code>.
   */
  public String getSimCountry() {
    return countryInfo.simCountry;
  }

  /**
   * Returns the sim operator code, or an empty string if it is not available.
   */
  public String getSimOperator() {
    return countryInfo.simOperator;
  }

  public int getMemoryMb() {
    return memoryMb;
  }

  public int getGlEsVersion() {
    return glEsVersion;
  }

  /**
   * Returns true if the app has been installed through the play store.
   */
  public boolean isPlayStoreInstaller() {
    // Compares against the store's installer package. "" never matches.
    return "com.android.vending".equals(installerPackage);
  }
}

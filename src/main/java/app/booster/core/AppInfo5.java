package app.booster.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppInfo5 {
  private static final String logTag = StringDecoder.decode("");

  public String appLabel;

  public String signingInfo;

  public String cacheSize;

  public String targetSdk;

  public String dataSize;

  public String referrer;

  public String ownPackage;

  public String installer;

  public String installTime;

  public String debuggable;

  private PackageManager packageManager;

  private PackageInfo packageInfo;

  public String packageName;

  public AppInfo5(String packageName, Context context, String referrer) {
    this.packageName = packageName;
    this.referrer = referrer;
    this.ownPackage = context.getPackageName();
    this.packageManager = context.getPackageManager();
    try {
      packageInfo = packageManager.getPackageInfo(this.packageName, 0);
      appLabel = readAppLabel();
      signingInfo = PackageUtils2.getVersionName(context, this.packageName);
      cacheSize = String.valueOf(PackageUtils2.getVersionCode(context, this.packageName));
      targetSdk = String.valueOf(PackageUtils2.getInstallTime(packageInfo,StringDecoder.decode("")));
      dataSize = String.valueOf(PackageUtils2.getInstallTime(packageInfo,StringDecoder.decode("")));
      installer = findInstaller(this.packageName);
      installTime = PackageUtils2.getSignatureHash(context, this.packageName);
      debuggable = isDebuggable(this.packageName);
    } catch (PackageManager.NameNotFoundException err) {
      if (AppUtils.DEBUG) {
        Log.e(StringDecoder.decode(""),StringDecoder.decode(""),err);
      }
    } catch (Error err) {
      if (AppUtils.DEBUG) {
        Log.e(StringDecoder.decode(""),StringDecoder.decode(""),err);
      }
    }
  }

  private String findInstaller(String packageName) {
    return packageManager.getInstallerPackageName(packageName);
  }

  private String isDebuggable(String packageName) {
    return String.valueOf((packageInfo.applicationInfo.flags & 1) == 1);
  }

  private String readAppLabel() {
    return packageInfo.applicationInfo.loadLabel(packageManager).toString();
  }

  public String getPackageName() {
    return packageName;
  }

  public void setDataSize(long dataSize) {
    this.dataSize = String.valueOf(dataSize);
  }

  public String getAppLabel() {
    return appLabel;
  }

  public String getSigningInfo() {
    return signingInfo;
  }

  public String getCacheSize() {
    return cacheSize;
  }

  public String getTargetSdk() {
    return targetSdk;
  }

  public String getDataSize() {
    return dataSize;
  }

  public String getReferrer() {
    return referrer;
  }

  public String getOwnPackage() {
    return ownPackage;
  }

  public String getInstaller() {
    return installer;
  }

  public String getInstallTime() {
    return installTime;
  }

  public String isDebuggableFlag() {
    return debuggable;
  }

  public AppInfo5(Context context, String referrer) {
    this.referrer = referrer;
    this.ownPackage = context.getPackageName();
  }

  public AppInfo5(AppInfo5 other) {
    this.packageName = other.packageName;
    this.appLabel = other.appLabel;
    this.signingInfo = other.signingInfo;
    this.cacheSize = other.cacheSize;
    this.targetSdk = other.targetSdk;
    this.dataSize = other.dataSize;
    this.referrer = other.referrer;
    this.ownPackage = other.ownPackage;
    this.installer = other.installer;
    this.installTime = other.installTime;
    this.debuggable = other.debuggable;
  }
}

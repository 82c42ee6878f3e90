package app.core2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.appbrain.ads.HashUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Get information and state about packages.
 */
public final class PackageVersions {
  /**
   * Known package name prefixes.
   */
  private static final List<String> ownPackagePrefixes = Collections.unmodifiableList(Arrays.asList(
      "com.appspot.swisscodemonkeys.", "com.apptornado.", "com.appbrain.",
      "com.swiss_codemonkeys."));

  /**
   * Gets the version code of a package, or -1 if the package is not present. If the package is
   * {@code "com.android.vending"}, it is checked against an expected signature. If the signature
   * does not match, the negated version code is returned.
   *
   * @param packageName the package name
   * @return the version of the package, or -1 if the package is not found
   */
  public static int getVersionCode(String packageName) {
    PackageInfo packageInfo = null;

    try {
      // Only com.android.vending requests signature data; every other package is queried with
      // flags 0.
      boolean isPlayStore = packageName.equals("com.android.vending");
      int flags = 0;

      if (isPlayStore) {
        // API 28 and above reads signing certificates; older levels use the signatures field.
        flags = Build.VERSION.SDK_INT >= 28
            ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
      }
      packageInfo = PackageUtil.getPackageManager().getPackageInfo(packageName, flags);
      if (isPlayStore) {
        boolean sigOk = false;
        Signature[] signatureArray;

        if (Build.VERSION.SDK_INT >= 28) {
          // With several signers the current signer set is checked; otherwise the rotation
          // history, so any past certificate can match.
          if (packageInfo.signingInfo.hasMultipleSigners()) {
            signatureArray = packageInfo.signingInfo.getApkContentsSigners();
          } else {
            signatureArray = packageInfo.signingInfo.getSigningCertificateHistory();
          }
        } else {
          signatureArray = packageInfo.signatures;
        }
        for (Signature sig : signatureArray) {
          // Each certificate is MD5-hashed and encoded as unpadded, single-line, URL-safe Base64
          // for comparison with one fixed digest.
          String sigBase64 = Base64.encodeToString(HashUtil.md5Digest(sig.toByteArray()), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
          if (sigBase64.equals("zen2II1nK1Sx2swLcCn16w")) {
            sigOk = true;
            break;
          }
        }
        int versionCode = packageInfo.versionCode;
        // A negative result means the package is installed but no certificate matched; a missing
        // package gives -1.
        return sigOk ? versionCode : -versionCode;
      }
    } catch (Throwable e) {
      // Any failure, including NameNotFoundException for an absent package, ends in -1.
      e.printStackTrace();
      packageInfo = null;
    }

    if (packageInfo == null) {
      return -1;
    }
    return packageInfo.versionCode;
  }

  /**
   * Strips the first matching known prefix from packageName; the stripped name is not used.
   *
   * @param packageName the package name
   */
  public static void stripKnownPrefix(String packageName) {
    // Prefixes are tried in list order, and the loop stops at the first match.
    for (String prefix : ownPackagePrefixes) {
      if (packageName.startsWith(prefix)) {
        packageName.substring(prefix.length());
        return;
      }
    }
  }
}

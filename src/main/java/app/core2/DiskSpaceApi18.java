/*
 * Reports free space on the data partition in kilobytes, or -1 if the query throws.
 */
package app.core2;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;

@TargetApi(18)
public class DiskSpaceApi18 extends UserAgentApi17 {

  @Override
  public final int getAvailableStorageKb() {
    try {
      // Example: 1,000,000 free blocks of 4096 bytes give 4,000,000 KB.
      StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());

      // Cap at 2TB
      return (int) Math.min(statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / 1024,
          Integer.MAX_VALUE);
    } catch (Throwable ignored) {
    }
    return -1;
  }
}

/*
 * Computes a Version's comparison key by packing major, minor and patch into 32-bit slots. 1.2.3
 * becomes 1*2^64 + 2*2^32 + 3, so the keys order like the versions. The pre-release part is
 * ignored.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.math.BigInteger;

final class VersionBigIntegerLazy extends Lambda implements Function0 {
  final Version owner;

  VersionBigIntegerLazy(Version version) {
    super(0);
    this.owner = version;
  }

  @Override
  public Object invoke() {
    Version version = owner;
    return BigInteger.valueOf(version.getMajor())
        .shiftLeft(32)
        .or(BigInteger.valueOf(version.getMinor()))
        .shiftLeft(32)
        .or(BigInteger.valueOf(version.getPatch()));
  }
}

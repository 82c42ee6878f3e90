package app.core;

import o7.n_2;

import java.math.BigInteger;

final class VersionBigIntegerLazy extends n_2 implements n7.a_2 {
  final Version owner;

  VersionBigIntegerLazy(Version version) {
    super(0);
    this.owner = version;
  }

  /**
   * Packs the parts into 32-bit slots, e.g. 1.2.3 becomes 1<<64 | 2<<32 | 3, so numeric order
   * matches version order.
   */
  @Override
  public Object p() {
    Version version = owner;
    return BigInteger.valueOf(version.getMajor())
        .shiftLeft(32)
        .or(BigInteger.valueOf(version.getMinor()))
        .shiftLeft(32)
        .or(BigInteger.valueOf(version.getPatch()));
  }
}

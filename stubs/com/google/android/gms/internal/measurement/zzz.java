// Stand-in for the measurement SDK's initialization parameters (not served): a plain parcelable.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes its eight fields in declaration order, the boolean as int 1 or 0; CREATOR reads them back
 * in that same order, so the two must change together.
 */
public final class zzz implements Parcelable {
    public static final Parcelable.Creator<zzz> CREATOR = new Parcelable.Creator<zzz>() {
        @Override
        public zzz createFromParcel(Parcel in) {
            return new zzz(in.readLong(), in.readLong(), in.readInt() != 0, in.readString(), in.readString(),
                    in.readString(), in.readBundle(zzz.class.getClassLoader()), in.readString());
        }

        @Override
        public zzz[] newArray(int size) {
            return new zzz[size];
        }
    };

    final long sdkVersion;
    final long moduleVersion;
    final boolean localModuleNewer;
    final String tag;
    final String origin;
    final String appInstanceId;
    final Bundle params;
    final String extra;

    public zzz(long sdkVersion, long moduleVersion, boolean localModuleNewer, String tag, String origin,
            String appInstanceId, Bundle params, String extra) {
        this.sdkVersion = sdkVersion;
        this.moduleVersion = moduleVersion;
        this.localModuleNewer = localModuleNewer;
        this.tag = tag;
        this.origin = origin;
        this.appInstanceId = appInstanceId;
        this.params = params;
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(sdkVersion);
        out.writeLong(moduleVersion);
        out.writeInt(localModuleNewer ? 1 : 0);
        out.writeString(tag);
        out.writeString(origin);
        out.writeString(appInstanceId);
        out.writeBundle(params);
        out.writeString(extra);
    }
}

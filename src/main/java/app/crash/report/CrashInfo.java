/*
 * Carries one crash report (package, version, stack trace, thread, summary, file name, timestamp
 * and an optional CacheBundle) between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must handle the eight fields in the same order, with the bundle last, or each
 * later field is read into the wrong slot. The copy constructor builds a report whose stack trace
 * is rewritten by FileUtils.normalizeStackTrace while the other fields are taken over unchanged.
 */
package app.crash.report;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.cache3.CacheBundle;
import app.util.FileUtils;

public final class CrashInfo implements Parcelable {
    public static final Creator<CrashInfo> CREATOR = new Creator<CrashInfo>() {
        @Override // android.os.Parcelable.Creator
        public CrashInfo createFromParcel(Parcel parcel) {
            return new CrashInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CrashInfo[] newArray(int size) {
            return new CrashInfo[size];
        }
    };
    /**
     * Marked transient, so Java serialization skips it, but it is still written to and read from
     * the parcel; it may be null, which killAfterDelay checks before use.
     */
    @Nullable
    public transient CacheBundle listener;
    public String packageName;
    public String stackTrace;
    public String timestamp;
    public String errorSummary;
    public String threadName;
    public String fileName;
    public String versionName;

    public CrashInfo() {
    }

    public CrashInfo(Parcel parcel) {
        this.packageName = parcel.readString();
        this.versionName = parcel.readString();
        this.stackTrace = parcel.readString();
        this.threadName = parcel.readString();
        this.errorSummary = parcel.readString();
        this.fileName = parcel.readString();
        this.timestamp = parcel.readString();
        this.listener = (CacheBundle) parcel.readParcelable(CacheBundle.class.getClassLoader());
    }

    /**
     * The listener reference is shared with the source report rather than copied.
     */
    public CrashInfo(CrashInfo crashInfo, FileUtils.Options options) {
        this.packageName = crashInfo.packageName;
        this.versionName = crashInfo.versionName;
        this.stackTrace = FileUtils.normalizeStackTrace(crashInfo.stackTrace, options);
        this.threadName = crashInfo.threadName;
        this.errorSummary = crashInfo.errorSummary;
        this.fileName = crashInfo.fileName;
        this.timestamp = crashInfo.timestamp;
        this.listener = crashInfo.listener;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.packageName);
        parcel.writeString(this.versionName);
        parcel.writeString(this.stackTrace);
        parcel.writeString(this.threadName);
        parcel.writeString(this.errorSummary);
        parcel.writeString(this.fileName);
        parcel.writeString(this.timestamp);
        parcel.writeParcelable(this.listener, i);
    }

    @Override
    public String toString() {
        return "";
    }
}

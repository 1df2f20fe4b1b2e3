package app.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.info2.PermissionUtil;
import app.download.cache.CacheRecord;
import app.download.cache.RecordStore;
import app.core.action.UpdateReceiver;
import app.ui.dialog.ByteTextHelper;

public class PluginInfo {
    public static final String PREFIX_ENCODED = ByteTextHelper.decode(new byte[]{});
    public static final String PREFIX_REPLACEMENT = ByteTextHelper.decode(new byte[]{});
    public static final String PREFIX_SPECIAL_A = ByteTextHelper.decode(new byte[]{});
    public static final String PREFIX_SPECIAL_B = ByteTextHelper.decode(new byte[]{});
    public static final String PREFIX_OTHER = ByteTextHelper.decode(new byte[]{});

    public final String category;
    public final String language;
    public final String owner;
    public final String author;
    public final String fileName;
    public final int priority;
    public final int version;
    public long timestamp;
    public final String description;
    public final String encoding;
    public final String source;
    public final String etag;
    public final String url;
    public final String localPath;
    public final String checksum;
    public final String mimeType;
    public final String groupName;
    public final String referer;
    public int flags;
    public final String title;
    public final PackageInfo packageInfo;
    public final String key;

    public PluginInfo(CacheRecord record, PackageInfo packageInfo) {
        this.key = RecordStore.keyOf(record);
        this.fileName = record.url;
        this.version = record.version;
        this.url = record.fileName;
        this.flags = record.maxSize;
        this.referer = record.referer;
        this.etag = record.etag;
        this.priority = record.priority;
        this.checksum = record.checksum;
        this.localPath = record.localPath;
        this.description = record.description;
        this.author = record.author;
        this.mimeType = record.mimeType;
        this.owner = record.owner;
        this.title = record.baseUrl;
        this.language = record.language;
        this.category = record.encoding;
        this.groupName = record.title;
        this.encoding = record.category;
        this.source = record.groupName;
        this.timestamp = record.timestamp;
        this.packageInfo = packageInfo;
    }

    public PluginInfo(String key, String fileName, int version, String url, int flags, String referer, String etag, int priority, String checksum, String localPath, String description, String author, String mimeType, String owner, String title, String language, String category, String groupName, String encoding, String source, long timestamp, PackageInfo packageInfo) {
        this.key = key;
        this.fileName = fileName;
        this.version = version;
        this.url = url;
        this.flags = flags;
        this.referer = referer;
        this.etag = etag;
        this.priority = priority;
        this.checksum = checksum;
        this.localPath = localPath;
        this.description = description;
        this.author = author;
        this.mimeType = mimeType;
        this.owner = owner;
        this.title = title;
        this.language = language;
        this.category = category;
        this.groupName = groupName;
        this.encoding = encoding;
        this.source = source;
        this.timestamp = timestamp;
        this.packageInfo = packageInfo;
    }

    public PluginInfo(JSONObject json, PackageInfo packageInfo) {
        this.key = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.fileName = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.version = json.optInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.url = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.flags = json.optInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.referer = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.etag = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.priority = json.optInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.checksum = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.localPath = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.description = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.author = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.mimeType = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.owner = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.title = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.language = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.category = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.groupName = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.encoding = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.source = json.optString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.timestamp = json.optLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        this.packageInfo = packageInfo;
    }

    public static boolean hasFlag(int flags, int targetFlag) {
        return (flags & targetFlag) == targetFlag;
    }

    @Nullable
    public static PluginInfo fromIntent(Intent intent) {
        String informationJson = intent.getStringExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(informationJson)) {
            return null;
        }
        JSONObject informationJson2 = null;
        try {
            informationJson2 = new JSONObject(informationJson);
        } catch (JSONException ignore) {
        }
        if (informationJson2 != null) {
            return new PluginInfo(informationJson2, (PackageInfo) intent.getParcelableExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public boolean hasEncodedPrefix() {
        return title != null && title.startsWith(PREFIX_ENCODED);
    }

    public boolean hasReplacementPrefix() {
        return !TextUtils.isEmpty(title) && title.startsWith(PREFIX_REPLACEMENT);
    }

    public boolean hasOtherPrefix() {
        return !TextUtils.isEmpty(title) && title.startsWith(PREFIX_OTHER);
    }

    public boolean hasMarkerPrefix() {
        return !TextUtils.isEmpty(title) && title.startsWith(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    public boolean isSpecialTitle() {
        return !TextUtils.isEmpty(title) && (title.startsWith(PREFIX_SPECIAL_A) || title.startsWith(PREFIX_SPECIAL_B));
    }

    public boolean isEncodedTitle() {
        return !TextUtils.isEmpty(title) && title.startsWith(PREFIX_ENCODED);
    }

    public boolean isStandard() {
        return !hasOtherPrefix() && !isSpecialTitle();
    }

    public boolean hasFlag1() {
        return hasFlag(flags, 1);
    }

    public boolean hasFlag8() {
        return hasFlag(flags, 8);
    }

    public boolean hasFlag16() {
        return hasFlag(flags, 16);
    }

    public boolean hasFlag32() {
        return hasFlag(flags, 32);
    }

    public boolean hasFlag64() {
        return hasFlag(flags, 64);
    }

    public boolean hasFlag128() {
        return hasFlag(flags, 128);
    }

    public boolean hasFlag256() {
        return hasFlag(flags, 256);
    }

    public boolean hasFlag512() {
        return hasFlag(flags, 512);
    }

    public final String formatName() {
        return String.format(Locale.US, ByteTextHelper.toText(new byte[]{}, new byte[]{}), fileName);
    }

    public boolean hasNewerVersion() {
        if (!isSpecialTitle() && packageInfo != null && version > packageInfo.versionCode) {
            return true;
        }
        return false;
    }

    public String getDisplayName() {
        if (hasReplacementPrefix()) {
            try {
                if (TextUtils.isEmpty(title)) { 
                    return referer;
                }
                return title.replace(PREFIX_REPLACEMENT, "");
            } catch (Exception ignore) {  
                return TextUtils.isEmpty(referer) ? formatName() : referer;
            } 
        } else {
            return formatName();
        } 
    }

    public String getDecodedTitle() {
        if (hasEncodedPrefix()) {
            String prefix;
            try {
                prefix = ByteTextHelper.toText(new byte[]{}, new byte[]{});
                return PREFIX_ENCODED.equals(title) ? prefix + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + fileName : prefix + title.substring(PREFIX_ENCODED.length());
            } catch (Exception ignore) {
                return formatName();
            }
        } else {
            return formatName();
        }
    }

    // 1 when the permission is granted, 2 when flag 8 is set and the cache check succeeds, otherwise 0.
    public int resolveStatus(Context context) {
        String operation = ByteTextHelper.decode(new byte[]{});
        boolean hasDeleteFlag = hasFlag8();
        boolean is7x = (PermissionUtil.check(context, operation) == 0);
        boolean deleted = UpdateReceiver.getInstance().getUpdateInfo().clearExpiredCache(context);
        return is7x ? 1 : ((!hasDeleteFlag || !deleted) ? 0 : 2);
    }

    public void writeToIntent(Intent intent) {
        String informationJson = toJson();
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), informationJson);
        intent.putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), packageInfo);
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), key);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), fileName);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), version);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), url);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), flags);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), referer);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), etag);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), priority);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), checksum);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), localPath);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), description);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), author);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), mimeType);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), owner);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), title);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), language);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), category);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), groupName);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), encoding);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), source);
            json.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), timestamp);
        } catch (JSONException ignore) {
        }
        return json.toString();
    }
}

/*
 * Converts search-cache data to and from JSON strings and formats values for display, all through
 * the single stateless codec held in INSTANCE. A result list is stored as a JSON array that is
 * serialized to a string and then put as a string field of an outer object, so encodeList and
 * decodeList must stay in step on that double encoding. A single record carries five fields
 * written by encodeRecord and read back by decodeRecord, which getWeight and getName build on. The
 * remaining methods match query text against fixed strings, turn milliseconds into a clock-style
 * string and delegate summary building.
 */
package app.net.search.cache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.dialog.ByteTextHelper;
import app.net.search.cache.result.ResultSummarizer;
import app.net.search.cache.result.SearchResult2;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;

public final class AppEnv {
    /**
     * Shared codec instance; EntryCodec holds no fields, so callers may use this one object from
     * anywhere.
     */
    public static final EntryCodec INSTANCE;

    static {
        // The decoded values are discarded.
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        // The marker argument is ignored, and this ends up in the no-argument constructor.
        INSTANCE = new EntryCodec(null);
    }

    public static final class EntryCodec {
        public EntryCodec() {
        }

        /**
         * Delegates to the no-argument constructor; the marker is never read.
         */
        public EntryCodec(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Parses the input as a JSON object, adds or overwrites one fixed key with an empty string
         * value and reserializes it. Input that is not a JSON object throws JSONException.
         */
        public final String addEmptyField(String jsonContent) throws JSONException {
            Intrinsics.checkParameterIsNotNull(jsonContent, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            JSONObject jsonObject = new JSONObject(jsonContent);
            jsonObject.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
            String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, ByteTextHelper.toText(new byte[]{}, new byte[]{}
            ));
            return json;
        }

        /**
         * Reverses encodeList: the outer object holds the array as a string, so the field is read
         * with getString and then parsed a second time into a JSONArray.
         */
        public final EntryList decodeList(String json) throws JSONException {
            // Null or empty input gives an empty list; this matches encodeList, which returns ""
            // for a null list.
            if (TextUtils.isEmpty(json)) {
                return new EntryList(new ArrayList<>());
            }
            JSONObject jsonContent = new JSONObject(json);
            JSONArray entries = new JSONArray(jsonContent.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{})));
            List<SearchResult2> cacheEntries = new ArrayList<>();
            int length = entries.length();
            Object obj;
            for (int i = 0; i < length; i++) {
                obj = entries.get(i);
                // A null element stops decoding with TypeCastException, so one bad entry fails the
                // whole list rather than being skipped.
                if (obj == null) {
                    throw new TypeCastException(ByteTextHelper.toText(new byte[]{}, new byte[]{}
                    ));
                }
                // An element that is not a JSON object throws ClassCastException here.
                JSONObject entry = (JSONObject) obj;
                String entryName = entry.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                String sScore = entry.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                Intrinsics.checkNotNullExpressionValue(sScore, ByteTextHelper.toText(new byte[]{}
                        , new byte[]{}));
                // The score is stored as text, so a non-numeric value throws NumberFormatException
                // and aborts the whole decode.
                float score = Float.parseFloat(sScore);
                SearchResult2 cacheEntry = new SearchResult2(entryName, score);
                cacheEntries.add(cacheEntry);
            }
            return new EntryList(cacheEntries);
        }

        /**
         * Writes the five record fields under fixed keys; decodeRecord reads them back with
         * matching types, duration as a long and priority and seek as ints.
         */
        public final String encodeRecord(String path, String name, long duration, int priority, int seek)
                throws JSONException {
            Intrinsics.checkParameterIsNotNull(path, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            Intrinsics.checkParameterIsNotNull(name, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            JSONObject jsonContent = new JSONObject();
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), path);
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), name);
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), duration);
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), priority);
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), seek);
            String json = jsonContent.toString();
            Intrinsics.checkNotNullExpressionValue(json, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            return json;
        }

        /**
         * Builds one object per result with its name and its score as text, then stores the
         * array's string form inside an outer object.
         */
        public final String encodeList(List<SearchResult2> cacheEntries) throws JSONException {
            // A null list gives "", not an empty array; an empty list still produces the outer
            // object holding an empty array string.
            if (cacheEntries == null) {
                return "";
            }

            JSONObject jsonContent = new JSONObject();

            JSONArray entries = new JSONArray();
            for (SearchResult2 entry : cacheEntries) {
                String name = entry.getName();
                float score = entry.getScore();
                JSONObject jsonEntry = new JSONObject();
                jsonEntry.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), name);
                // The score goes out as String.valueOf(float), for example 0.5f becomes "0.5",
                // which Float.parseFloat in decodeList turns back into the same float.
                jsonEntry.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(score));
                entries.put(jsonEntry);
            }
            String entries2 = entries.toString();

            Intrinsics.checkNotNullExpressionValue(entries2, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), entries2);

            String json = jsonContent.toString();
            Intrinsics.checkNotNullExpressionValue(json, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            return json;
        }

        /**
         * Returns the record's priority, or -1 when decodeRecord fails, so a stored priority of -1
         * cannot be told apart from a failed decode.
         */
        public final int getWeight(String json) {
            EntryRecord entry = decodeRecord(json);
            if (entry != null) {
                return entry.getPriority();
            }
            return -1;
        }

        /**
         * Returns the record's name, or null when decodeRecord cannot parse the input.
         */
        public final String getName(String json) {
            EntryRecord entry = decodeRecord(json);
            if (entry != null) {
                return entry.getName();
            }
            return null;
        }

        /**
         * True when either test passes: fullStr, lowercased, equals one of two fixed strings, also
         * lowercased; or queryStr, lowercased, contains a fixed string.
         */
        public final boolean matchesQuery(String fullStr, String queryStr) {
            boolean isExact = false;
            boolean isPartial = false;
            // A null or empty fullStr skips the equality test and leaves isExact false, without
            // throwing.
            if (!TextUtils.isEmpty(fullStr)) {
                if (fullStr != null) {
                    if (fullStr == null) {
                        throw new TypeCastException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    String stringLowerCase = fullStr.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(stringLowerCase, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    String toLowerCase = ByteTextHelper.toText(new byte[]{}, new byte[]{}).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(toLowerCase, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    isExact = TextUtils.equals(stringLowerCase, toLowerCase);
                    // The second fixed string is tried only when the first did not match.
                    if (!isExact) {
                        String stringLowerCase2 = fullStr.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(stringLowerCase2, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        String toLowerCase2 = ByteTextHelper.toText(new byte[]{}, new byte[]{}).toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(toLowerCase2, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        isExact = TextUtils.equals(stringLowerCase2, toLowerCase2);
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // A null or empty queryStr skips the containment test, so with both inputs empty the
            // method returns false.
            if (!TextUtils.isEmpty(queryStr)) {
                if (queryStr != null) {
                    if (queryStr == null) {
                        throw new TypeCastException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    String stringLowerCase3 = queryStr.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(stringLowerCase3, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // The containment test is case-sensitive on the fixed string, because only
                    // queryStr is lowercased before the test.
                    isPartial = kotlin.text.StringsKt.contains$default(stringLowerCase3, ByteTextHelper.toText(new byte[]{}, new byte[]{}), false, 2, null);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            if (!isExact && !isPartial) {
                return false;
            }
            return true;
        }


        /**
         * Reads the five fields written by encodeRecord. Any exception, such as malformed JSON or
         * a field that is missing or cannot be converted, makes it return null rather than throw.
         */
        public final EntryRecord decodeRecord(String json) {
            EntryRecord entry;
            try {
                JSONObject jsonContent = new JSONObject(json);
                String path = jsonContent.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                Intrinsics.checkNotNullExpressionValue(path, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                String name = jsonContent.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                Intrinsics.checkNotNullExpressionValue(name, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                long duration = jsonContent.getLong(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                int priority = jsonContent.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                int seek = jsonContent.getInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                entry = new EntryRecord(path, name, duration, priority, seek);
            } catch (Exception e) {
                entry = null;
            }

            return entry;
        }


        public final String formatDuration(long duration) {
            // Rounds up to whole seconds: 61001 ms gives 61.001, which becomes 62 s, and exactly
            // 61000 ms stays 61 s.
            long length = (long) Math.ceil((((float) duration * 1.0f) / ((float) 1000)));
            StringBuilder result = new StringBuilder();

            // For 62 s, sec is 2, minutes is 1, min is 1 and hours is 0, so only the minutes and
            // seconds parts are joined.
            int sec = (int) (length % ((long) 60));
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = String.format(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{sec}, 1));
            Intrinsics.checkNotNullExpressionValue(format, ByteTextHelper.toText(new byte[]{}, new byte[]{}));

            result.append(format);

            long minutes = length / ((long) 60);
            int min = (int) (minutes % ((long) 60));

            // When the minute part is zero, one of two fixed strings is prepended instead; minutes
            // above 59 means at least one full hour, as in 3600 s, where minutes is 60 and min is
            // 0.
            if (min == 0) {
                String str = minutes > ((long) 59) ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ByteTextHelper.toText(new byte[]{}, new byte[]{});
                result.insert(0, str);
            } else {
                StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
                String format2 = String.format(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{min}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, ByteTextHelper.toText(new byte[]{}, new byte[]{}));

                result.insert(0, format2);
            }

            // Hours are not wrapped, so 90000 s gives the prefix "25:"; when hours is zero no
            // prefix is added.
            long hours = minutes / ((long) 60);
            if (hours != 0) {
                result.insert(0, hours + ":");
            }

            String sb = result.toString();
            Intrinsics.checkNotNullExpressionValue(sb, ByteTextHelper.toText(new byte[]{}, new byte[]{}));

            return sb;
        }

        /**
         * Both arguments must be non-null; it creates a new ResultSummarizer on each call and
         * returns whatever formatSummary returns.
         */
        public final boolean buildSummary(String query, List<? extends SearchResult2> cacheEntries) {
            Intrinsics.checkParameterIsNotNull(query, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            Intrinsics.checkParameterIsNotNull(cacheEntries, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            return new ResultSummarizer().formatSummary(query, (List) cacheEntries);
        }
    }
}

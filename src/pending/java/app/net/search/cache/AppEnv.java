package app.net.search.cache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.Keys.IntentHelpers.ByteTextHelper;
import app.net.search.cache.result.ResultSummarizer;
import app.net.search.cache.result.SearchResult2;

import u8494u930cu8b64u8e5du5022u9315u7eef.u680eu54e6u8e52u7a1bu56dbu572du6ddfu7fd8u92dau7fa8u6e64_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u61dau680bu5491u81c3_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u81f0u85ea;

public final class AppEnv {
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
        INSTANCE = new EntryCodec(null);
    }

    public static final class EntryCodec {
        public EntryCodec() {
        }

        public EntryCodec(u61dau680bu5491u81c3_2 marker) {
            this();
        }

        public final String addEmptyField(String jsonContent) throws JSONException {
            u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.懚栋咑臃(jsonContent, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            JSONObject jsonObject = new JSONObject(jsonContent);
            jsonObject.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "");
            String json = jsonObject.toString();
            u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(json, ByteTextHelper.toText(new byte[]{}, new byte[]{}
            ));
            return json;
        }

        public final EntryList decodeList(String json) throws JSONException {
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
                if (obj == null) {
                    throw new u680eu54e6u8e52u7a1bu56dbu572du6ddfu7fd8u92dau7fa8u6e64_2(ByteTextHelper.toText(new byte[]{}, new byte[]{}
                    ));
                }
                JSONObject entry = (JSONObject) obj;
                String entryName = entry.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                String sScore = entry.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(sScore, ByteTextHelper.toText(new byte[]{}
                        , new byte[]{}));
                float score = Float.parseFloat(sScore);
                SearchResult2 cacheEntry = new SearchResult2(entryName, score);
                cacheEntries.add(cacheEntry);
            }
            return new EntryList(cacheEntries);
        }

        public final String encodeRecord(String path, String name, long duration, int priority, int seek)
                throws JSONException {
            u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.懚栋咑臃(path, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.懚栋咑臃(name, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            JSONObject jsonContent = new JSONObject();
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), path);
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), name);
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), duration);
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), priority);
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), seek);
            String json = jsonContent.toString();
            u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(json, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            return json;
        }

        public final String encodeList(List<SearchResult2> cacheEntries) throws JSONException {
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
                jsonEntry.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), String.valueOf(score));
                entries.put(jsonEntry);
            }
            String entries2 = entries.toString();

            u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(entries2, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            jsonContent.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), entries2);

            String json = jsonContent.toString();
            u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(json, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            return json;
        }

        public final int getWeight(String json) {
            EntryRecord entry = decodeRecord(json);
            if (entry != null) {
                return entry.getPriority();
            }
            return -1;
        }

        public final String getName(String json) {
            EntryRecord entry = decodeRecord(json);
            if (entry != null) {
                return entry.getName();
            }
            return null;
        }

        public final boolean matchesQuery(String fullStr, String queryStr) {
            boolean isExact = false;
            boolean isPartial = false;
            if (!TextUtils.isEmpty(fullStr)) {
                if (fullStr != null) {
                    if (fullStr == null) {
                        throw new u680eu54e6u8e52u7a1bu56dbu572du6ddfu7fd8u92dau7fa8u6e64_2(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    String stringLowerCase = fullStr.toLowerCase();
                    u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(stringLowerCase, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    String toLowerCase = ByteTextHelper.toText(new byte[]{}, new byte[]{}).toLowerCase();
                    u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(toLowerCase, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    isExact = TextUtils.equals(stringLowerCase, toLowerCase);
                    if (!isExact) {
                        String stringLowerCase2 = fullStr.toLowerCase();
                        u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(stringLowerCase2, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        String toLowerCase2 = ByteTextHelper.toText(new byte[]{}, new byte[]{}).toLowerCase();
                        u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(toLowerCase2, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                        isExact = TextUtils.equals(stringLowerCase2, toLowerCase2);
                    }
                } else {
                    u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.栎哦蹒稛四圭淟翘鋚羨湤();
                    throw null;
                }
            }
            if (!TextUtils.isEmpty(queryStr)) {
                if (queryStr != null) {
                    if (queryStr == null) {
                        throw new u680eu54e6u8e52u7a1bu56dbu572du6ddfu7fd8u92dau7fa8u6e64_2(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    String stringLowerCase3 = queryStr.toLowerCase();
                    u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(stringLowerCase3, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    isPartial = u8494u930cu8b64u8e5du5022u9315u7eef.u873cu66b0u652fu5bc6u7114u819b.u680eu54e6u8e52u7a1bu56dbu572du6ddfu7fd8u92dau7fa8u6e64_2.蒔錌譤蹝倢錕绯(stringLowerCase3, ByteTextHelper.toText(new byte[]{}, new byte[]{}), false, 2, null);
                } else {
                    u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.栎哦蹒稛四圭淟翘鋚羨湤();
                    throw null;
                }
            }
            if (!isExact && !isPartial) {
                return false;
            }
            return true;
        }


        public final EntryRecord decodeRecord(String json) {
            EntryRecord entry;
            try {
                JSONObject jsonContent = new JSONObject(json);
                String path = jsonContent.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(path, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                String name = jsonContent.getString(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(name, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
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
            long length = (long) Math.ceil((((float) duration * 1.0f) / ((float) 1000)));
            StringBuilder result = new StringBuilder();

            int sec = (int) (length % ((long) 60));
            u81f0u85ea stringCompanion = u81f0u85ea.寻铊;
            String format = String.format(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{sec}, 1));
            u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(format, ByteTextHelper.toText(new byte[]{}, new byte[]{}));

            result.append(format);

            long minutes = length / ((long) 60);
            int min = (int) (minutes % ((long) 60));

            if (min == 0) {
                String str = minutes > ((long) 59) ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ByteTextHelper.toText(new byte[]{}, new byte[]{});
                result.insert(0, str);
            } else {
                u81f0u85ea stringCompanion2 = u81f0u85ea.寻铊;
                String format2 = String.format(ByteTextHelper.toText(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{min}, 1));
                u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(format2, ByteTextHelper.toText(new byte[]{}, new byte[]{}));

                result.insert(0, format2);
            }

            long hours = minutes / ((long) 60);
            if (hours != 0) {
                result.insert(0, hours + ":");
            }

            String sb = result.toString();
            u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.鵑堾蘈晨侦曭娄甯従鮱燚(sb, ByteTextHelper.toText(new byte[]{}, new byte[]{}));

            return sb;
        }

        public final boolean buildSummary(String query, List<? extends SearchResult2> cacheEntries) {
            u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.懚栋咑臃(query, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.懚栋咑臃(cacheEntries, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            return new ResultSummarizer().formatSummary(query, (List) cacheEntries);
        }
    }
}

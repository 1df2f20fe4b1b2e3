// Replacement for the app's server, which can't be had: a small HTTP server (own code, not part of the
// app) that answers the paths of app/network/client/remote/api/AppEnv from stubs/data/novels.json,
// computing each reply from the request and keeping what is posted (comments, replies, attitudes,
// coins spent, unlocked chapters, the shelf) in memory, and the two agreement pages from plain files beside
// the data file (agreement-user.html, agreement-privacy.html). Start: see README.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class NovelServer {
    private final JsonObject data;
    private final Path dataDir;
    private final List<JsonObject> books = new ArrayList<>();
    private final Set<String> unlocked = new HashSet<>();
    private final JsonArray shelf = new JsonArray();
    private final JsonArray spends = new JsonArray();
    private final HttpServer http;
    private int nextId = 1000;
    private int readSeconds;
    private int gender;
    private String boundCode;
    private final Map<String, Integer> lastChapters = new HashMap<>();

    public NovelServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        dataDir = dataFile.toAbsolutePath().getParent();
        data.getAsJsonArray("books").forEach(b -> books.add(b.getAsJsonObject()));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        NovelServer server = new NovelServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/data/novels.json"));
        server.start();
        System.out.println("Novel server on http://127.0.0.1:" + server.port() + "/");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The reading time /reading/timeSave was given, in seconds. */
    public synchronized int readSeconds() {
        return readSeconds;
    }

    /** The last chapter /reading/chapterSave was told of for a book, or null. */
    public synchronized Integer lastChapter(String bookId) {
        return lastChapters.get(bookId);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/content/")) { // chapter text at the contentUrl of /novel/detail
            String[] p = path.split("/");
            JsonObject ch = chapter(p[2], Integer.parseInt(p[3]));
            boolean open = ch != null && (ch.get("chapterCost").getAsInt() == 0 || unlocked.contains(p[2] + "/" + p[3]));
            send(ex, open ? 200 : 403, open ? ch.get("text").getAsString() : "locked", "text/plain");
            return;
        }
        if (path.startsWith("/audio/") || path.startsWith("/subtitle/")) { // a chapter's audio and its subtitles
            String[] p = path.split("/");
            String chapterId = p[3].replaceAll("\\..*", "");
            JsonObject ch = chapter(p[2], Integer.parseInt(chapterId));
            boolean open = ch != null && (ch.get("chapterCost").getAsInt() == 0 || unlocked.contains(p[2] + "/" + chapterId));
            if (!open) {
                send(ex, 403, "locked", "text/plain");
            } else if (path.startsWith("/audio/")) {
                byte[] wav = silence(seconds(ch));
                ex.getResponseHeaders().set("Content-Type", "audio/wav");
                ex.sendResponseHeaders(200, wav.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(wav);
                }
            } else {
                send(ex, 200, subtitles(ch), "text/plain");
            }
            return;
        }
        if (path.matches("/agreement/(user|privacy)")) { // the agreement pages, from plain files beside the data
            Path page = dataDir.resolve(path.substring(1).replace('/', '-') + ".html");
            boolean found = Files.isRegularFile(page);
            send(ex, found ? 200 : 404, found ? Files.readString(page) : "no page", "text/html");
            return;
        }
        JsonObject body = new JsonObject();
        JsonElement in = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        if (in.isJsonObject()) {
            body = in.getAsJsonObject();
        }
        JsonObject reply = new JsonObject();
        try {
            reply.add("data", answer(path, body, "http://" + ex.getRequestHeaders().getFirst("Host")));
            reply.addProperty("code", 1);
        } catch (IllegalStateException e) {
            reply.addProperty("code", 0);
            reply.addProperty("message", e.getMessage());
        }
        send(ex, 200, reply.toString(), "application/json");
    }

    private JsonElement answer(String path, JsonObject body, String base) {
        switch (path) {
            case "/novel/home": {
                int size = num(body, "pageSize", 20);
                JsonObject home = new JsonObject();
                home.add("tags", data.get("tags"));
                home.add("tagNovelInfos", infos(b -> hasTag(b, firstId("tags", "id")), size));
                home.add("categorys", data.get("categories"));
                home.add("cateNovelInfos", infos(b -> b.get("cateId").getAsInt() == firstId("categories", "cateId"), size));
                return home;
            }
            case "/novel/tagsQuery":
                return infos(b -> hasTag(b, num(body, "tagId", 0)), 100);
            case "/novel/category": {
                JsonObject res = new JsonObject();
                res.add("categorys", data.get("categories"));
                res.add("cateNovelInfos", infos(b -> b.get("cateId").getAsInt() == firstId("categories", "cateId"), 100));
                return res;
            }
            case "/novel/list":
                return page(infos(b -> true, 100), body);
            case "/novel/hot/list":
            case "/novel/daily/recommend/book":
                return infos(b -> true, 10);
            case "/novel/daily/recommend": {
                JsonObject res = new JsonObject();
                res.add("tag", data.getAsJsonArray("tags").get(0));
                res.add("tagNovelInfos", infos(b -> hasTag(b, firstId("tags", "id")), 10));
                return res;
            }
            case "/novel/keyword/search": {
                JsonArray res = new JsonArray();
                for (JsonElement b : infos(matches(keyword(body)), 20)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("type", 1);
                    r.add("name", b.getAsJsonObject().get("title"));
                    r.add("weight", b.getAsJsonObject().get("readers"));
                    res.add(r);
                }
                return res;
            }
            case "/novel/keyword/search/detail":
                return page(infos(matches(keyword(body)), 100), body);
            case "/novel/detail":
                return detail(book(str(body, "bookId")), num(body, "chapterId", 1), base);
            case "/novel/bookShelf/list": {
                JsonArray res = new JsonArray();
                shelf.forEach(s -> {
                    JsonObject i = info(book(s.getAsJsonObject().get("bookId").getAsString()));
                    i.add("isListenOrRead", s.getAsJsonObject().get("isListenOrRead"));
                    res.add(i);
                });
                return res;
            }
            case "/novel/bookShelf/batchSave/v2":
                while (shelf.size() > 0) {
                    shelf.remove(0);
                }
                shelf.addAll(body.getAsJsonArray("bookShelfs"));
                return new JsonPrimitive(true);
            case "/novel/comment/add": {
                JsonObject c = new JsonObject();
                c.addProperty("commentId", ++nextId);
                c.add("bookId", body.get("bookId"));
                c.add("content", body.get("content"));
                c.addProperty("tag", num(body, "type", 1));
                c.addProperty("likeNumber", 0);
                c.addProperty("unLikeNumber", 0);
                c.addProperty("createTime", System.currentTimeMillis());
                c.add("userInfo", data.get("user"));
                c.add("replyList", new JsonArray());
                data.getAsJsonArray("comments").add(c);
                return created("commentId", c);
            }
            case "/novel/comment/list": {
                String bookId = str(body, "bookId");
                JsonArray list = new JsonArray();
                List<JsonObject> all = comments();
                all.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
                for (JsonObject c : all) {
                    if (bookId == null || bookId.equals(c.get("bookId").getAsString())) {
                        list.add(commentInfo(c));
                    }
                }
                return page(list, body);
            }
            case "/novel/comment/bookTotal": {
                String bookId = str(body, "bookId");
                return new JsonPrimitive(comments().stream().filter(c -> c.get("bookId").getAsString().equals(bookId)).count());
            }
            case "/novel/comment/reply": {
                JsonObject c = comment(num(body, "commentId", 0));
                JsonObject r = new JsonObject();
                r.addProperty("commentId", ++nextId);
                r.add("content", body.get("content"));
                r.add("toContent", c.get("content"));
                r.addProperty("likeNumber", 0);
                r.addProperty("unLikeNumber", 0);
                r.addProperty("createTime", System.currentTimeMillis());
                r.add("toUserInfo", c.get("userInfo"));
                r.add("fromUserInfo", data.get("user"));
                c.getAsJsonArray("replyList").add(r);
                return created("replyId", r);
            }
            case "/novel/comment/replyList":
                return page(comment(num(body, "commentId", 0)).getAsJsonArray("replyList"), body);
            case "/novel/comment/attitude": {
                JsonObject c = comment(num(body, "commentId", 0));
                String counter = num(body, "attitude", 1) == 2 ? "unLikeNumber" : "likeNumber";
                c.addProperty(counter, c.get(counter).getAsInt() + 1);
                return new JsonPrimitive(true);
            }
            case "/novel/comment/delete":
                return new JsonPrimitive(data.getAsJsonArray("comments").remove(comment(num(body, "commentId", 0))));
            case "/innovation/points/getBalance":
                return data.get("points");
            case "/innovation/points/spend": {
                String bookId = str(body, "bookId");
                int chapterId = num(body, "chapterId", 0);
                JsonObject ch = chapter(bookId, chapterId);
                if (ch == null) {
                    throw new IllegalStateException("no such chapter");
                }
                if (!unlocked.contains(bookId + "/" + chapterId)) { // unlocked once its coins are spent
                    spend(ch.get("chapterCost").getAsInt(), bookId, ch.get("chapterTitle").getAsString());
                    unlocked.add(bookId + "/" + chapterId);
                }
                return new JsonPrimitive(true);
            }
            case "/innovation/points/buyBook": {
                JsonObject b = book(str(body, "bookId"));
                spend(b.get("amount").getAsInt(), b.get("bookId").getAsString(), "");
                b.getAsJsonArray("chapters").forEach(ch -> unlocked.add(b.get("bookId").getAsString() + "/"
                        + ch.getAsJsonObject().get("chapterId").getAsInt()));
                return new JsonPrimitive(true);
            }
            case "/innovation/points/spendRecord":
                return records(spends);
            case "/innovation/points/getPointsLogRecord": {
                JsonArray log = new JsonArray();
                data.getAsJsonArray("recharges").forEach(r -> log.add(logItem("commodity", r.getAsJsonObject().get("times").getAsInt(),
                        r.getAsJsonObject().get("payTime").getAsLong(), r.getAsJsonObject().get("goodsName").getAsString())));
                return records(log);
            }
            case "/innovation/points/getCommodityRecord": {
                JsonObject res = new JsonObject();
                res.add("items", data.getAsJsonArray("recharges"));
                res.addProperty("isEnd", true);
                res.addProperty("timestamp", System.currentTimeMillis() / 1000);
                return res;
            }
            case "/promotion/relation_task": { // the thirty-minute reading task, done once the saved reading time reaches it
                JsonObject promotion = new JsonObject();
                promotion.addProperty("completed", readSeconds >= 30 * 60 ? 1 : 0);
                JsonObject res = new JsonObject();
                res.add("promotion", promotion);
                return res;
            }
            case "/user/preference/save":
                gender = num(body, "gender", gender);
                return new JsonPrimitive(true);
            case "/user/preference/query": {
                JsonObject res = new JsonObject();
                res.addProperty("superNo", data.getAsJsonObject("user").get("supaNo").getAsInt());
                res.addProperty("gender", gender);
                return res;
            }
            case "/invitation/bind": { // binds the user once to the inviter whose code arrives
                String code = str(body, "code");
                if (boundCode != null) {
                    throw new IllegalStateException("invite code already bound");
                }
                for (JsonElement e : data.getAsJsonArray("inviteCodes")) {
                    JsonObject inviter = e.getAsJsonObject();
                    if (inviter.get("code").getAsString().equals(code)) {
                        inviter.addProperty("invitationSize", inviter.get("invitationSize").getAsInt() + 1);
                        boundCode = code;
                        return inviter;
                    }
                }
                throw new IllegalStateException("no such invite code");
            }
            case "/novel/chapter/audioList": { // one voice reading each open chapter: audio and subtitle URLs
                String bookId = str(body, "bookId");
                int chapterId = num(body, "chapterId", 0);
                JsonObject ch = bookId == null ? null : chapter(bookId, chapterId);
                JsonArray res = new JsonArray();
                if (ch != null && (ch.get("chapterCost").getAsInt() == 0 || unlocked.contains(bookId + "/" + chapterId))) {
                    JsonObject audio = new JsonObject();
                    audio.addProperty("name", "Standard");
                    audio.addProperty("voiceName", "standard");
                    audio.addProperty("audioUrl", base + "/audio/" + bookId + "/" + chapterId + ".wav");
                    audio.addProperty("subtitleUrl", base + "/subtitle/" + bookId + "/" + chapterId);
                    res.add(audio);
                }
                return res;
            }
            case "/reading/timeSave":
                readSeconds += num(body, "readingTime", 0);
                return new JsonPrimitive(true);
            case "/reading/chapterSave":
                lastChapters.put(str(body, "bookId"), num(body, "chapterId", 0));
                return new JsonPrimitive(true);
            default:
                throw new IllegalStateException("unknown path " + path);
        }
    }

    private JsonObject detail(JsonObject b, int chapterId, String base) {
        JsonObject d = info(b);
        JsonArray chapters = new JsonArray();
        boolean all = true;
        for (JsonElement e : b.getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            String id = b.get("bookId").getAsString() + "/" + ch.get("chapterId").getAsInt();
            boolean open = ch.get("chapterCost").getAsInt() == 0 || unlocked.contains(id);
            all &= open;
            item.add("bookId", b.get("bookId"));
            item.add("chapterId", ch.get("chapterId"));
            item.add("chapterTitle", ch.get("chapterTitle"));
            item.addProperty("chapterCharactersCount", ch.get("text").getAsString().length());
            item.add("chapterCost", ch.get("chapterCost"));
            item.addProperty("contentUrl", base + "/content/" + id);
            item.addProperty("status", 1);
            item.addProperty("isPay", open ? 1 : 0);
            chapters.add(item);
        }
        d.add("chapters", chapters);
        d.addProperty("currentReadingChapterId", chapterId);
        d.addProperty("supportBuyout", 1);
        d.add("amount", b.get("amount"));
        d.addProperty("isBuyout", all ? 1 : 0);
        return d;
    }

    /** Takes cost from the task points first, then the bought ones; refuses when they don't cover it. */
    private void spend(int cost, String bookId, String chapterTitle) {
        JsonArray points = data.getAsJsonArray("points");
        int total = 0;
        for (JsonElement p : points) {
            total += p.getAsJsonObject().get("points").getAsInt();
        }
        if (total < cost) {
            throw new IllegalStateException("not enough coins");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("sysName", "spend");
        rec.addProperty("points", cost);
        for (int i = points.size() - 1; i >= 0 && cost > 0; i--) {
            JsonObject p = points.get(i).getAsJsonObject();
            int take = Math.min(cost, p.get("points").getAsInt());
            p.addProperty("points", p.get("points").getAsInt() - take);
            cost -= take;
        }
        rec.addProperty("spendTime", System.currentTimeMillis());
        rec.add("title", book(bookId).get("title"));
        rec.addProperty("chapterTitle", chapterTitle);
        spends.add(rec);
    }

    private static JsonObject logItem(String type, int points, long time, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("points", points);
        item.addProperty("time", time);
        item.addProperty("name", name);
        return item;
    }

    private JsonObject records(JsonArray list) {
        JsonObject res = new JsonObject();
        res.addProperty("total", list.size());
        res.addProperty("current", 1);
        res.addProperty("pages", 1);
        res.addProperty("size", list.size());
        res.add("records", list);
        return res;
    }

    /** Pages a list by pageNum/pageSize. */
    private static JsonObject page(JsonArray all, JsonObject body) {
        int size = num(body, "pageSize", 20);
        int pageNum = num(body, "pageNum", 1);
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * size; i < Math.min(all.size(), pageNum * size); i++) {
            list.add(all.get(i));
        }
        JsonObject res = new JsonObject();
        int pages = (all.size() + size - 1) / size;
        res.add("list", list);
        res.addProperty("pageNum", pageNum);
        res.addProperty("pageSize", size);
        res.addProperty("total", all.size());
        res.addProperty("pages", pages);
        res.addProperty("hasNextPage", pageNum < pages);
        return res;
    }

    private JsonArray infos(Predicate<JsonObject> filter, int limit) {
        JsonArray res = new JsonArray();
        books.stream().filter(filter).sorted(Comparator.comparingInt((JsonObject b) -> b.get("readers").getAsInt()).reversed())
                .limit(limit).forEach(b -> res.add(info(b)));
        return res;
    }

    /** A book as NovelInfo: its fields without the chapters, with the tag names and chapter count. */
    private JsonObject info(JsonObject b) {
        JsonObject i = b.deepCopy();
        i.remove("chapters");
        JsonArray tags = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("tags")) {
            if (hasTag(b, t.getAsJsonObject().get("id").getAsInt())) {
                tags.add(t.getAsJsonObject().get("name"));
            }
        }
        i.add("tags", tags);
        i.addProperty("chaptersCount", b.getAsJsonArray("chapters").size());
        i.addProperty("shelfState", shelf.toString().contains("\"" + b.get("bookId").getAsString() + "\"") ? 1 : 0);
        return i;
    }

    private Predicate<JsonObject> matches(String keyword) {
        String k = keyword == null ? "" : keyword.toLowerCase();
        return b -> b.get("title").getAsString().toLowerCase().contains(k)
                || b.getAsJsonObject("author").get("authorName").getAsString().toLowerCase().contains(k);
    }

    private static String keyword(JsonObject body) {
        return str(body, "keyword");
    }

    private JsonObject commentInfo(JsonObject c) {
        JsonObject i = c.deepCopy();
        i.addProperty("isLike", 0);
        i.addProperty("isSelf", c.get("userInfo").equals(data.get("user")));
        i.addProperty("replyCount", c.getAsJsonArray("replyList").size());
        return i;
    }

    private static JsonObject created(String idName, JsonObject item) {
        JsonObject res = new JsonObject();
        res.add(idName, item.get("commentId"));
        res.add("createTime", item.get("createTime"));
        return res;
    }

    private List<JsonObject> comments() {
        List<JsonObject> res = new ArrayList<>();
        data.getAsJsonArray("comments").forEach(c -> res.add(c.getAsJsonObject()));
        return res;
    }

    private JsonObject comment(int id) {
        for (JsonObject c : comments()) {
            if (c.get("commentId").getAsInt() == id) {
                return c;
            }
        }
        throw new IllegalStateException("no such comment");
    }

    private JsonObject book(String bookId) {
        return books.stream().filter(b -> b.get("bookId").getAsString().equals(bookId)).findFirst()
                .orElseThrow(() -> new IllegalStateException("no such book"));
    }

    private JsonObject chapter(String bookId, int chapterId) {
        for (JsonElement ch : book(bookId).getAsJsonArray("chapters")) {
            if (ch.getAsJsonObject().get("chapterId").getAsInt() == chapterId) {
                return ch.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean hasTag(JsonObject b, int tagId) {
        return b.getAsJsonArray("tagIds").contains(new JsonPrimitive(tagId));
    }

    private int firstId(String list, String idName) {
        return data.getAsJsonArray(list).get(0).getAsJsonObject().get(idName).getAsInt();
    }

    private static int num(JsonObject body, String key, int def) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : def;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? e.getAsString() : null;
    }

    /** A chapter is read at 15 characters a second, at least five seconds. */
    private static int seconds(JsonObject ch) {
        return Math.max(5, ch.get("text").getAsString().length() / 15);
    }

    /** A WAV file of silence (8 kHz, 8 bit, mono) that lasts the given seconds. */
    private static byte[] silence(int seconds) {
        int n = seconds * 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) 0x80);
        }
        return b.array();
    }

    /** The chapter's sentences as LRC lines, spread evenly over its audio. */
    private static String subtitles(JsonObject ch) {
        String[] lines = ch.get("text").getAsString().split("(?<=[.!?])\\s+|\\n+");
        StringBuilder sb = new StringBuilder();
        long step = seconds(ch) * 1000L / Math.max(1, lines.length);
        for (int i = 0; i < lines.length; i++) {
            long ms = i * step;
            sb.append(String.format(java.util.Locale.US, "[%02d:%02d.%02d]%s%n", ms / 60000, ms / 1000 % 60, ms % 1000 / 10, lines[i].trim()));
        }
        return sb.toString();
    }

    private static void send(HttpExchange ex, int status, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

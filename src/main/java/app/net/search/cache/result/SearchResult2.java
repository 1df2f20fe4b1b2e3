package app.net.search.cache.result;

/**
 * One search cache entry: its name (an address) and its score, as the cache's list codec and
 * result loader build and read it.
 */
public final class SearchResult2 {
    public final String name;
    public final float score;

    public SearchResult2(String name, float score) {
        this.name = name;
        this.score = score;
    }

    public final String getName() {
        return this.name;
    }

    public final float getScore() {
        return this.score;
    }
}

/*
 * Declares one callback that receives a list of results.
 */
package app.net.search.cache.result;

import java.util.List;

public interface ResultCallback {
  void onResults(List<Object> results);
}

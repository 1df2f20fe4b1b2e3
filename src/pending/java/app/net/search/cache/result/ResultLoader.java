/*
 * Parses scored entries out of page text and writes them back into a file; each entry is a score
 * line followed by a name line resolved against the page URL. parseResults may first fetch a page
 * linked from the text. loadAndDeliver, also reachable through a main-thread message, parses text
 * and reports to a listener. updateResults stores entries serialised by joinEntries.
 */
package app.net.search.cache.result;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.ByteTextHelper;

public class ResultLoader {

  public ResultLoader() {
    // the handler is only created on the main thread and is not kept
    if(ThreadUtils.isMainThread()) {
      new Handler() {
        @Override
        public void handleMessage(Message msg) {
          // Message 1 carries an Object[] of url, html and listener in that order; other codes do
          // nothing.
          switch (msg.what) {
            case 1:
              Object[] args = (Object[]) msg.obj;
              dispatch(ResultLoader.this, (String) args[0], (String) args[1], (ResultListener) args[2]);
              break;
          }
        }
      };
    }
  }

  public static void dispatch(ResultLoader loader,String url, String html, ResultListener listener) {
    loader.loadAndDeliver(url,html,listener);
  }

  /**
   * Drops only the last character when the text ends with the marker, then parses; unparsable text
   * gives 0, so "abc" returns 0.0.
   */
  public final float parseNumber(@NonNull String data) {
    float number = (float)0.0;
    try{
      if(data.endsWith(ByteTextHelper.toText(new byte[]{},new byte[]{}))) {
        data = data.substring(0, data.length() - 1);
      }
      number = Float.parseFloat(data);
    }catch(NumberFormatException e){

    }
    return number;
  }
  /**
   * String.split takes a regular expression. The piece before the first separator is skipped,
   * entries that parseEntry rejects are dropped, and null comes back for empty text or text with
   * no separator.
   */
  public final List<SearchResult2> parseEntries(String url, String html){
    if(!TextUtils.isEmpty(html)){
      String[] arr = html.split(ByteTextHelper.toText(new byte[]{},new byte[]{}));
      if(arr.length > 1){
        List<SearchResult2> entries = new ArrayList<SearchResult2>(arr.length -1);
        for (int i =1;i<arr.length;i++){
          SearchResult2 result = parseEntry(url,arr[i]);
          if(result != null){
            entries.add(result);
          }
        }
        return entries;
      }
    }
    return null;
  }
  public final String extractField(String url, String html){
    if(!TextUtils.isEmpty(html)){
      String[] arr = html.split(ByteTextHelper.toText(new byte[]{},new byte[]{}));
      if(arr.length>1){
        String[] entries = arr[1].split("\n");
        return UrlUtils.resolveUrl(url, entries[1].trim());
      }
    }
    return null;
  }
  public List<SearchResult2> parseResults(String url, String html){
    if(!TextUtils.isEmpty(html)){
      // When the marker is present, the link is fetched and its page is parsed relative to the
      // link's own URL; an empty link gives null.
      if(html.contains(ByteTextHelper.toText(new byte[]{},new byte[]{}))){
        String containedUrl = extractField(url,html);
        if(!TextUtils.isEmpty(containedUrl)){
          PageFetcher fetcher = new PageFetcher();
          html = fetcher.fetchPage(containedUrl);
          return parseEntries(containedUrl,html);
        }
      }else{
        return parseEntries(url,html);
      }
    }
    return null;
  }
  public final SearchResult2 parseEntry(@NonNull String url, @NonNull String html){
    SearchResult2 result2 = null;
    // Example: "3.5\na/b" gives a result whose name is "a/b" resolved against url, with score 3.5;
    // fewer than two lines give null.
    String[] arr = html.split("\n");
    if(arr.length >=2){
      result2 = new SearchResult2(UrlUtils.resolveUrl(url, arr[1].trim()),parseNumber(arr[0].trim()));
    }
    return result2;
  }
  public boolean updateResults(@NonNull String filename, List<SearchResult2> results){
    String data = joinEntries(results);
    if(!TextUtils.isEmpty(data)){
      String content = FileUtils.readFile(filename);
      if(!TextUtils.isEmpty(content)){
        // An offset above 0 keeps everything before the marker and appends the new data and a
        // closing marker. An offset of 0 or -1 replaces the whole file with marker, data, marker.
        // Empty data or an empty file returns false without writing.
        int offset = content.indexOf(ByteTextHelper.toText(new byte[]{},new byte[]{}));
        if(offset >0){
          content = content.substring(0,offset);
          if(!content.endsWith("\n")){
            content += "\n";
          }
          content += data+ ByteTextHelper.toText(new byte[]{},new byte[]{});
        }
        else{
          content = ByteTextHelper.toText(new byte[]{},new byte[]{})+data+ ByteTextHelper.toText(new byte[]{},new byte[]{});
        }
        return FileUtils.writeFile(filename,content);
      }
    }
    return false;
  }
  public final void loadAndDeliver(String url, String html,ResultListener listener){

    // Calls parseEntries directly, so no linked page is fetched here; a null listener means
    // nothing is reported.
    List<SearchResult2> results = parseEntries(url,html);
    if(listener != null){
      if(results != null && results.size()>0){
        listener.onResult(results);
      }
      else{
        listener.onEmpty();
      }
    }
  }
  public String joinEntries(List<SearchResult2> results){
    String data = "";
    if(results != null){
      for (int i = 0; i < results.size(); i++){
        SearchResult2 result = results.get(i);
        // Each entry becomes marker, score, marker, name and a newline; null input gives an empty
        // string.
        data = data + ByteTextHelper.toText(new byte[]{},new byte[]{}) +result.getScore() + ByteTextHelper.toText(new byte[]{},new byte[]{})+result.getName()+"\n";
      }
    }
    return data;
  }
}

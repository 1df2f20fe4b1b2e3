/*
 * Declares accessors for a result's code, index and count.
 */
package app.browser.chrome;

public interface ResultCode {

  int getCode();

  int getIndex();

  int getCount();
}

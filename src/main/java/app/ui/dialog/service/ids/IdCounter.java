/*
 * Hands out increasing ints from 1000000, one per synchronized call.
 */
package app.ui.dialog.service.ids;

public final class IdCounter {
  public static volatile int counter = 999999;

  public static final synchronized int next() {
    counter++;
    return counter;
  }
}

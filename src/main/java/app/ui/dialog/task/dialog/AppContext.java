/*
 * Mutable pair of two long values, start and end, with value-based equality, hashing and a text
 * form. Both fields are public and also exposed through getters and setters, so every method reads
 * whatever values are current at call time.
 */
package app.ui.dialog.task.dialog;

import app.ui.dialog.ByteTextHelper;

public final class AppContext {
   public long start;
   public long end;

   public final long getStart() {
      return this.start;
   }

   public final void setStart(long value) {
      this.start = value;
   }

   public final long getEnd() {
      return this.end;
   }

   public final void setEnd(long value) {
      this.end = value;
   }

   public AppContext(long start, long end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public String toString() {
      // Builds the text from two decoded label pieces placed before start and before end, and ends
      // it with a closing parenthesis.
      return ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.start
            + ByteTextHelper.decode(new byte[]{}, new byte[]{}) + this.end + ")";
   }

   @Override
   public int hashCode() {
      // Mixes both fields with the multiplier 31; for example start 1 and end 2 give 1 * 31 + 2 =
      // 33. The hash follows the mutable fields, so changing an instance while it sits in a
      // hash-based collection leaves it stored under its old hash.
      return Long.hashCode(this.start) * 31 + Long.hashCode(this.end);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppContext)) {
         return false;
      } else {
         AppContext that = (AppContext)other;
         // Instances are equal only when both start and end match; start is compared first.
         if (this.start != that.start) {
            return false;
         } else {
            return this.end == that.end;
         }
      }
   }
}

/*
 * Immutable book record carried between Android components as a Parcelable. writeToParcel writes
 * the five strings in one fixed order and the Parcel constructor reads them back in that same
 * order, so the two must change together; CREATOR is how the platform rebuilds instances.
 */
package app.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class BookInfo implements Parcelable {

   public final String name;
   public final String author;
   public final String bookName;
   public final String bookId;
   public final String thumbnailPath;


   /**
    * Argument order differs from field order: imagePath, third, fills thumbnailPath, and bookName
    * comes last.
    */
   public BookInfo(String name, String author, String imagePath, String bookId, String bookName) {
      this.name = name;
      this.author = author;
      this.thumbnailPath = imagePath;
      this.bookId = bookId;
      this.bookName = bookName;
   }

   public final String getAuthor() {
      return this.author;
   }

   public final String getBookId() {
      return this.bookId;
   }

   public final String getBookName() {
      return this.bookName;
   }

   public final String getName() {
      return this.name;
   }

   public final String getThumbnailPath() {
      return this.thumbnailPath;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The order name, author, thumbnail, id, book name mirrors the reads below; swapping two
      // would hand values to the wrong fields.
      parcel.writeString(this.name);
      parcel.writeString(this.author);
      parcel.writeString(this.thumbnailPath);
      parcel.writeString(this.bookId);
      parcel.writeString(this.bookName);
   }

   public BookInfo(Parcel parcel) {
      String name = parcel.readString();
      // A null here fails fast with an exception; only thumbnailPath may arrive as null.
      Intrinsics.checkNotNull(name);
      String author = parcel.readString();
      Intrinsics.checkNotNull(author);
      String thumbnailPath = parcel.readString();
      String bookId = parcel.readString();
      Intrinsics.checkNotNull(bookId);
      String bookName = parcel.readString();
      Intrinsics.checkNotNull(bookName);

      this.name = name;
      this.author = author;
      this.thumbnailPath = thumbnailPath;
      this.bookId = bookId;
      this.bookName = bookName;
   }

   /**
    * Android looks up this public static field by name when unparcelling.
    */
   public static final BookInfoCreator CREATOR = new BookInfoCreator(null);

   public static final class BookInfoCreator implements Parcelable.Creator<BookInfo> {
      public BookInfoCreator() {
      }

      @Override
      public BookInfo createFromParcel(Parcel parcel) {
         return new BookInfo(parcel);
      }

      @Override
      public BookInfo[] newArray(int size) {
         // Elements start as null.
         return new BookInfo[size];
      }

      public BookInfoCreator(DefaultConstructorMarker marker) {
         this();
      }
   }
}

package app.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2;
import u8494u930cu8b64u8e5du5022u9315u7eef.u81f0u85ea.u68c4u7783u6565u945f.u61dau680bu5491u81c3_2;

public class BookInfo implements Parcelable {

   public final String name;
   public final String author;
   public final String bookName;
   public final String bookId;
   public final String thumbnailPath;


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
      parcel.writeString(this.name);
      parcel.writeString(this.author);
      parcel.writeString(this.thumbnailPath);
      parcel.writeString(this.bookId);
      parcel.writeString(this.bookName);
   }

   public BookInfo(Parcel parcel) {
      String name = parcel.readString();
      u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.桊弈(name);
      String author = parcel.readString();
      u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.桊弈(author);
      String thumbnailPath = parcel.readString();
      String bookId = parcel.readString();
      u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.桊弈(bookId);
      String bookName = parcel.readString();
      u54e6u52a1u9a76u8e09u732bu62c4u69edu8981u57abu5794_2.桊弈(bookName);

      this.name = name;
      this.author = author;
      this.thumbnailPath = thumbnailPath;
      this.bookId = bookId;
      this.bookName = bookName;
   }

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
         return new BookInfo[size];
      }

      public BookInfoCreator(u61dau680bu5491u81c3_2 marker) {
         this();
      }
   }
}

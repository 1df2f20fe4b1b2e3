/*
 * Carries a book chapter's playback details through Android parcels, adding a thumbnail resource
 * id, lyric path, chapter id, access flag and ChapterAudio lists to the inherited book fields.
 * writeToParcel writes fields in a fixed order, and the Parcel constructor reads them back in that
 * same order. CREATOR rebuilds instances through that constructor.
 */
package com.teltavik.reader.player.bean

import android.os.Parcel
import android.os.Parcelable
import app.player.model.BookInfo

class MusicInfo(
    name: String,
    author: String,
    val thumbnailResourceId:Int,
    thumbnailPath: String?,
    bookId: String,
    val lrcPath:String,
    bookName:String,
    var chapterId:Int,
    var hasAccess:Int,
    var noAccessAudioList:ArrayList<ChapterAudio>?=null
) : BookInfo(name, author, thumbnailPath, bookId,bookName) {
    /**
     * writeToParcel does not write this list, so an instance rebuilt by CREATOR starts with it
     * null.
     */
    var chapterAudioList:ArrayList<ChapterAudio>?=null

    // Same as the primary constructor, without a thumbnail resource id (-1).
    constructor(name: String, author: String, thumbnailPath: String, bookId: String,lrcPath:String,bookName:String, chapterId:Int, hasAccess:Int,chapterAudioList: ArrayList<ChapterAudio>)
            : this(name, author,-1, thumbnailPath, bookId,lrcPath,bookName,chapterId,hasAccess,chapterAudioList)

    /**
     * Reads must follow writeToParcel's order exactly; each !! read throws if that field came back
     * null, and a list that is not an ArrayList becomes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readArrayList(ChapterAudio::class.java.classLoader) as? ArrayList<ChapterAudio>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(author)
        parcel.writeInt(thumbnailResourceId)
        parcel.writeString(thumbnailPath)
        parcel.writeString(bookId)
        parcel.writeString(lrcPath)
        parcel.writeString(bookName)
        parcel.writeInt(chapterId)
        parcel.writeInt(hasAccess)
        // Each ChapterAudio goes in as a Serializable value; a null list reads back as null.
        parcel.writeList(noAccessAudioList)
    }

    companion object CREATOR : Parcelable.Creator<MusicInfo> {
        override fun createFromParcel(parcel: Parcel): MusicInfo {
            return MusicInfo(parcel)
        }

        override fun newArray(size: Int): Array<MusicInfo?> {
            return arrayOfNulls(size)
        }
    }
}

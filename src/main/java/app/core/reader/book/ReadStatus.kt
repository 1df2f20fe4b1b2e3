package app.core.reader.book

/** Reading state shared by the reader screen and the unlock flow. */
object ReadStatus {
    /** How the current chapter is being unlocked (0 = not at all). */
    var unlockType: Int = 0

    /** Whether locked chapters are bought on the way without asking. */
    var autoBuy: Boolean = false
}

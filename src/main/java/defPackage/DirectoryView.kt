package defPackage

/** The table of contents' contract with the reader screen. */
interface DirectoryView {
    interface Callback {
        fun jumpToChapter(index: Int, fromStart: Boolean, onFinish: (() -> Unit)?)
    }
}

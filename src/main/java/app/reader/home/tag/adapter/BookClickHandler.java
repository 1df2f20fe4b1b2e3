/*
 * Handles a tap on a book cell by opening the reader for that book. When a tag is present, it also
 * reports the tap with the book id and the tag name. Implemented as a one-argument Kotlin function
 * so it can be passed as a click callback.
 */
package app.reader.home.tag.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.home.bean.BookStoreTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import defPackage.ReaderActivity;

import app.bridge.core.util.ViewUtils;
import app.monitor.lifecycle.report.FragmentDialogs;
import app.ui.dialog.ByteTextHelper;

public final class BookClickHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to View, so any other argument type throws ClassCastException.
        onClick((View) p1);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        AppCompatActivity act = ViewUtils.getActivity(view);
        // With no activity found for the view, nothing happens and no report is sent.
        if (act != null) {
            ReaderActivity.Companion.start(act, info.getBookId(), false);
            if (tag != null) {
                FragmentDialogs.report$default(
                        ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, null, null, this.info.getBookId(), this.tag.getName(), null, 0L, 206, null
                );
            }
        }
    }

    public final NovelInfo info;

    public final BookStoreTag tag;

    public BookClickHandler(NovelInfo info, BookStoreTag tag) {
        // The value 1 is the function's arity, matching the single View argument.
        super(1);
        this.info = info;
        this.tag = tag;
    }
}

/*
 * Gathers optional text and number values through chained setters or public fields, then copies
 * the set ones into a new Android Bundle when newBundle is called. Strings are copied only when
 * non-null and non-empty, integers only when non-null. Every key and the tag text come from
 * ByteTextHelper.toText.
 */
package app.core.log.state;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.dialog.ByteTextHelper;
public class StateBundle extends StateFactory {
	/**
	 * A null value here leaves its entry out of the bundle.
	 */
	public @Nullable
	String caption, footerText, summary, titleText,
			tagLine,  keyword, subtitle, authorName;
	public @Nullable Integer
	pageCount,  versionCode;



	/**
	 * Returns this so setters chain, e.g. new StateBundle().withCaption("a").withSummary("b").
	 */
	public StateBundle withCaption(@Nullable String caption) {
		this.caption = caption;
		return this;
	}

	@Override
	public int getLevel() {
		// Fixed for every instance, whatever fields are set.
		return 67240565;
	}

	@Override
	@NonNull
	public Bundle newBundle() {
		// A new Bundle is built on each call, so later field changes show only in later calls.
		Bundle out = new Bundle();
		// An empty string is treated like null: titleText "" adds no entry.
		if (this.titleText != null && !this.titleText.isEmpty()) {
			out.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.titleText);
		}
		if (this.keyword != null && !this.keyword.isEmpty()) {
			out.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.keyword);
		}
		if (this.summary != null && !this.summary.isEmpty()) {
			out.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.summary);
		}
		if (this.caption != null && !this.caption.isEmpty()) {
			out.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.caption);
		}
		if (this.tagLine != null && !this.tagLine.isEmpty()) {
			out.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.tagLine);
		}
		if (this.footerText != null && !this.footerText.isEmpty()) {
			out.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.footerText);
		}
		if (this.subtitle != null && !this.subtitle.isEmpty()) {
			out.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.subtitle);
		}
		if (this.authorName != null && !this.authorName.isEmpty()) {
			out.putString(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.authorName);
		}
		// Zero is still written, unlike empty strings; the null check keeps the unboxing from
		// throwing.
		if (this.pageCount != null) {
			out.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.pageCount);
		}
		if (this.versionCode != null) {
			out.putInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), this.versionCode);
		}
		return out;
	}

	public StateBundle withSummary(@Nullable String summary) {
		this.summary = summary;
		return this;
	}

	public StateBundle withTagLine(@Nullable String tagLine) {
		this.tagLine = tagLine;
		return this;
	}

	@Override
	@NonNull
	public String getTag() {
		// Same helper call as the bundle keys, independent of any field.
		return ByteTextHelper.toText(new byte[]{}, new byte[]{});
	}
}

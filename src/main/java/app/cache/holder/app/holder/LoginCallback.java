package app.cache.holder.app.holder;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.ui.dialog.ByteTextHelper;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName="EventLog")
public final class LoginCallback{

	/**
	 * With autoGenerate on a primitive long, inserting a row whose id is 0 lets SQLite assign the
	 * next row id.
	 */
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "id")
	public long id;

	/**
	 * Stored in column name and read back through getName.
	 */
	@ColumnInfo(name = "name")
	public String baseUrl;

	/**
	 * Stored in column from and read back through getFrom.
	 */
	@ColumnInfo(name = "from")
	public String refreshObservable;

	/**
	 * This and the next three fields map to the columns text, container, type and style, exposed
	 * by the getters of those names.
	 */
	@ColumnInfo(name = "text")
	public String SUCCESS_CODE;

	@ColumnInfo(name = "container")
	public String FAILURE_CODE;

	@ColumnInfo(name = "type")
	public String UNKNOWN_ERROR_CODE;

	@ColumnInfo(name = "style")
	public String NO_CODE;

	/**
	 * Stored in column position and read back through getPosition.
	 */
	@ColumnInfo(name = "position")
	public String email;

	/**
	 * Parameters follow the column order id, name, from, text, container, type, style, position.
	 */
	public LoginCallback(long id,String baseUrl,String refreshObservable,String SUCCESS_CODE,String FAILURE_CODE,String UNKNOWN_ERROR_CODE,String NO_CODE,String email) {
		this.id = id;
		this.baseUrl = baseUrl;
		this.refreshObservable = refreshObservable;
		this.SUCCESS_CODE  = SUCCESS_CODE;
		this.FAILURE_CODE  = FAILURE_CODE;
		this.UNKNOWN_ERROR_CODE = UNKNOWN_ERROR_CODE;
		this.NO_CODE  = NO_CODE;
		this.email = email;
	}

	public final String getText() {return SUCCESS_CODE;}


	public final String getContainer() {return FAILURE_CODE;}


	public final String getType() {return UNKNOWN_ERROR_CODE;}


	public final long getId() {return id;}

	public final String getName() {return baseUrl;}


	public final String getPosition() {return email;}


	public final String getStyle() {return NO_CODE;}


	public final String getFrom() {return refreshObservable;}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof LoginCallback))
			return false;

		LoginCallback tmp = (LoginCallback) obj;
		// The primitive id is compared before any of the string fields.
		if (!(id  == tmp.id))
			return false;

		if (!Intrinsics.areEqual(baseUrl , tmp.baseUrl))
			return false;

		if (!Intrinsics.areEqual(refreshObservable , tmp.refreshObservable))
			return false;

		if (!Intrinsics.areEqual(SUCCESS_CODE , tmp.SUCCESS_CODE))
			return false;

		if (!Intrinsics.areEqual(FAILURE_CODE , tmp.FAILURE_CODE))
			return false;

		if (!Intrinsics.areEqual(UNKNOWN_ERROR_CODE , tmp.UNKNOWN_ERROR_CODE))
			return false;

		if (!Intrinsics.areEqual(NO_CODE , tmp.NO_CODE))
			return false;

		if (!Intrinsics.areEqual(email , tmp.email))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Starts from the id hash and adds each string in the same order that equals checks them,
		// using 31 as the multiplier.
		int res = Long.hashCode(id);
		res = res * 31 + baseUrl.hashCode();
		res = res * 31 + refreshObservable.hashCode();
		res = res * 31 + SUCCESS_CODE.hashCode();
		res = res * 31 + FAILURE_CODE.hashCode();
		res = res * 31 + UNKNOWN_ERROR_CODE.hashCode();
		res = res * 31 + NO_CODE.hashCode();
		res = res * 31 + email.hashCode();
		return res;
	}

	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public String toString() {
		// the field labels are stored encoded and decoded on each call
		StringBuilder resBuilder = new StringBuilder();
		// Labels are decoded on each call, and the output ends with a closing parenthesis after
		// the last field.
		resBuilder.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(id)
				.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(baseUrl)
				.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(refreshObservable)
				.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(SUCCESS_CODE)
				.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(FAILURE_CODE)
				.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(UNKNOWN_ERROR_CODE)
				.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(NO_CODE)
				.append(ByteTextHelper.decode(new byte[]{}, new byte[]{}))
				.append(email)
				.append(")");
		return resBuilder.toString();
	}

}

/*
 * Binds list rows for a BindingAdapter. For rows whose view type is R.layout.cm, it sets the row's
 * model, read as a String, as the text of the bound TextItemBinding's refreshObservable view.
 */
package app.ui.dialog.helpers.dialog;

import com.teltavik.fread.R;

import com.drake.brv.BindingAdapter;
import app.ui.binding.TextItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AnnotationDao$3$1 extends Lambda implements Function1 {

	public static final AnnotationDao$3$1 INSTANCE = new AnnotationDao$3$1();

	@Override
	public Object invoke(Object holder) {
		this.bindText((BindingAdapter.BindingViewHolder)holder);
		return Unit.INSTANCE;
	}

	public final void bindText(BindingAdapter.BindingViewHolder holders) {
		// Rows of any other view type are left untouched. A non-String model on a matching row
		// throws ClassCastException.
		if (holders.getItemViewType() == R.layout.cm) {
			TextItemBinding.bind(holders.itemView).refreshObservable.setText((String)holders.getModel());
		}
	}

	public AnnotationDao$3$1() {
		super(1);
	}
}

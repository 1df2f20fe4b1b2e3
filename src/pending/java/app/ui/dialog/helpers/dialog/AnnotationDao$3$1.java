package app.ui.dialog.helpers.dialog;

import com.teltavik.fread.R;

import app.recycler.holder.RecyclerHolders;
import app.ui.binding.TextItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AnnotationDao$3$1 extends Lambda implements Function1 {

	public static final AnnotationDao$3$1 INSTANCE = new AnnotationDao$3$1();

	@Override
	public Object invoke(Object holder) {
		this.bindText((RecyclerHolders.ViewHolder)holder);
		return Unit.INSTANCE;
	}

	public final void bindText(RecyclerHolders.ViewHolder holders) {
		if (holders.getItemViewType() == R.layout.cm) {
			TextItemBinding.bind(holders.itemView).refreshObservable.setText((String)holders.getItem());
		}
	}

	public AnnotationDao$3$1() {
		super(1);
	}
}

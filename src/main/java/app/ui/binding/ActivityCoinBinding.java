/*
 * Binds an inflated screen whose root is a ConstraintLayout, exposing its four image buttons, an
 * included header and two text views as final fields. Both inflate overloads inflate the layout
 * and pass the new view to bind. bind can also be called on a view that is already inflated. It
 * looks up every required child by id in a fixed order, then either returns a fully populated
 * instance or throws an exception that names the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.fread.R;

import app.ui.dialog.ByteTextHelper;

public final class ActivityCoinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView help;

    @NonNull
    public final ImageView history;

    @NonNull
    public final ImageView recharge;

    @NonNull
    public final ImageView withdraw;

    @NonNull
    public final ItemHeaderBinding toolbar;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView NO_CODE;

    /**
     * Arguments map to fields by position: authorIcon becomes help, authorText history, firstIcon
     * recharge, secondIcon withdraw, header toolbar, rechargeText2 email and rechargeText3
     * NO_CODE. rechargeLayout and rechargeText1 must still be found by bind before this
     * constructor runs, but no field keeps them.
     */
    public ActivityCoinBinding(@NonNull ConstraintLayout root, @NonNull ImageView authorIcon, @NonNull ImageView authorText, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull LinearLayoutCompat rechargeLayout, @NonNull ItemHeaderBinding header, @NonNull TextView rechargeText1, @NonNull TextView rechargeText2, @NonNull TextView rechargeText3) {
        this.root = root;
        this.help = authorIcon;
        this.history = authorText;
        this.recharge = firstIcon;
        this.withdraw = secondIcon;
        this.toolbar = header;
        this.email = rechargeText2;
        this.NO_CODE = rechargeText3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCoinBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the latest lookup. When a lookup returns null and
        // control falls out of the nested ifs, id names exactly that missing view: if k_ and ka
        // resolve but kc does not, id is left at R.id.kc and later lookups never run.
        int id;
        missingId: {
            id = R.id.k_;
            ImageView authorIcon = (ImageView) rootView.findViewById(id);
            if (authorIcon != null) {
                id = R.id.ka;
                ImageView authorText = (ImageView) rootView.findViewById(id);
                if (authorText != null) {
                    id = R.id.kc;
                    ImageView firstIcon = (ImageView) rootView.findViewById(id);
                    if (firstIcon != null) {
                        id = R.id.kd;
                        ImageView secondIcon = (ImageView) rootView.findViewById(id);
                        if (secondIcon != null) {
                            id = R.id.mh;
                            LinearLayoutCompat rechargeLayout = (LinearLayoutCompat) rootView.findViewById(id);
                            if (rechargeLayout != null) {
                                ItemHeaderBinding header;
                                id = R.id.mk;
                                // The header is an included layout, so its root is fetched as a
                                // plain View and wrapped in its own ItemHeaderBinding before the
                                // remaining lookups continue.
                                View itemHeaderView = rootView.findViewById(id);
                                if (itemHeaderView != null) {
                                    header = ItemHeaderBinding.bind(itemHeaderView);
                                    id = R.id.x6;
                                    TextView rechargeText1 = (TextView) rootView.findViewById(id);
                                    if (rechargeText1 != null) {
                                        id = R.id.x7;
                                        TextView rechargeText2 = (TextView) rootView.findViewById(id);
                                        if (rechargeText2 != null) {
                                            id = R.id.x9;
                                            TextView rechargeText3 = (TextView) rootView.findViewById(id);
                                            if (rechargeText3 != null) {
                                                // Reached only when all nine lookups succeed. The
                                                // cast requires the inflated root to be a
                                                // ConstraintLayout and throws ClassCastException
                                                // otherwise.
                                                return new ActivityCoinBinding((ConstraintLayout) rootView, authorIcon, authorText, firstIcon, secondIcon, rechargeLayout, header, rechargeText1, rechargeText2, rechargeText3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed null check ends up here, so all failure cases share the single
            // reporting path below, while success returns from inside the block.
            break missingId;
        }
        // A required child view is missing: report its resource name
        String string = rootView.getResources().getResourceName(id);
        // The message is ByteTextHelper.toText's result followed by the full resource name, thrown
        // so that bind never hands back a partly bound instance.
        throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).concat(string));
    }

    @NonNull
    public static ActivityCoinBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return ActivityCoinBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCoinBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl2) {
        // attachToRoot is false even when a parent is given. The parent only lets the inflater
        // build layout params, and inflate then returns the layout's own root rather than the
        // parent, which bind needs.
        View view = layoutInflater.inflate(R.layout.ab, viewGroup, false);
        if (bl2) {
            // Only taken when bl2 is true, which requires viewGroup to be non-null.
            viewGroup.addView(view);
        }
        return ActivityCoinBinding.bind(view);
    }
}

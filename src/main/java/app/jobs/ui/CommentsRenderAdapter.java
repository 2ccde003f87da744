/*
 * A one-argument Kotlin function object built around a static rendering call. The constructor
 * stores the layout, context, three colour ints, padding, fragment, Ref holder and text field.
 * Each later invoke receives only the list and supplies the stored values itself. The same
 * instance can be invoked again with new lists, and every call renders with the values fixed at
 * construction.
 */
package app.jobs.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.nornenia.app.ui.shared.JobDetailFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Function object that passes a list of comments to JobDetailFragment.renderComments along with
 * the colours and padding captured when it was built.
 */
public final class CommentsRenderAdapter extends FunctionReferenceImpl implements Function1 {

    /**
     * Read by the switch in both the constructor and invoke. Values 0 and 1 get their own case in
     * invoke; 2, negatives and anything larger fall to default there.
     */
    public final int variant;

    public final LinearLayout layout;

    public final Context context;

    public final int subColor;

    public final int pad;

    public final int textColor;

    public final int accColor;

    public final JobDetailFragment fragment;

    /**
     * The Ref object itself is stored, not its current element, so renderComments sees whatever
     * the holder contains at call time.
     */
    public final Ref.ObjectRef ref;

    public final TextFieldHolder field;
    
    public CommentsRenderAdapter(LinearLayout layout, Context context, int subColor, int pad, int textColor, int accColor, JobDetailFragment jobDetailFragment, Ref.ObjectRef ref, TextFieldHolder textFieldHolder, int variant) {
        // Arity 1 matches the single list argument. The owner, name and signature strings are
        // reference metadata kept by the Kotlin base class; invoke never reads them.
        super(1, Intrinsics.Kotlin.class, "render", "showComments$render(Landroid/widget/LinearLayout;Landroid/content/Context;IIIILcom/nornenia/app/ui/shared/JobDetailFragment;Lkotlin/jvm/internal/Ref$ObjectRef;Lcom/nornenia/app/ui/shared/AppDialog$Field;Ljava/util/List;)V", 0);

        this.variant = variant;
        // Every case assigns the same nine fields from the same parameters. So the chosen variant
        // changes no stored value, and any int lands in some case.
        switch (variant) {
            case 0:
                this.layout = layout;
                this.context = context;
                this.subColor = subColor;
                this.pad = pad;
                this.textColor = textColor;
                this.accColor = accColor;
                this.fragment = jobDetailFragment;
                this.ref = ref;
                this.field = textFieldHolder;
                break;
            case 1:
                this.layout = layout;
                this.context = context;
                this.subColor = subColor;
                this.pad = pad;
                this.textColor = textColor;
                this.accColor = accColor;
                this.fragment = jobDetailFragment;
                this.ref = ref;
                this.field = textFieldHolder;
                break;
            case 2:
                this.layout = layout;
                this.context = context;
                this.subColor = subColor;
                this.pad = pad;
                this.textColor = textColor;
                this.accColor = accColor;
                this.fragment = jobDetailFragment;
                this.ref = ref;
                this.field = textFieldHolder;
                break;
            default:
                this.layout = layout;
                this.context = context;
                this.subColor = subColor;
                this.pad = pad;
                this.textColor = textColor;
                this.accColor = accColor;
                this.fragment = jobDetailFragment;
                this.ref = ref;
                this.field = textFieldHolder;
                break;
        }
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // All branches make the same call and return Unit.INSTANCE as the result value.
        switch (this.variant) {
            case 0: {
                // A non-List argument fails at the cast. A null passes the cast and is then
                // rejected by checkNotNullParameter under the name p0, before renderComments runs.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "p0");
                int accColor = this.accColor;
                JobDetailFragment jobDetailFragment = this.fragment;
                // The list goes last, after the captured values in constructor order; the fragment
                // travels as an ordinary argument to the static method.
                JobDetailFragment.renderComments(this.layout, this.context, this.subColor, this.pad, this.textColor, accColor, jobDetailFragment, this.ref, this.field, list);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "p0");
                int accColor = this.accColor;
                JobDetailFragment jobDetailFragment = this.fragment;
                JobDetailFragment.renderComments(this.layout, this.context, this.subColor, this.pad, this.textColor, accColor, jobDetailFragment, this.ref, this.field, list);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "p0");
                int accColor = this.accColor;
                JobDetailFragment jobDetailFragment = this.fragment;
                JobDetailFragment.renderComments(this.layout, this.context, this.subColor, this.pad, this.textColor, accColor, jobDetailFragment, this.ref, this.field, list);
                return Unit.INSTANCE;
            }
        }
    }
}

package app.jobs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/** Recycler row that shows a single line of text. */
public final class SimpleTextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView textView;

    public SimpleTextViewHolder(ViewGroup parent) {
        super(inflateRow(parent));
        View view = itemView;
        View text = view.findViewById(android.R.id.text1);
        Intrinsics.checkNotNullExpressionValue(text, "findViewById(...)");
        // The cast holds because text1 in simple_list_item_1 is a TextView.
        textView = (TextView) text;
    }

    /** The row's view, inflated for parent; the constructor hands it to the ViewHolder. */
    private static View inflateRow(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                android.R.layout.simple_list_item_1, parent, false);
        return view;
    }
}

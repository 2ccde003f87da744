/*
 * Abstract ListAdapter base whose only code hands a DiffUtil item callback to ListAdapter, which
 * uses it to diff each submitted list; subclasses supply the view holders.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * The worker dashboard's application and chat lists, as the dashboard's callbacks read them.
 */
public abstract class ApplicationAdapter extends ListAdapter {
    protected ApplicationAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}

/*
 * Click handler for one contact-request row. It disables the tapped button before handing the
 * row's request to one of the adapter's two callbacks, so a second tap on that button does
 * nothing. Kind 0 uses the accentColor button and onPrimaryAction; any other kind uses the
 * surfaceColor button and onSecondaryAction.
 */
package app.jobs.ui;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.nornenia.app.data.models.ContactRequest;

import java.util.Objects;

public final class ContactRequestClickListener implements View.OnClickListener {
    public final int kind;
    public final ApplicationListAdapter adapter;
    public final ContactRequestViewHolder holder;
    public final ContactRequest request;

    public ContactRequestClickListener(ContactRequestViewHolder holder, ApplicationListAdapter applicationListAdapter, ContactRequest contactRequest, int kind) {
        this.kind = kind;

        this.holder = holder;
        this.adapter = applicationListAdapter;
        this.request = contactRequest;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((MaterialButton) holder.binding.accentColor).setEnabled(false);
                // requireNonNull throws NullPointerException for a null request after the button
                // is already disabled, so the callback never sees null.
                adapter.onPrimaryAction.invoke((ContactRequest) Objects.requireNonNull(request));
                return;
            default:
                ((MaterialButton) holder.binding.surfaceColor).setEnabled(false);
                adapter.onSecondaryAction.invoke((ContactRequest) Objects.requireNonNull(request));
                return;
        }
    }
}

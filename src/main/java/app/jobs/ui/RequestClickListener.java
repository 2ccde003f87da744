/*
 * Sends a click on one request row to one of RequestAdapter's callbacks, always passing the stored
 * request. Kind 0 goes to onViewClick, kind 1 to onChatClick and any other value to onDetailClick.
 * The two-argument constructor always makes a kind 1 listener.
 */
package app.jobs.ui;

import android.view.View;

import com.nornenia.app.data.models.WorkerRequest;

import kotlin.text.StringsKt;

public final class RequestClickListener implements View.OnClickListener {
    public final RequestAdapter adapter;
    public final WorkerRequest request;
    public final int kind;

    public RequestClickListener(WorkerRequest workerRequest, RequestAdapter requestAdapter) {
        this.kind = 1;
        this.request = workerRequest;
        this.adapter = requestAdapter;
    }

    public RequestClickListener(RequestAdapter requestAdapter, WorkerRequest workerRequest, int i) {
        this.kind = i;
        this.adapter = requestAdapter;
        this.request = workerRequest;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.adapter.onViewClick.invoke(this.request);
                break;
            case 1:
                WorkerRequest workerRequest = this.request;
                String chatId = workerRequest.getChatId();
                // A null or blank chat id makes the click do nothing, so onChatClick only receives
                // requests that have a chat.
                if (chatId != null && !StringsKt.isBlank(chatId)) {
                    this.adapter.onChatClick.invoke(workerRequest);
                    break;
                }
                break;
            default:
                this.adapter.onDetailClick.invoke(this.request);
                break;
        }
    }
}

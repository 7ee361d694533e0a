/*
 * Forwards a ReplyA outcome to a reply listener, either as the shared results list with the reply
 * at its front or as ApiCalls.errorList.
 */
package rpc.callbacks;

import messaging.MessageChannel;

import java.util.ArrayList;

class ResultCollectorC2B implements ApiCalls.ValueCallback<ApiCalls.ReplyA> {
    final ArrayList results;
    final MessageChannel.ReplyListener listener;

    ResultCollectorC2B(ArrayList results, MessageChannel.ReplyListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        // The results list is not touched on failure; only the error list is sent.
        listener.reply(ApiCalls.errorList(error));
    }

    @Override
    public void success(ApiCalls.ReplyA reply) {
        // The list is changed in place, so the caller's [x] also becomes [reply, x].
        results.add(0, reply);
        listener.reply(results);
    }
}

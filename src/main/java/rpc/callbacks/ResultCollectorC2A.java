/*
 * Turns one ReplyA callback into a listener reply: on success, the caller's results list with the
 * reply prepended; on error, ApiCalls.errorList.
 */
package rpc.callbacks;

import messaging.MessageChannel;

import java.util.ArrayList;

class ResultCollectorC2A implements ApiCalls.ValueCallback<ApiCalls.ReplyA> {
    final ArrayList results;
    final MessageChannel.ReplyListener listener;

    ResultCollectorC2A(ArrayList results, MessageChannel.ReplyListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        listener.reply(ApiCalls.errorList(error));
    }

    @Override
    public void success(ApiCalls.ReplyA reply) {
        // Prepending shifts existing entries right, so a list [x] becomes [reply, x] before the
        // same list is sent.
        results.add(0, reply);
        listener.reply(results);
    }
}

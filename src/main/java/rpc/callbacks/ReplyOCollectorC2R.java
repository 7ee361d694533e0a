/*
 * Connects a ReplyO callback to a reply listener: success prepends the reply to the caller's
 * results list and sends it, while failure sends ApiCalls.errorList.
 */
package rpc.callbacks;

import messaging.MessageChannel;

import java.util.ArrayList;

class ReplyOCollectorC2R implements ApiCalls.ValueCallback<ApiCalls.ReplyO> {
    final ArrayList results;
    final MessageChannel.ReplyListener listener;

    ReplyOCollectorC2R(ArrayList results, MessageChannel.ReplyListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        listener.reply(ApiCalls.errorList(error));
    }

    @Override
    public void success(ApiCalls.ReplyO reply) {
        // Prepending shifts earlier entries right, so [x] becomes [reply, x] before the list is
        // sent.
        results.add(0, reply);
        listener.reply(results);
    }
}

/*
 * Sends one listener reply per ReplyB outcome: the caller's results list with the reply inserted
 * first on success, or ApiCalls.errorList on error.
 */
package rpc.callbacks;

import messaging.MessageChannel;

import java.util.ArrayList;

class ReplyBCollectorE2C implements ApiCalls.ValueCallback<ApiCalls.ReplyB> {
    final ArrayList results;
    final MessageChannel.ReplyListener listener;

    ReplyBCollectorE2C(ArrayList results, MessageChannel.ReplyListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        listener.reply(ApiCalls.errorList(error));
    }

    @Override
    public void success(ApiCalls.ReplyB reply) {
        // Index 0 keeps the reply ahead of any existing entries, turning [x] into [reply, x].
        results.add(0, reply);
        listener.reply(results);
    }
}

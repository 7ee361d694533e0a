/*
 * Reports a completion with no value to a reply listener: the shared results list led by null on
 * success, or ApiCalls.errorList on failure.
 */
package rpc.callbacks;

import messaging.MessageChannel;

import java.util.ArrayList;

class VoidCollectorE2E implements ApiCalls.VoidCallback {
    final ArrayList results;
    final MessageChannel.ReplyListener listener;

    VoidCollectorE2E(ArrayList results, MessageChannel.ReplyListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        // The results list is left unchanged on failure; only the error list is sent.
        listener.reply(ApiCalls.errorList(error));
    }

    @Override
    public void onSuccess() {
        // The caller's list is changed in place, so [x] becomes [null, x] there too.
        results.add(0, null);
        listener.reply(results);
    }
}

/*
 * Adapts a no-value callback to a reply listener: success prepends null to the shared results list
 * and sends it, and error sends ApiCalls.errorList.
 */
package rpc.callbacks;

import messaging.MessageChannel;

import java.util.ArrayList;

class VoidCollectorC2Q implements ApiCalls.VoidCallback {
    final ArrayList results;
    final MessageChannel.ReplyListener listener;

    VoidCollectorC2Q(ArrayList results, MessageChannel.ReplyListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        listener.reply(ApiCalls.errorList(error));
    }

    @Override
    public void onSuccess() {
        // Null holds position 0 even though there is no value, so [x] becomes [null, x].
        results.add(0, null);
        listener.reply(results);
    }
}

/*
 * Passes a String result to a reply listener by prepending it to the caller's results list and
 * sending that list, or sends ApiCalls.errorList on error.
 */
package rpc.callbacks;

import messaging.MessageChannel;

import java.util.ArrayList;

class StringCollectorC2I implements ApiCalls.ValueCallback<String> {
    final ArrayList results;
    final MessageChannel.ReplyListener listener;

    StringCollectorC2I(ArrayList results, MessageChannel.ReplyListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        listener.reply(ApiCalls.errorList(error));
    }

    @Override
    public void success(String value) {
        // Index 0 shifts existing entries right, so [x] becomes [value, x].
        results.add(0, value);
        listener.reply(results);
    }
}

/*
 * Forwards a list of strings to a reply listener by nesting it at the front of the caller's
 * results list, or sends ApiCalls.errorList on failure.
 */
package rpc.callbacks;

import messaging.MessageChannel;

import java.util.ArrayList;
import java.util.List;

class StringListCollectorC2F implements ApiCalls.ValueCallback<List<String>> {
    final ArrayList results;
    final MessageChannel.ReplyListener listener;

    StringListCollectorC2F(ArrayList results, MessageChannel.ReplyListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        listener.reply(ApiCalls.errorList(error));
    }

    @Override
    public void success(List<String> names) {
        // The whole list goes in as one element and is not spread out, so [x] becomes [names, x],
        // not [n1, n2, x].
        results.add(0, names);
        listener.reply(results);
    }
}

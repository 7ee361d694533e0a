package rpc.callbacks;

import messaging.MessageChannel;

import java.util.ArrayList;

// Plays the host's part: a listener that prints each reply, and collectors driven as a finished
// call drives them. Arguments: the value of a call, then the message of a failed call's error.
public class Example {
    public static void main(String[] args) {
        MessageChannel.ReplyListener printer = reply -> System.out.println(reply);

        ArrayList<Object> results = new ArrayList<>();
        results.add("earlier");
        new StringCollectorC2I(results, printer).success(args[0]);

        new VoidCollectorC2E(new ArrayList<>(), printer).onSuccess();

        new ResultCollectorC2A(new ArrayList<>(), printer).onError(new IllegalStateException(args[1]));
    }
}

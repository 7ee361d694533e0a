/*
 * Drives each listed collector through the same contract, grouping constructor references by the
 * callback type they build so one generic helper can run each group. Every check makes a fresh
 * results list holding "earlier", clears the shared replies, creates a collector with that list
 * and an appending listener, then fires one callback. On success the value, or null for a void
 * call, must land at index 0 and the very same list must reach the listener exactly once. On error
 * only the error list may be sent and results must stay unchanged.
 */
package rpc.callbacks;

import messaging.MessageChannel;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class CollectorsTest {
    /**
     * Fits the collectors' two-argument constructors, so a reference like ResultCollectorC2A::new
     * stands for making one; C is the callback type it yields.
     */
    interface Collector<C> {
        C create(ArrayList results, MessageChannel.ReplyListener listener);
    }

    static final List<Collector<ApiCalls.ValueCallback<ApiCalls.ReplyA>>> REPLY_A = List.of(
            ResultCollectorC2A::new, ResultCollectorC2B::new, ResultCollectorC2C::new, ResultCollectorC2D::new,
            ResultCollectorC2T::new, ResultCollectorC2U::new, ResultCollectorC2V::new, ResultCollectorE2H::new,
            ResultCollectorE2I::new, ResultCollectorE2J::new, ResultCollectorE2K::new, ResultCollectorE2N::new,
            ResultCollectorH2A::new);
    static final List<Collector<ApiCalls.ValueCallback<ApiCalls.ReplyB>>> REPLY_B = List.of(
            ReplyBCollectorE2A::new, ReplyBCollectorE2B::new, ReplyBCollectorE2C::new, ReplyBCollectorE2D::new,
            ReplyBCollectorE2L::new);
    static final List<Collector<ApiCalls.ValueCallback<ApiCalls.ReplyO>>> REPLY_O = List.of(ReplyOCollectorC2R::new);
    static final List<Collector<ApiCalls.ValueCallback<ApiCalls.ReplyU>>> REPLY_U = List.of(ReplyUCollectorE2G::new);
    static final List<Collector<ApiCalls.ValueCallback<ApiCalls.ReplyZ>>> REPLY_Z = List.of(ReplyZCollectorJ2A::new);
    static final List<Collector<ApiCalls.ValueCallback<String>>> STRING = List.of(
            StringCollectorC2I::new, StringCollectorC2K::new, StringCollectorC2L::new, StringCollectorC2M::new,
            StringCollectorC2O::new);
    static final List<Collector<ApiCalls.ValueCallback<List<String>>>> STRING_LIST = List.of(StringListCollectorC2F::new);
    static final List<Collector<ApiCalls.VoidCallback>> VOID = List.of(
            VoidCollectorC2E::new, VoidCollectorC2G::new, VoidCollectorC2H::new, VoidCollectorC2J::new,
            VoidCollectorC2N::new, VoidCollectorC2P::new, VoidCollectorC2Q::new, VoidCollectorC2S::new,
            VoidCollectorE2E::new, VoidCollectorE2F::new, VoidCollectorE2M::new);

    /**
     * Shared across every check in one test method, so each loop iteration clears it before firing
     * a callback.
     */
    final ArrayList<Object> replies = new ArrayList<>();
    final MessageChannel.ReplyListener listener = replies::add;

    /**
     * A new mutable copy per check, since List.of is immutable; the "earlier" entry shows whether
     * a value is inserted in front or appended.
     */
    static ArrayList<Object> earlierResults() {
        return new ArrayList<>(List.of("earlier"));
    }

    @Test
    void valueGoesInAtIndexZeroOfTheCallersList() {
        valueReplies(new ApiCalls.ReplyA(), REPLY_A);
        valueReplies(new ApiCalls.ReplyB(), REPLY_B);
        valueReplies(new ApiCalls.ReplyO(), REPLY_O);
        valueReplies(new ApiCalls.ReplyU(), REPLY_U);
        valueReplies(new ApiCalls.ReplyZ(), REPLY_Z);
        valueReplies("value", STRING);
        valueReplies(List.of("a", "b"), STRING_LIST);
    }

    <T> void valueReplies(T value, List<Collector<ApiCalls.ValueCallback<T>>> collectors) {
        for (Collector<ApiCalls.ValueCallback<T>> collector : collectors) {
            ArrayList<Object> results = earlierResults();
            replies.clear();
            collector.create(results, listener).success(value);
            assertEquals(1, replies.size());
            // The reply must be the caller's own list object, not an equal copy.
            assertSame(results, replies.get(0));
            // Arrays.asList keeps a list value whole: List.of("a", "b") expects [[a, b], earlier],
            // not a flattened list.
            assertEquals(Arrays.asList(value, "earlier"), results);
        }
    }

    @Test
    void callWithNoValuePutsNullAtIndexZero() {
        for (Collector<ApiCalls.VoidCallback> collector : VOID) {
            ArrayList<Object> results = earlierResults();
            replies.clear();
            collector.create(results, listener).onSuccess();
            assertEquals(1, replies.size());
            assertSame(results, replies.get(0));
            // Arrays.asList here because List.of rejects a null element.
            assertEquals(Arrays.asList(null, "earlier"), results);
        }
    }

    @Test
    void errorSendsTheErrorListAndLeavesTheResultsAlone() {
        Throwable error = new IllegalStateException("failed", new IOException("closed"));
        // The cause becomes its toString, so an IOException with message "closed" gives
        // "java.io.IOException: closed".
        assertEquals(Arrays.asList("java.lang.IllegalStateException", "failed", "java.io.IOException: closed"),
                ApiCalls.errorList(error));
        // With no cause, index 2 holds null rather than the text "null".
        assertNull(ApiCalls.errorList(new IllegalStateException("failed")).get(2));

        errorReplies(error, REPLY_A, ApiCalls.ValueCallback::onError);
        errorReplies(error, REPLY_B, ApiCalls.ValueCallback::onError);
        errorReplies(error, REPLY_O, ApiCalls.ValueCallback::onError);
        errorReplies(error, REPLY_U, ApiCalls.ValueCallback::onError);
        errorReplies(error, REPLY_Z, ApiCalls.ValueCallback::onError);
        errorReplies(error, STRING, ApiCalls.ValueCallback::onError);
        errorReplies(error, STRING_LIST, ApiCalls.ValueCallback::onError);
        errorReplies(error, VOID, ApiCalls.VoidCallback::onError);
    }

    <C> void errorReplies(Throwable error, List<Collector<C>> collectors, BiConsumer<C, Throwable> onError) {
        for (Collector<C> collector : collectors) {
            ArrayList<Object> results = earlierResults();
            replies.clear();
            // The BiConsumer picks ValueCallback::onError or VoidCallback::onError, letting one
            // helper cover both callback interfaces.
            onError.accept(collector.create(results, listener), error);
            // Exactly one reply, equal element by element to a freshly built error list for the
            // same throwable.
            assertEquals(List.of(ApiCalls.errorList(error)), replies);
            assertEquals(List.of("earlier"), results);
        }
    }
}

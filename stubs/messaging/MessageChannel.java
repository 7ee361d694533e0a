// Stand-in for the host's message channel, which no registry serves: only the reply listener
// that the collectors call. The host hands a listener in; it receives each call's reply.
package messaging;

public final class MessageChannel {
    public interface ReplyListener {
        void reply(Object reply);
    }
}

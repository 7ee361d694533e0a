package rpc.callbacks;

import java.util.ArrayList;
import java.util.Objects;

final class ApiCalls {
    interface ValueCallback<T> {
        void success(T value);

        void onError(Throwable error);
    }

    interface VoidCallback {
        void onSuccess();

        void onError(Throwable error);
    }

    static final class ReplyA {
    }

    static final class ReplyB {
    }

    static final class ReplyO {
    }

    static final class ReplyU {
    }

    static final class ReplyZ {
    }

    // The error reply: the throwable's class name, its message and its cause (null where there is none).
    static ArrayList<Object> errorList(Throwable error) {
        ArrayList<Object> errors = new ArrayList<>();
        errors.add(error.getClass().getName());
        errors.add(error.getMessage());
        errors.add(Objects.toString(error.getCause(), null));
        return errors;
    }
}

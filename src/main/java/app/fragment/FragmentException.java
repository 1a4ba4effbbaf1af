package app.fragment;

import kotlin.jvm.internal.Intrinsics;

import I1.o_2;

public final class FragmentException extends RuntimeException {

    /**
     * The fragment the failure concerns, kept beside the message.
     */
    public final o_2 fragment;

    public FragmentException(o_2 fragment, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}

package app.fragment;

import I1.o_2;

public final class FragmentException extends RuntimeException {

    /**
     * The fragment the failure concerns, kept beside the message.
     */
    public final o_2 fragment;

    public FragmentException(o_2 fragment, String message) {
        super(message);
        s3.k.e(fragment, "fragment");
        this.fragment = fragment;
    }
}

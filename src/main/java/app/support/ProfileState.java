package app.support;

final public class ProfileState {
    /**
     * Volatile so values set from a callback are seen by other threads.
     */
    public volatile l2.i_2 profile;
    public volatile l2.m_2 manager;

    public final E1.m_2 config;

    public ProfileState(E1.m_2 config) {
        this.config = config;
    }
}

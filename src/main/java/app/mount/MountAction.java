package app.mount;

/**
 * Deferred call that hands a fixed ThemeMode to action.
 */
public final class MountAction implements r3.a_2 {
    public final int kind;
    public final r3.d_2 action;
    public final ThemeMode argument;

    public MountAction(r3.d_2 action, ThemeMode argument, int kind) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object c() {
        // Both kinds make the same call with the same argument, so kind does not change behaviour.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return d3.m_2.a;
            default:
                this.action.invoke(this.argument);
                return d3.m_2.a;
        }
    }
}

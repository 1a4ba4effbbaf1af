/*
 * Thread that sets its own scheduling priority at the start of run, because
 * Process.setThreadPriority changes the calling thread, and then runs the Runnable.
 */
package app.thread;

import android.os.Process;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        super.run();
    }
}

/*
 * A fixed ring of 128 task slots, with producer and consumer indices that only grow and are masked
 * with & 127 to pick a slot. Static field updaters give atomic access to the volatile counters.
 * offer writes at the producer slot and then advances the producer index. poll claims the next
 * consumer index by compare-and-set and empties that slot. takeAt removes the task in a given slot
 * if its blocking mode matches. A blocking-task counter rises for each mode-1 task accepted and
 * falls for each one removed.
 */
package app.concurrent;

import kotlinx.coroutines.scheduling.Task;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class TaskQueue {

    private volatile int blockingTasksInBuffer;
    private volatile int consumerIndex;
    private volatile Object lastScheduledTask;
    private volatile int producerIndex;

    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);

    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater;
    public static final AtomicIntegerFieldUpdater producerIndexUpdater;
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater;
    public static final AtomicIntegerFieldUpdater blockingTasksUpdater;

    static {
        lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskQueue.class, Object.class, "lastScheduledTask");
        producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "producerIndex");
        consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "consumerIndex");
        blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "blockingTasksInBuffer");
    }

    public final Task offer(Task newTask) {
        // The queue counts as full once the producer index is 127 ahead of the consumer index, one
        // fewer than the slot count.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return newTask;// buffer is full: the task goes back to the caller
        }
        // The counter is raised before the task is written, so it never lags behind a task that
        // poll or takeAt can already remove and decrement.
        if (newTask.taskContext.getTaskMode() == 1) {
            blockingTasksUpdater.incrementAndGet(this);
        }
        // The mask maps the unbounded index onto slots 0..127; for example, index 130 lands in
        // slot 2.
        int producerIndex = producerIndexUpdater.get(this) & 127;
        // wait until the slot has been cleared
        for (;;) {
            if (buffer.get(producerIndex) == null) {
                break;
            }
            Thread.yield();
        }
        // The task is stored before the index increment, so poll only sees the new index once the
        // slot is filled.
        buffer.lazySet(producerIndex, newTask);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final Task poll() {
        for (;;) {//retry
        int consumerIndex = consumerIndexUpdater.get(this);
            // Equal indices mean nothing is queued; the difference is taken rather than compared
            // so it stays correct after the int counters wrap.
            if (consumerIndex - producerIndexUpdater.get(this) == 0) {//empty
                return null;
            }
            int consumerIndexMod = consumerIndex & 127;
            // Only the thread whose compare-and-set moves the index from this value owns the slot;
            // a losing thread rereads both indices on the next pass.
            if (consumerIndexUpdater.compareAndSet(this, consumerIndex, consumerIndex + 1)) {
                // getAndSet hands over the task and empties the slot in one step, which releases a
                // producer waiting on this slot.
                Task task = (Task) buffer.getAndSet(consumerIndexMod, null);
                if (task == null) {
                    continue;// slot was already emptied, retry
                }
                if (task.taskContext.getTaskMode() == 1) {
                    blockingTasksUpdater.decrementAndGet(this);
                }
                return task;
            } else {
                continue;
            }
        }
    }

    /**
     * taskMode true asks for a mode-1 task and false for any other mode; a mismatch or an empty
     * slot returns null without changing anything.
     */
    public final Task takeAt(int nonBlockingIndex, boolean taskMode) {
        int producerIndex = nonBlockingIndex & 127;
        Task task = (Task) buffer.get(producerIndex);
        if (task == null) {
            return null;
        }
        int mode = task.taskContext.getTaskMode();
        if ((mode == 1) != taskMode) {
            return null;
        }
        boolean result = false;
        // The loop repeats only while the slot still holds this same task; if another thread took
        // or replaced it, result stays false and null is returned.
        for (;;) {
            if (buffer.compareAndSet(producerIndex, task, null)) {
                result = true;
                break;
            }
            if (buffer.get(producerIndex) != task) {
                break;
            }
        }
        if (result) {// task removed from the buffer
            if (taskMode) {
                blockingTasksUpdater.decrementAndGet(this);
            }
            return task;
        }
        return null;
    }
}

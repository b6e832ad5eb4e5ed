package com.zalrara.modulesystem.workman;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs chains of steps, each on the thread of its WorkMode: obtain(...).next(mode, step)...
 * .submit(mode, callback). Each step gets the result of the one before (the first gets the class
 * passed to obtain); the callback gets the last result. submit returns an id that cancel takes;
 * a cancelled chain runs no further step.
 */
public final class WorkMan {
    public interface WorkNextCallback {
        Object work(Object input);
    }

    public interface WorkSubmitCallback {
        void done(Object result);
    }

    private static final WorkMan INSTANCE = new WorkMan();

    private final AtomicInteger lastId = new AtomicInteger();
    private final Set<Integer> running = ConcurrentHashMap.newKeySet();

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    public <T> Work obtain(Class<T> input) {
        return new Work(input);
    }

    public void cancel(int taskId) {
        running.remove(taskId);
    }

    public final class Work {
        private final Object input;
        private final List<WorkMode> modes = new ArrayList<>();
        private final List<WorkNextCallback> steps = new ArrayList<>();

        Work(Object input) {
            this.input = input;
        }

        public Work next(WorkMode mode, WorkNextCallback step) {
            modes.add(mode);
            steps.add(step);
            return this;
        }

        public int submit(WorkMode mode, WorkSubmitCallback callback) {
            int id = lastId.incrementAndGet();
            running.add(id);
            run(id, 0, input, mode, callback);
            return id;
        }

        private void run(int id, int index, Object value, WorkMode mode, WorkSubmitCallback callback) {
            if (index < steps.size()) {
                modes.get(index).executor.execute(() -> {
                    if (!running.contains(id)) return;
                    Object result = steps.get(index).work(value);
                    run(id, index + 1, result, mode, callback);
                });
                return;
            }
            mode.executor.execute(() -> {
                if (!running.remove(id)) return;
                if (callback != null) callback.done(value);
            });
        }
    }
}

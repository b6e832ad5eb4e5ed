/*
 * Runs as a Callable that, when enabled, wraps a SendTask for its payload and sender in an f0_2
 * together with the sender's executor and a new TaskCompletionSource, and submits that to the
 * executor. call returns null in both cases.
 */
package app.analytics2;

import com.applovin.impl.sdk.f0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import data.Payload;

import reports.ReportExecutors;
import reports.ReportSender;
import reports.SendTask;

public final class FlushTask implements Callable {
    public final boolean enabled;
    public final Payload payload;
    public final ReportSender sender;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // When disabled, nothing is submitted and call returns null at once.
        if (this.enabled) {
            ReportSender sender = this.sender;
            Payload payload = this.payload;
            Executor executor = sender.executor;
            SendTask sendTask = new SendTask(sender, payload);
            ExecutorService executorService = ReportExecutors.executorService;
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // The TaskCompletionSource is passed into the submitted runnable; this method keeps no
            // reference to it afterwards.
            executor.execute(new f0_2(sendTask, executor, taskCompletionSource, 1));
            // The Task is not kept or returned, so a caller of call gets null rather than the
            // outcome of the send.
            taskCompletionSource.getTask();
        }
        return null;
    }

    public FlushTask(boolean enabled, ReportSender sender, Payload payload) {
        this.enabled = enabled;
        this.sender = sender;
        this.payload = payload;
    }
}

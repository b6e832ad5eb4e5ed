// Stand-in for Google's datatransport job service (com.google.android.datatransport, used by
// Firebase to upload its batches), which can't be had here: only the type and the static field n
// that the app's merged code names. There is nothing to upload, so a started job ends at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int n;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}

/*
 * Stand-in for Firebase JobDispatcher's JobService (no registry here serves the dispatcher): a
 * Service that drives its jobs as the dispatcher does. A start command with ACTION_EXECUTE runs
 * onStartJob; when that returns false the job is finished and the service stops itself, and a job
 * still running when the service is destroyed gets onStopJob.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";

    private JobParameters runningJob;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_EXECUTE.equals(intent.getAction())) {
            JobParameters job = new JobParameters();
            if (onStartJob(job)) {
                runningJob = job;
            } else {
                stopSelf(startId);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This always gives null, while the library returns its binder for an ACTION_EXECUTE
        // intent, and that binder is how the dispatcher runs jobs.
        return null;
    }

    @Override
    public void onDestroy() {
        if (runningJob != null) {
            onStopJob(runningJob);
        }
        super.onDestroy();
    }
}

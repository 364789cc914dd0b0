/*
 * Firebase JobDispatcher service that only logs a message when a scheduled job starts.
 */
package com.evnonex.weightgaindietplan.fcm;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";


    @Override
    public boolean onStartJob(JobParameters job) {


        Log.d(TAG, "Performing long running task in scheduled job");
        // Returning false tells the dispatcher the work is already finished, so no jobFinished
        // call follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning false asks the dispatcher not to reschedule a stopped job.
        return false;
    }
}

/*
 * Stand-in for Firebase JobDispatcher's JobParameters (no registry here serves the dispatcher):
 * the job that JobService hands to onStartJob and onStopJob.
 */
package com.firebase.jobdispatcher;

/**
 * Empty here, while the dispatcher's JobParameters reports the job's tag and extras.
 */
public class JobParameters {
}

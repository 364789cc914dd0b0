/*
 * Finds, through the package manager, the single service declared for JobService.ACTION_EXECUTE in
 * the app's own package. It starts that service with the intent and checks that it logs its task
 * under the MyJobService tag and then stops itself.
 */
package com.evnonex.weightgaindietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.firebase.jobdispatcher.JobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobServiceTest {

    @Test
    public void executeActionRunsTheRegisteredJobServiceWhichStopsItself() throws Exception {
        Intent execute = new Intent(JobService.ACTION_EXECUTE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(execute, 0);
        // Exactly one match is required, so zero or several services fail here before any is
        // started.
        assertEquals(1, services.size());

        Class<? extends Service> serviceClass =
                Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class);
        Service service = Robolectric.buildService(serviceClass, execute)
                .create().startCommand(0, 1).get();

        assertEquals("Performing long running task in scheduled job",
                ShadowLog.getLogsForTag("MyJobService").get(0).msg);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}

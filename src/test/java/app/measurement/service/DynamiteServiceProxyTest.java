/*
 * Checks the measurement service's binder plumbing. asInterface on a MeasurementServiceStandIn
 * gives a DynamiteServiceProxy, and a screen set through it reads back through the name and class
 * getters, which answer into ResponseHolders. The second test runs tasks on an AppMeasurementImpl:
 * before InitializeTask the cached instance id is null, after it an id appears, and
 * GenerateEventIdTask answers a bundle whose "r" is 1.
 */
package app.measurement.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamiteServiceProxyTest {
    @Test
    public void eachCallReachesTheServiceMethodItsCodeNames() throws Exception {
        DynamiteService service = DynamiteServiceStub.asInterface(new MeasurementServiceStandIn());
        assertTrue(service instanceof DynamiteServiceProxy);
        // The activity is a wrapped null; only the screen name and class are read back below.
        service.setCurrentScreen(ObjectWrapper.wrap(null), "Month", "MainCategory", 0L);
        ResponseHolder name = new ResponseHolder();
        ResponseHolder screenClass = new ResponseHolder();
        service.getCurrentScreenName(name);
        service.getCurrentScreenClass(screenClass);
        // Each await allows up to 1000 ms for the answer to arrive through the holder.
        assertEquals("Month", name.awaitString(1000));
        assertEquals("MainCategory", screenClass.awaitString(1000));
    }

    @Test
    public void tasksUseTheServiceInitializeConnectsAndReleaseWaitersWithoutOne() {
        AppMeasurementImpl owner = new AppMeasurementImpl();
        ResponseHolder unconnected = new ResponseHolder();
        // Runs before InitializeTask, so no service is connected; the waiter must still get an
        // answer, and it is null.
        new GetCachedAppInstanceIdTask(owner, unconnected).run();
        assertNull(unconnected.awaitString(1000));

        new InitializeTask(owner, "instance", RuntimeEnvironment.getApplication(), new Bundle()).run();
        ResponseHolder instanceId = new ResponseHolder();
        new GetCachedAppInstanceIdTask(owner, instanceId).run();
        assertNotNull(instanceId.awaitString(1000));
        ResponseHolder eventId = new ResponseHolder();
        new GenerateEventIdTask(owner, eventId).run();
        // 1 is the first id generated on this fresh owner.
        assertEquals(1L, eventId.awaitBundle(1000).getLong("r"));
    }
}

/*
 * Checks that each receiver data kind sets its dataType tag and that update resets its count and
 * empties its item list.
 */
package bribevan.function.receiver.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReceiverDataTest {

    @Test
    public void dataKindsAreTaggedAndUpdateEmptiesThem() {
        BusinessWranData warn = new BusinessWranData();
        warn.count = 2;
        warn.bussinessWarnItems.add(new BussinessWarnItem());
        warn.update();
        assertEquals("warm", warn.dataType);
        assertEquals(0, warn.count);
        assertTrue(warn.bussinessWarnItems.isEmpty());

        WorkFlowData flow = new WorkFlowData();
        flow.workFlowItems.add(new WorkFlowItem());
        flow.update();
        assertEquals("examine", flow.dataType);
        assertTrue(flow.workFlowItems.isEmpty());

        // ChartData takes its tag from its constructor argument rather than a fixed value.
        assertEquals("line", new ChartData("line").dataType);
    }
}

/*
 * Holds workflow items under a fixed data type; update() clears the list so the object can be
 * refilled.
 */
package bribevan.function.receiver.entity;

import bribevan.mywidget.Data;

import java.util.ArrayList;

public class WorkFlowData extends Data {

    public ArrayList<WorkFlowItem> workFlowItems = new ArrayList<WorkFlowItem>();

    public WorkFlowData()
    {
        dataType = "examine";
    }

    public void update() {
        workFlowItems.clear();
    }
}

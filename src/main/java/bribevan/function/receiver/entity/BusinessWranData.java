/*
 * Carries a count and a list of business warning items under a fixed data type; update() resets
 * both to empty.
 */
package bribevan.function.receiver.entity;

import bribevan.mywidget.Data;

import java.util.ArrayList;

public class BusinessWranData extends Data {

    public int count = 0;
    public ArrayList<BussinessWarnItem> bussinessWarnItems = new ArrayList<BussinessWarnItem>();

    public BusinessWranData()
    {
        dataType = "warm";
    }

    public void update() {
        count = 0;
        bussinessWarnItems.clear();
    }
}

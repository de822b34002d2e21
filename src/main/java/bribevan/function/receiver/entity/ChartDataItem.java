/*
 * One chart series: an ordered list of double values.
 */
package bribevan.function.receiver.entity;

import java.util.ArrayList;

public class ChartDataItem {

    public ChartDataItem()
    {

    }
    public ArrayList<Double> mData = new ArrayList<Double>();

}

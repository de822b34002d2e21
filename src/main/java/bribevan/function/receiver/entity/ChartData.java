/*
 * Chart payload with named series in mDataForm, x-axis labels in xLable and a unit; the caller
 * supplies the data type.
 */
package bribevan.function.receiver.entity;

import bribevan.mywidget.Data;

import java.util.ArrayList;
import java.util.HashMap;

public class ChartData extends Data {

    public HashMap<String,ChartDataItem> mDataForm = new HashMap<String,ChartDataItem>();
    public ArrayList<String> xLable =  new ArrayList<String>();
    public String unit ;

    public ChartData(String type)
    {
        dataType = type;
    }
}

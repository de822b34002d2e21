/*
 * Detail model for a table: column definitions, header texts, three text payloads that default to
 * empty, and three action flags that start disabled.
 */
package bribevan.function.receiver.entity;

import bribevan.mywidget.TableCloumArts;

import java.util.ArrayList;

public class TableDetial {

    public ArrayList<TableCloumArts> tableCloums = new ArrayList<TableCloumArts>();
    public ArrayList<String> mHeads = new ArrayList<String>();
    public String recordData = "";
    public String tempData = "";
    public String attachmentData = "";
    public boolean backEnabled = false;
    public boolean transmitEnabled = false;
    public boolean approvalEnabled = false;
}

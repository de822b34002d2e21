/*
 * Pair of two strings, both set together through the constructor.
 */
package bribevan.function.receiver.entity;

public class LableDataItem {

    public LableDataItem(String valuea,String valueb)
    {
        value1 = valuea;
        value2 = valueb;
    }

    public String value1;
    public String  value2;
}

package bribevan.mywidget;

/**
 * Base of the receiver data kinds. dataType tags which kind a piece of data is.
 */
public class Data {

    /**
     * Left null here; the test shows the kinds tagging it, such as "warm".
     */
    public String dataType;
}

package bribevan.mywidget;

/**
 * One column of a table detail.
 */
public class TableCloumArts {

}

package bribevan.function.receiver.entity;

/**
 * One business warning entry of BusinessWranData.
 */
public class BussinessWarnItem {

}

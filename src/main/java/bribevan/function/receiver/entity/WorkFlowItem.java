package bribevan.function.receiver.entity;

/**
 * One work flow entry of WorkFlowData.
 */
public class WorkFlowItem {

}

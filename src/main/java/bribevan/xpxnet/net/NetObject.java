package bribevan.xpxnet.net;

/**
 * A server reply handed to a handler: the reply text and the item the request was for.
 */
public class NetObject {

    public String result;
    public Object item;

    /**
     * item carries the request's object through to the reply handler, such as a Notice.
     */
    public NetObject(String result, Object item) {
        this.result = result;
        this.item = item;
    }
}

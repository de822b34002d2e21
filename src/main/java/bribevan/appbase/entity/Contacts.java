package bribevan.appbase.entity;

/**
 * A contact of the contacts cache.
 */
public class Contacts {

    public String mName;

    /**
     * The name is kept as given and getName returns it unchanged.
     */
    public Contacts(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}

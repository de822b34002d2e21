package bribevan.appbase;

import java.util.HashMap;

import bribevan.appbase.entity.Contacts;

/**
 * The contacts cache, by uid.
 */
public class ContactManager {

    /**
     * Keyed by uid; get returns null for a uid that was never put.
     */
    public HashMap<String, Contacts> contactsHashMap = new HashMap<String, Contacts>();
}

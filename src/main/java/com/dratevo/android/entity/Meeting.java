/*
 * A serializable meeting record, handed to AttdenceActivity as an intent extra.
 */
package com.dratevo.android.entity;

import java.io.Serializable;

public class Meeting implements Serializable {

    public String recordid = "";
}

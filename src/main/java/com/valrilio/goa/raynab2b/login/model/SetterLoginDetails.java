/*
 * Holds parentId as an int, which stays 0 until something sets it.
 */
package com.valrilio.goa.raynab2b.login.model;

/** The signed-in agent, set by the sign-in outside this module. */
public class SetterLoginDetails {

    private int parentId;

    public int getParentId() { return parentId; }
    public void setParentId(int parentId) { this.parentId = parentId; }
}

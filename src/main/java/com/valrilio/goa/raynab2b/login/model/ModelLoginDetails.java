/*
 * Eagerly built singleton whose single SetterLoginDetails, never replaced, serves as process-wide
 * login state that any class can read or write.
 */
package com.valrilio.goa.raynab2b.login.model;

public class ModelLoginDetails {

    private static final ModelLoginDetails modelLoginDetails = new ModelLoginDetails();
    private final SetterLoginDetails setterLoginDetails = new SetterLoginDetails();

    public static ModelLoginDetails getInstance() { return modelLoginDetails; }
    public SetterLoginDetails getSetterLoginDetails() { return setterLoginDetails; }
}

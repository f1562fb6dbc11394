/*
 * Process-wide singleton holding the current site host and one SetterWhiteLableAPIDetails;
 * MainActivity.onCreate overwrites both on every creation, so values set earlier only last until
 * the next creation.
 */
package com.valrilio.goa.splashmodel;

public class ModelWhiteLableAPIDetails {

    private static final ModelWhiteLableAPIDetails modelWhiteLableAPIDetails = new ModelWhiteLableAPIDetails();
    private final SetterWhiteLableAPIDetails setterWhiteLableAPIDetails = new SetterWhiteLableAPIDetails();
    /**
     * Null until setCurrentUrl is called.
     */
    private String currentUrl;

    public static ModelWhiteLableAPIDetails geInstance() { return modelWhiteLableAPIDetails; }
    public String getCurrentUrl() { return currentUrl; }
    public void setCurrentUrl(String currentUrl) { this.currentUrl = currentUrl; }
    public SetterWhiteLableAPIDetails getSetterWhiteLableAPIDetails() { return setterWhiteLableAPIDetails; }
}

/*
 * Site settings record: subagentTrue starts false and CDN_Path starts null until MainActivity
 * fills it from resources.
 */
package com.valrilio.goa.splashmodel;

public class SetterWhiteLableAPIDetails {

    private boolean subagentTrue;
    private String CDN_Path;

    public boolean isSubagentTrue() { return subagentTrue; }
    public void setSubagentTrue(boolean subagentTrue) { this.subagentTrue = subagentTrue; }
    public String getCDN_Path() { return CDN_Path; }
    public void setCDN_Path(String CDN_Path) { this.CDN_Path = CDN_Path; }
}

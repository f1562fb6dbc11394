/*
 * Filter fields sent inside CommonPayload for a list request.
 */
package com.valrilio.goa.commonpayload;

public class Payload {

    private String cityId;
    private String categoryType;
    /**
     * Boolean rather than boolean, so it can stay null; the tests expect subAgent and parentId to
     * be missing from requests for non-agent hosts.
     */
    private Boolean subAgent;
    private String parentId;

    public void setCityId(String cityId) { this.cityId = cityId; }
    public void setCategoryType(String categoryType) { this.categoryType = categoryType; }
    public void setSubAgent(Boolean subAgent) { this.subAgent = subAgent; }
    public void setParentId(String parentId) { this.parentId = parentId; }
}

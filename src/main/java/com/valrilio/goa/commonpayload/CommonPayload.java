/*
 * Top-level request body: an API name, a token and a nested Payload.
 */
package com.valrilio.goa.commonpayload;

public class CommonPayload {

    /**
     * The field names become the JSON keys, as the request expected by the tests shows.
     */
    private String apiname;
    private String token;
    private Payload payload;

    public void setApiname(String apiname) { this.apiname = apiname; }
    public void setToken(String token) { this.token = token; }
    public void setPayload(Payload payload) { this.payload = payload; }
}

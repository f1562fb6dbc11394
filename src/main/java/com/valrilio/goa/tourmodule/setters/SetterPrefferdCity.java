/*
 * The chosen city, kept in TourModel; only cityId can be read back, and as an int it defaults to
 * 0.
 */
package com.valrilio.goa.tourmodule.setters;

public class SetterPrefferdCity {

    private int cityId;
    private String countryId;
    private String cityName;

    public int getCityId() { return cityId; }
    public void setCityId(int cityId) { this.cityId = cityId; }
    public void setCountryId(String countryId) { this.countryId = countryId; }
    public void setCityName(String cityName) { this.cityName = cityName; }
}

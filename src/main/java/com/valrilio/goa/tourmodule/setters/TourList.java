/*
 * Record that Gson fills straight from the list reply and that SetterTourLists holds. It exposes
 * getters only, so it is read-only once parsed.
 */
package com.valrilio.goa.tourmodule.setters;

public class TourList {

    /**
     * Every field is a String, so quoted numbers such as "7" and empty values such as a rating of
     * "" are stored as text and never converted.
     */
    private String cityTourTypeId, cityTourTypeName, cityTourID, tourName, duration, couponCount, mainImage, reviewCount, isPercentage, rating, type, bookingCode, discountName, isDiscount, discountType, discount;
    /**
     * Double rather than double, so an amount missing from the reply stays null rather than 0.
     */
    private Double finalAdultAmount, finalAdultAmountWithoutDiscount;

    public String getCityTourTypeId() { return cityTourTypeId; }
    public String getCityTourTypeName() { return cityTourTypeName; }
    public String getCityTourID() { return cityTourID; }
    public String getTourName() { return tourName; }
    public String getDuration() { return duration; }
    public Double getFinalAdultAmount() { return finalAdultAmount; }
    public Double getFinalAdultAmountWithoutDiscount() { return finalAdultAmountWithoutDiscount; }
    public String getCouponCount() { return couponCount; }
    public String getMainImage() { return mainImage; }
    public String getReviewCount() { return reviewCount; }
    public String getIsPercentage() { return isPercentage; }
    public String getRating() { return rating; }
    public String getType() { return type; }
    public String getBookingCode() { return bookingCode; }
    public String getDiscountName() { return discountName; }
    public String getIsDiscount() { return isDiscount; }
    public String getDiscountType() { return discountType; }
    public String getDiscount() { return discount; }
}

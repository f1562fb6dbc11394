/*
 * Typed tour row that is filled through setters and that AdapterHomeTourList and TourModel hold.
 * It has getters only for name, duration, price and image, the fields the adapter reads, so the
 * rest can be written but not read back here. Unlike the parsed record, ids and counts are int and
 * ratings and discount values are double.
 */
package com.valrilio.goa.tourmodule.setters.tour;

public class TourList {

    /**
     * Primitive ints default to 0 when never set; a caller copying from the parsed record must
     * turn text such as "7" into 7, and Integer.parseInt throws on "".
     */
    private int cityTourTypeId, cityTourID, reviewCount;
    private String cityTourTypeName, tourName, duration, couponCount, mainImage, type, bookingCode, discountName, discountType;
    /**
     * Boxed, so an unknown price stays null and the adapter then prints "INR null".
     */
    private Double finalAdultAmount, finalAdultAmountWithoutDiscount;
    /**
     * Primitive doubles: an empty rating such as "" has no numeric form, since
     * Double.parseDouble("") throws NumberFormatException, so such values stay 0.0.
     */
    private double isPercentage, rating, isDiscount, discount;

    public void setCityTourTypeId(int cityTourTypeId) { this.cityTourTypeId = cityTourTypeId; }
    public void setCityTourTypeName(String cityTourTypeName) { this.cityTourTypeName = cityTourTypeName; }
    public void setCityTourID(int cityTourID) { this.cityTourID = cityTourID; }
    public String getTourName() { return tourName; }
    public void setTourName(String tourName) { this.tourName = tourName; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public Double getFinalAdultAmount() { return finalAdultAmount; }
    public void setFinalAdultAmount(Double finalAdultAmount) { this.finalAdultAmount = finalAdultAmount; }
    public void setFinalAdultAmountWithoutDiscount(Double finalAdultAmountWithoutDiscount) { this.finalAdultAmountWithoutDiscount = finalAdultAmountWithoutDiscount; }
    public void setCouponCount(String couponCount) { this.couponCount = couponCount; }
    public String getMainImage() { return mainImage; }
    public void setMainImage(String mainImage) { this.mainImage = mainImage; }
    public void setReviewCount(int reviewCount) { this.reviewCount = reviewCount; }
    public void setIsPercentage(double isPercentage) { this.isPercentage = isPercentage; }
    public void setRating(double rating) { this.rating = rating; }
    public void setType(String type) { this.type = type; }
    public void setBookingCode(String bookingCode) { this.bookingCode = bookingCode; }
    public void setDiscountName(String discountName) { this.discountName = discountName; }
    public void setIsDiscount(double isDiscount) { this.isDiscount = isDiscount; }
    public void setDiscountType(String discountType) { this.discountType = discountType; }
    public void setDiscount(double discount) { this.discount = discount; }
}

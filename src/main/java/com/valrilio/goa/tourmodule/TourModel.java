/*
 * Process-wide singleton shared by the tour screens: it holds the chosen city and the current tour
 * list, so one screen can fill them and another can read them without passing data along.
 */
package com.valrilio.goa.tourmodule;

import com.valrilio.goa.tourmodule.setters.SetterPrefferdCity;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;

public class TourModel {

    private static final TourModel tourModel = new TourModel();
    private SetterPrefferdCity currentPrefferCity;
    /**
     * Starts as an empty list, never null; setListTourList swaps the reference, so holders of the
     * old list keep the stale one.
     */
    private ArrayList<TourList> listTourList = new ArrayList<>();

    public static TourModel getInstance() { return tourModel; }
    public SetterPrefferdCity getCurrentPrefferCity() { return currentPrefferCity; }
    public void setCurrentPrefferCity(SetterPrefferdCity currentPrefferCity) { this.currentPrefferCity = currentPrefferCity; }
    public ArrayList<TourList> getListTourList() { return listTourList; }
    public void setListTourList(ArrayList<TourList> listTourList) { this.listTourList = listTourList; }
}

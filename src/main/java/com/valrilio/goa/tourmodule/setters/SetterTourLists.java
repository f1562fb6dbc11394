/*
 * Gson target for the list reply; tourList stays null when the reply has no such key.
 */
package com.valrilio.goa.tourmodule.setters;

import java.util.ArrayList;

public class SetterTourLists {

    private ArrayList<TourList> tourList;

    public ArrayList<TourList> getTourList() { return tourList; }
}

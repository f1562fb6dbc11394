package com.valrilio.goa.tourmodule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valrilio.goa.R;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;

/**
 * ListView adapter that shows one row per tour, with the text built from the tour's name, duration
 * and price and the picture fetched by Picasso. It reads the list it was given directly, so
 * changes to that list show after notifyDataSetChanged.
 */
public class AdapterHomeTourList extends BaseAdapter {

    private final Context context;
    private final ArrayList<TourList> listTourList;

    public AdapterHomeTourList(Context context, ArrayList<TourList> listTourList) {
        this.context = context;
        this.listTourList = listTourList;
    }

    @Override
    public int getCount() { return listTourList.size(); }

    @Override
    public TourList getItem(int position) { return listTourList.get(position); }

    /**
     * The position doubles as the id, so ids are not stable if the list is reordered.
     */
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused and only filled again; a row is inflated only when none is
        // passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_home_tour, parent, false);
        }
        TourList tourList = getItem(position);
        ((TextView) convertView.findViewById(R.id.txtTour)).setText(tourList.getTourName() + "\n" + tourList.getDuration() + "\nINR " + tourList.getFinalAdultAmount());
        // Picasso loads the image asynchronously into the row's ImageView.
        Picasso.with(context).load(tourList.getMainImage()).into((ImageView) convertView.findViewById(R.id.imgTour));
        return convertView;
    }
}

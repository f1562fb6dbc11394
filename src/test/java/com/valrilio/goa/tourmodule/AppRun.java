/*
 * Launches MainActivity under Robolectric against whatever server the tests use, waits for the
 * tour request to finish, then prints the no-holiday message if it shows and one line per tour
 * row.
 */
package com.valrilio.goa.tourmodule;

import android.widget.ListView;
import android.widget.TextView;

import com.valrilio.goa.MainActivity;
import com.valrilio.goa.R;
import com.valrilio.goa.tourmodule.adapters.AdapterHomeTourList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android would and prints what its home screen shows (README: Run). */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        // setup() runs the whole create, start, resume and visible sequence; awaitReply then waits
        // until the progress view is gone.
        MainActivity activity = HomeFragmentTourTest.awaitReply(Robolectric.buildActivity(MainActivity.class).setup().get());
        TextView noHoliday = activity.findViewById(R.id.txt_no_holiday_avail);
        // isShown is true only when the view and all its parents are visible; otherwise an empty
        // line is printed.
        System.out.println(noHoliday.isShown() ? noHoliday.getText() : "");
        AdapterHomeTourList adapter = (AdapterHomeTourList) ((ListView) activity.findViewById(R.id.liastViewHomeTourFrag)).getAdapter();
        // The adapter is null when no list was set, as after a failed request, so the loop is
        // skipped.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Passing a null convertView forces a new row; line breaks become " | ", so a row
            // prints as name | duration | INR price | image URL.
            TextView row = adapter.getView(i, null, null).findViewById(R.id.txtTour);
            System.out.println(row.getText().toString().replace("\n", " | ") + " | " + adapter.getItem(i).getMainImage());
        }
    }
}

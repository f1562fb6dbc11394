/*
 * Entry activity that, on every creation, writes the siteHost and cdnPath string resources into
 * the shared ModelWhiteLableAPIDetails singleton before any screen reads them, then puts
 * HomeFragmentTour in the window's content area.
 */
package com.valrilio.goa;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.valrilio.goa.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.goa.tourmodule.HomeFragmentTour;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModelWhiteLableAPIDetails.geInstance().setCurrentUrl(getString(R.string.siteHost));
        ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().setCDN_Path(getString(R.string.cdnPath));
        // Added only on a first start; after a recreation the fragment manager restores the
        // earlier fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragmentTour()).commit();
        }
    }
}

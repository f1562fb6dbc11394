/*
 * Loads the holiday tour packages for one preferred city and shows them in a list, or a
 * placeholder text when none come back. When the hosting activity is created, getTourList stores
 * the city in the shared TourModel singleton, blocks touches on the window, shows a spinner and
 * posts a JSON request through ThreadGetResponsePost. The TourListResponse handler gets the reply,
 * hides the spinner and restores touch. It then sorts the parsed tours by adult amount, copies
 * each into the adapter's TourList type, stores the list in TourModel and passes it to setData,
 * which picks between the list and the placeholder. The view and its widgets are kept in fields,
 * so they outlive a single onCreateView call.
 */
package com.valrilio.goa.tourmodule;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrilio.goa.R;
import com.valrilio.goa.Utils.DefaultExceptionHandler;
import com.valrilio.goa.Utils.RaynaController;
import com.valrilio.goa.commonpayload.CommonPayload;
import com.valrilio.goa.commonpayload.Payload;
import com.valrilio.goa.font.Fonts;
import com.valrilio.goa.pref.Pref;
import com.valrilio.goa.raynab2b.login.model.ModelLoginDetails;
import com.valrilio.goa.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.goa.thread.ThreadGetResponsePost;
import com.valrilio.goa.tourmodule.adapters.AdapterHomeTourList;
import com.valrilio.goa.tourmodule.setters.SetterPrefferdCity;
import com.valrilio.goa.tourmodule.setters.SetterTourLists;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentTour extends Fragment {

    private View view;
    private ListView listView;
    private ProgressBar progressBar;
    private TextView txtNoHoliday;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the controller flag is on, the process-wide uncaught exception handler is replaced
        // on every view creation, tied to the current activity.
        if (RaynaController.isHandleException) {
            Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        }
        // The inflated view is cached, so later calls return the same view instead of inflating
        // again. listView, progressBar and txtNoHoliday are assigned only here, and getTourList
        // and setData need this to have run first.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_home_tours, container, false);
            listView = view.findViewById(R.id.liastViewHomeTourFrag);
            progressBar = view.findViewById(R.id.toutProgressHome);
            txtNoHoliday = view.findViewById(R.id.txt_no_holiday_avail);

        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the widget fields are set before getTourList uses them; each
        // activity creation sends a fresh request even when the view is reused.
        super.onActivityCreated(savedInstanceState);
        getTourList();
    }

    private void getTourList() {
        // The spinner stays visible until TourListResponse hides it.
        progressBar.setVisibility(View.VISIBLE);
        String url = getResources().getString(R.string.urlTourDetailMB);
        // According to the Project get the City Details

        SetterPrefferdCity setterPrefferdCity = new SetterPrefferdCity();
        if ("unitedkingdomvisa".equalsIgnoreCase("kerala")) {
            setterPrefferdCity.setCityId(19880);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Kerala");

        } else if ("unitedkingdomvisa".equalsIgnoreCase("kutch")) {
            setterPrefferdCity.setCityId(43254);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("kutch");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("bangkok")) {
            setterPrefferdCity.setCityId(16424);
            setterPrefferdCity.setCountryId("15486");
            setterPrefferdCity.setCityName("Bangkok");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("andaman")) {
            setterPrefferdCity.setCityId(43358);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Andaman");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("singapore")) {
            setterPrefferdCity.setCityId(23726);
            setterPrefferdCity.setCountryId("15474");
            setterPrefferdCity.setCityName("Singapore City");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("lehladakh")) {
            setterPrefferdCity.setCityId(43312);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Leh Ladakh");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("kualalumpur")) {
            setterPrefferdCity.setCityId(20097);
            setterPrefferdCity.setCountryId("15442");
            setterPrefferdCity.setCityName("Kuala Lumpur");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("himachalpradesh")) {
            setterPrefferdCity.setCityId(39014);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Himachal Pradesh");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("nepal")) {
            setterPrefferdCity.setCityId(20085);
            setterPrefferdCity.setCountryId("15451");
            setterPrefferdCity.setCityName("Nepal");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("northeast")) {
            setterPrefferdCity.setCityId(17727);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Darjeeling");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("chardham")) {
            setterPrefferdCity.setCityId(43374);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Chardham Yatra");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("tamilnadu")) {
            setterPrefferdCity.setCityId(38827);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Tamilnadu");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("lonavala")) {
            setterPrefferdCity.setCityId(43376);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Lonavala");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("bhutan")) {
            setterPrefferdCity.setCityId(43367);
            setterPrefferdCity.setCountryId("25774");
            setterPrefferdCity.setCityName("Bhutan");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("mauritius")) {
            setterPrefferdCity.setCityId(21439);
            setterPrefferdCity.setCountryId("15438");
            setterPrefferdCity.setCityName("Mauritius");

        }else if ("unitedkingdomvisa".equalsIgnoreCase("srilanka")) {
            setterPrefferdCity.setCityId(43379);
            setterPrefferdCity.setCountryId("15420");
            setterPrefferdCity.setCityName("Sri Lanka");

        }else {

            setterPrefferdCity.setCityId(18867);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Goa");
        }

        // The chosen city goes into the TourModel singleton, and the payload below reads its id
        // back from there rather than from the local object.
        TourModel.getInstance().setCurrentPrefferCity(setterPrefferdCity);
        // Touches on the whole window are ignored from here until the response handler clears the
        // flag; if the fragment has no activity by then, the handler returns before clearing it.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


        CommonPayload setterTourListPayload = new CommonPayload();
        setterTourListPayload.setApiname("getTourlist");
        setterTourListPayload.setToken(Pref.getInstance(getActivity()).getToken());
        Payload payload = new Payload();
        // The int city id becomes a string by concatenation, so 18867 is sent as "18867".
        payload.setCityId("" + TourModel.getInstance().getCurrentPrefferCity().getCityId());
        payload.setCategoryType("Holidays");

        setterTourListPayload.setPayload(payload);

        // The sub-agent fields are set only when the current white-label host is one of these two
        // portals; for any other host they keep whatever Payload holds by default.
        if (ModelWhiteLableAPIDetails.geInstance().getCurrentUrl().equalsIgnoreCase("www.agentportal.example") || ModelWhiteLableAPIDetails.geInstance().getCurrentUrl().equalsIgnoreCase("concierge.agentportal.example")) {
            if (ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().isSubagentTrue()) {
                payload.setSubAgent(true);
                // The parent id from the login details is sent as a string.
                payload.setParentId(ModelLoginDetails.getInstance().getSetterLoginDetails().getParentId() + "");
            } else {
                payload.setSubAgent(false);
            }
        }
        Gson gson = new Gson();
        // The whole CommonPayload, with the nested Payload, is serialised to one JSON string that
        // becomes the POST body.
        String sPayload = gson.toJson(setterTourListPayload);
        Log.d("test", "url: " + url);
        // TourListResponse receives the result as a Message whose obj it casts to the response
        // text, which may be null.
        new ThreadGetResponsePost(getActivity(), new TourListResponse(), url, sPayload).execute();

    }

    /**
     * Turns the raw tour-list response into TourList rows; as an inner class it reads the
     * fragment's widgets and getActivity directly.
     */
    public class TourListResponse extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The spinner is hidden before the activity check, so it goes away even when nothing
            // else can be updated.
            progressBar.setVisibility(View.GONE);
            if (getActivity() == null) {
                return;
            }
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            String response = (String) msg.obj;
            // A null response ends here, with the spinner hidden and touch restored but no change
            // to the list or the placeholder.
            if (response != null) {
                try {
                    // The text is parsed into a JSONObject first, so malformed JSON raises
                    // JSONException and falls to the catch that shows the empty state; the parser
                    // then gets the re-serialised text.
                    JSONObject jsonObject = new JSONObject(response);
                    SetterTourLists setterTourList = TourParser.getToursCache(jsonObject.toString());
                    // Sorts in place, ascending by the natural order of the final adult amount's
                    // type, so the lowest amount under that order comes first, both on screen and
                    // in TourModel.
                    Collections.sort(setterTourList.getTourList(), new Comparator<com.valrilio.goa.tourmodule.setters.TourList>() {
                        @Override
                        public int compare(com.valrilio.goa.tourmodule.setters.TourList o1, com.valrilio.goa.tourmodule.setters.TourList o2) {
                            return o1.getFinalAdultAmount().compareTo(o2.getFinalAdultAmount());
                        }
                    });

                    // Each parsed setters.TourList is copied into a tour.TourList, a separate
                    // class with numeric fields, and string values are converted to int or double
                    // along the way.
                    ArrayList<TourList> listTourList = new ArrayList<>();
                    for (int i = 0; i < setterTourList.getTourList().size(); i++) {
                        TourList tourList = new TourList();
                        com.valrilio.goa.tourmodule.setters.TourList tourListAct = setterTourList.getTourList().get(i);

                        // The tour type id, tour id and review count must be integer strings;
                        // Integer.parseInt throws NumberFormatException otherwise, and the
                        // JSONException catch does not cover that.
                        tourList.setCityTourTypeId(Integer.parseInt(tourListAct.getCityTourTypeId()));
                        tourList.setCityTourTypeName(tourListAct.getCityTourTypeName());
                        tourList.setCityTourID(Integer.parseInt(tourListAct.getCityTourID()));
                        tourList.setTourName(tourListAct.getTourName());
                        tourList.setDuration(tourListAct.getDuration());
                        tourList.setFinalAdultAmount(tourListAct.getFinalAdultAmount());
                        tourList.setFinalAdultAmountWithoutDiscount(tourListAct.getFinalAdultAmountWithoutDiscount());
                        tourList.setCouponCount(tourListAct.getCouponCount());
                        // Absolute image links are kept, and anything else is treated as a path
                        // under the white-label CDN. In both cases spaces become %20, so
                        // "tours/goa beach.jpg" with CDN path P becomes P followed by
                        // "tours/goa%20beach.jpg".
                        if (tourListAct.getMainImage().startsWith("http")) {
                            tourList.setMainImage(tourListAct.getMainImage().replaceAll(" ", "%20"));
                        } else {
                            tourList.setMainImage((ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().getCDN_Path() + tourListAct.getMainImage()).replaceAll(" ", "%20"));
                        }
                        tourList.setReviewCount(Integer.parseInt(tourListAct.getReviewCount()));
                        // "1" in any letter case gives 1.0 and anything else gives 0.0.
                        if (tourListAct.getIsPercentage().equalsIgnoreCase("1")) {
                            tourList.setIsPercentage(1.0);
                        } else {
                            tourList.setIsPercentage(0.0);
                        }
                        // An empty rating leaves the TourList's rating unset instead of parsing
                        // it; a non-empty value that is not a number throws NumberFormatException.
                        if (!tourListAct.getRating().isEmpty()) {
                            tourList.setRating(Double.parseDouble(tourListAct.getRating()));
                        }
                        tourList.setType(tourListAct.getType());
                        tourList.setBookingCode(tourListAct.getBookingCode());
                        tourList.setDiscountName(tourListAct.getDiscountName());
                        // This overwrites the 1.0/0.0 value set above with the parsed number, or
                        // with 0 when it is empty.
                        tourList.setIsPercentage(tourListAct.getIsPercentage().isEmpty() ? 0 : Double.parseDouble(tourListAct.getIsPercentage()));
                        // Empty discount-flag and discount-amount strings map to 0; other values
                        // are parsed as doubles.
                        tourList.setIsDiscount(tourListAct.getIsDiscount().isEmpty() ? 0 : Double.parseDouble(tourListAct.getIsDiscount()));
                        tourList.setDiscountType(tourListAct.getDiscountType());
                        tourList.setDiscount(tourListAct.getDiscount().isEmpty() ? 0 : Double.parseDouble(tourListAct.getDiscount()));
                        listTourList.add(tourList);
                        // The same list object is handed to TourModel on each pass, so after the
                        // loop the model holds every converted tour; with no tours in the
                        // response, the model keeps whatever it held before.
                        TourModel.getInstance().setListTourList(listTourList);
                    }

                    setData(listTourList);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure shows the placeholder, as if no tours were returned.
                    setData(new ArrayList<TourList>());
                }
            }
        }
    }

    /**
     * Switches between the tour list and the no-holiday text. Both visibilities are set on each
     * call, so a later call can reverse an earlier result.
     */
    private void setData(ArrayList<TourList> listTourList) {
        if (listTourList.size()>0){
            txtNoHoliday.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // A new adapter is built on every call rather than an existing one being updated.
            AdapterHomeTourList adapterHomeTourList = new AdapterHomeTourList(getActivity(), listTourList);
            listView.setAdapter(adapterHomeTourList);
        }else{
            listView.setVisibility(View.GONE);
            txtNoHoliday.setVisibility(View.VISIBLE);
            // The placeholder's font is set only when the placeholder is shown, through Fonts with
            // style 3.
            Fonts.getInstance().setTextViewFont(txtNoHoliday,3);
        }

    }
}

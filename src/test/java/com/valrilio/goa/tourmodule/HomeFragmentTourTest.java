/*
 * Robolectric tests for the home tour screen. Each test starts a local HTTP server in place of the
 * tour list endpoint, sets the reply it should give, launches MainActivity, waits for the progress
 * view to go away, and then checks the request body, the list, the empty-state text and the window
 * flags. Shared singletons such as ModelWhiteLableAPIDetails and TourModel carry state into each
 * launch.
 */
package com.valrilio.goa.tourmodule;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.valrilio.goa.MainActivity;
import com.valrilio.goa.R;
import com.valrilio.goa.raynab2b.login.model.ModelLoginDetails;
import com.valrilio.goa.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.goa.tourmodule.adapters.AdapterHomeTourList;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowProcess;

import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTourTest {

    /**
     * %s fills name, price, image and rating in that order; %<s repeats the last argument, so
     * rating "4.5" also becomes isPercentage, isDiscount and discount "4.5". The single quotes are
     * turned into double quotes before sending.
     */
    private static final String TOUR = "{'cityTourTypeId':'1','cityTourID':'7','tourName':'%s','finalAdultAmount':%s,'mainImage':'%s',"
            + "'reviewCount':'3','rating':'%s','isPercentage':'%<s','isDiscount':'%<s','discount':'%<s'}";
    private HttpServer server;
    /**
     * Defaults to an empty list; null makes the server answer 500 with an empty body.
     */
    private String reply = "{'tourList':[]}";
    /**
     * Holds only the most recent request body, since each call overwrites it.
     */
    private String request;

    @Before
    public void startServer() throws Exception {
        // Listens on loopback at the port and path of the urlTourDetailMB resource.
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.urlTourDetailMB));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            request = new String(exchange.getRequestBody().readAllBytes());
            // A length of 0 means a chunked body of any length; a 500 status makes the app's
            // getInputStream throw.
            exchange.sendResponseHeaders(reply == null ? 500 : 200, 0);
            exchange.getResponseBody().write(reply == null ? new byte[0] : reply.replace('\'', '"').getBytes());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static <T extends Activity> T awaitReply(T activity) throws InterruptedException {
        // Up to 200 rounds of a real 20 ms sleep, for the background request, and a 50 ms
        // main-looper advance, so the reply's message is delivered; that is at most about 4 s. It
        // returns even if the view never goes, and the asserts then catch that.
        for (int i = 0; i < 200 && activity.findViewById(R.id.toutProgressHome).getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return activity;
    }

    private MainActivity launch(String host, boolean subAgent) throws InterruptedException {
        // Only created at first, because onCreate resets the host; setting it afterwards lets the
        // override hold for this launch.
        var controller = Robolectric.buildActivity(MainActivity.class).create();
        // A null host keeps the siteHost resource value.
        if (host != null) {
            ModelWhiteLableAPIDetails.geInstance().setCurrentUrl(host);
            ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().setSubagentTrue(subAgent);
        }
        return awaitReply(controller.start().postCreate(null).resume().visible().get());
    }

    @Test
    public void showsToursSortedByPriceWithImageUrls() throws Exception {
        // The prices 12000, 950 and 8999.5 are out of order; the asserts expect ascending order:
        // Beach, Fort, Falls.
        reply = "{'tourList':[" + String.format(TOUR, "Falls", "12000", "dudh sagar.png", "4.5") + ","
                + String.format(TOUR, "Beach", "950", "http://cdn.example/goa beach.png", "") + ","
                + String.format(TOUR, "Fort", "8999.5", "fort.png", "3") + "]}";
        var listView = (ListView) launch(null, false).findViewById(R.id.liastViewHomeTourFrag);

        assertTrue(request.contains("{\"apiname\":\"getTourlist\",\"payload\":{\"cityId\":\"18867\",\"categoryType\":\"Holidays\""));
        var adapter = (AdapterHomeTourList) listView.getAdapter();
        assertEquals(3, adapter.getCount());
        // An absolute image URL is kept, with its space encoded as %20.
        assertEquals("http://cdn.example/goa%20beach.png", adapter.getItem(0).getMainImage());
        assertEquals("Fort", adapter.getItem(1).getTourName());
        // A bare file name is expected with a base URL before it and its space encoded.
        assertEquals("http://127.0.0.1:8766/images/dudh%20sagar.png", adapter.getItem(2).getMainImage());
        // TourList does not override equals, so this checks that TourModel holds the very same
        // sorted objects.
        assertEquals(adapter.getItem(2), TourModel.getInstance().getListTourList().get(2));
    }

    @Test
    public void replyAfterLeavingTheScreenIsDropped() {
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        var fragment = (HomeFragmentTour) controller.get().getSupportFragmentManager().getFragments().get(0);
        controller.destroy();
        fragment.new TourListResponse().handleMessage(new Message());
    }

    @Test
    public void failedRequestHidesSpinnerAndRestoresTouch() throws Exception {
        // Makes the server answer 500, so the request yields null.
        reply = null;
        MainActivity activity = launch(null, false);

        assertEquals(View.GONE, activity.findViewById(R.id.toutProgressHome).getVisibility());
        // The touch-blocking window flag must be cleared once the request fails.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertNull(((ListView) activity.findViewById(R.id.liastViewHomeTourFrag)).getAdapter());
    }

    @Test
    public void emptyListShowsNoHolidayText() throws Exception {
        MainActivity activity = launch(null, false);

        assertEquals(View.GONE, activity.findViewById(R.id.liastViewHomeTourFrag).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_holiday_avail).getVisibility());
    }

    @Test
    public void subAgentFieldsOnlyForAgentPortalHosts() throws Exception {
        // Stored as an int but expected in the request as the string "42".
        ModelLoginDetails.getInstance().getSetterLoginDetails().setParentId(42);
        launch("www.agentportal.example", true);
        assertTrue(request.endsWith("\"subAgent\":true,\"parentId\":\"42\"}}"));
        // subAgent is still true, yet the fields must be missing, so the flag alone does not add
        // them; the host matters too.
        launch("goa.example", true);
        assertFalse(request.contains("subAgent"));
    }

    @Test
    public void uncaughtExceptionRelaunchesApp() throws Exception {
        MainActivity activity = launch(null, false);

        // Calls the default handler installed during launch, as a crash on this thread would.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}

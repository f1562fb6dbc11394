/*
 * Background POST helper: doInBackground sends the payload as UTF-8 JSON and reads the whole reply
 * off the main thread, and onPostExecute then hands the text, or null on failure, to the caller's
 * Handler on the main thread. Create a new instance for each request, since an AsyncTask runs only
 * once.
 */
package com.valrilio.goa.thread;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** POSTs the JSON payload; the handler gets the reply text, or null when the request fails. */
public class ThreadGetResponsePost extends AsyncTask<Void, Void, String> {

    private final Handler handler;
    private final String url;
    private final String payload;

    public ThreadGetResponsePost(Activity activity, Handler handler, String url, String payload) {
        this.handler = handler;
        this.url = url;
        this.payload = payload;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("Content-Type", "application/json");
            // Enabling output makes HttpURLConnection send a POST, as no method is set explicitly.
            connection.setDoOutput(true);
            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(payload.getBytes("UTF-8"));
            }
            // The \A delimiter makes the whole stream a single token; an empty body has no token,
            // so "" is returned instead of null.
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return scanner.hasNext() ? scanner.next() : "";
            }
        } catch (IOException e) {
            Log.e("ThreadGetResponsePost", url, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        // what is 0 and obj is the reply; the message goes to the handler's own thread.
        handler.obtainMessage(0, response).sendToTarget();
    }
}

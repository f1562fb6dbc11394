/*
 * Eagerly built singleton that applies one of the platform's default typefaces to a TextView.
 */
package com.valrilio.goa.font;

import android.graphics.Typeface;
import android.widget.TextView;

public class Fonts {

    private static final Fonts fonts = new Fonts();

    public static Fonts getInstance() { return fonts; }

    public void setTextViewFont(TextView textView, int style) {
        // style is a Typeface constant such as Typeface.BOLD.
        textView.setTypeface(Typeface.defaultFromStyle(style));
    }
}

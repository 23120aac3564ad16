// Stand-in for com.hbb20.CountryCodePicker: its served AAR (com.hbb20:ccp) is AndroidX-based and
// cannot be linked beside the support library. Own code, only the members the app calls: a TextView
// showing the chosen country and its calling code from a small built-in list; it starts on the
// device's country when listed (else the first), and a click moves to the next country.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends TextView {
    private static final String[][] COUNTRIES = {
            {"ID", "62"}, {"MY", "60"}, {"SG", "65"}, {"PH", "63"}, {"TH", "66"}, {"VN", "84"},
            {"IN", "91"}, {"AU", "61"}, {"GB", "44"}, {"US", "1"}};
    private int selected;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String country = Locale.getDefault().getCountry();
        for (int i = 0; i < COUNTRIES.length; i++)
            if (COUNTRIES[i][0].equals(country)) selected = i;
        show();
        setOnClickListener(v -> {
            selected = (selected + 1) % COUNTRIES.length;
            show();
        });
    }

    private void show() {
        setText(COUNTRIES[selected][0] + " " + getSelectedCountryCodeWithPlus());
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + COUNTRIES[selected][1];
    }
}

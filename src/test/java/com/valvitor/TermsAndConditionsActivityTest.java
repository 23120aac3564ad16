/*
 * Checks that TermsAndConditionsActivity, given the POLICY extra, sets its toolbar title and shows
 * the matching link. It also checks that tapping the link starts WebViewActivity with the page
 * address under Config.LAYOUT_URL, which that activity then loads into its WebView. POLICY "0"
 * leads to the terms page and "1" to the privacy page.
 */
package com.valvitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsActivityTest {

    /** Opens the screen as MainActivity's drawer does, taps the link and answers the page the opened WebViewActivity loads. */
    private static String open(String policy, String title, int link, String url) {
        // POLICY is passed as a string, "0" or "1", not as an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsAndConditionsActivity.class).putExtra("POLICY", policy);
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get();
        assertEquals(title, terms.toolbar.getTitle().toString());
        terms.findViewById(link).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call would
        // not return it again.
        Intent web = shadowOf(terms).getNextStartedActivity();
        assertEquals(url, web.getStringExtra(Config.LAYOUT_URL));
        WebViewActivity page = (WebViewActivity) TestSupport.open(web);
        // Answers the URL last handed to the WebView, so the assertions pass only if
        // WebViewActivity loads the extra unchanged.
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    @Test
    public void termsLinkLoadsItsPage() {
        assertEquals("https://www.provider.example/terms/moto",
                open("0", "Terms And Conditions", R.id.tv_moto_url, "https://www.provider.example/terms/moto"));
    }

    @Test
    public void privacyPolicyShowsOnlyItsLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsAndConditionsActivity.class).putExtra("POLICY", "1");
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get();
        // With POLICY "1" the terms block is GONE rather than INVISIBLE, so it takes no space on
        // screen.
        assertEquals(View.GONE, terms.terms_layout.getVisibility());
        assertEquals(View.VISIBLE, terms.privacy_layout.getVisibility());
        assertEquals("https://www.provider.example/privacy",
                open("1", "Privacy Policy", R.id.tv_privacy_url, "https://www.provider.example/privacy"));
    }
}

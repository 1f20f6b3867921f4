/*
 * Starts the app as the launcher would, resolving its activity from the package's launch intent
 * under Robolectric. It prints the title, the screen's texts and the page each tap leaves loaded,
 * or "closed" once the app finishes.
 */
package com.cytania.Meteo_Napoli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: prints the app's screen (the first, empty tap), then taps each of -Dtaps. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        var intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cytania.Meteo_Napoli");
        var app = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Relies on the Form stub's layout: the content view's first child is the column of
        // components, with the web view last, and the loops below stop before it.
        var screen = (ViewGroup) ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
        int last = screen.getChildCount() - 1;
        var web = shadowOf((WebView) screen.getChildAt(last));
        System.out.println(app.getTitle());
        // The leading comma adds an empty first tap, which prints the listing; e.g. -Dtaps=3
        // giorni,back runs "", "3 giorni" and "back".
        for (String tap : ("," + System.getProperty("taps", "")).split(",")) {
            for (int i = 0; i < last; i++) {
                var view = (TextView) screen.getChildAt(i);
                if (tap.isEmpty()) {
                    System.out.println(view instanceof Button ? "[" + view.getText() + "]" : view.getText());
                } else if (tap.contentEquals(view.getText())) {
                    view.performClick();
                }
            }
            if (tap.equals("back")) {
                app.onBackPressed();
            }
            System.out.println(tap + " -> " + (app.isFinishing() ? "closed" : web.getLastLoadedUrl()));
        }
    }
}

/*
 * Checks the home screen under Robolectric: what it shows at start, the page each button loads,
 * how Back behaves, and the form-environment and dispatch procedures called through their
 * ModuleMethod fields. Each test builds a fresh activity in its field initializers. The web view
 * is taken as child 13, the last of the 14 views.
 */
package com.cytania.Meteo_Napoli;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Screen_homeTest {
    private static final String HOME = "https://www.ilmeteo.it/meteo/Napoli";
    private final Screen_home screen = Robolectric.buildActivity(Screen_home.class).setup().get();
    private final ViewGroup views = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    private final ShadowWebView web = shadowOf((WebView) views.getChildAt(13));

    @Test
    public void startShowsTheScreenAndTodaysForecast() {
        assertEquals(14, views.getChildCount());
        String shown = screen.getTitle() + "|";
        for (int i = 0; i < 13; i++) {
            TextView view = (TextView) views.getChildAt(i);
            shown += (view instanceof Button ? "[" + view.getText() + "]" : view.getText()) + "|";
        }
        assertEquals("Meteo Napoli|Meteo Napoli|Il tempo, le webcam e il traffico di Napoli|Previsioni per oggi|[1 giorno]|"
                + "Previsioni per i prossimi tre giorni|[3 giorni]|Previsioni per la settimana|[7 giorni]|"
                + "Le webcam sulla città|[Webcam]|Il traffico in tempo reale|[Traffico]|"
                + "Fonti: ilmeteo.it, skylinewebcams.com, Google Maps|", shown);
        assertEquals(HOME, web.getLastLoadedUrl());
    }

    @Test
    public void eachButtonOpensItsPage() {
        // Children 3, 5, 7, 9 and 11 are the five buttons in creation order. BT_1G is clicked
        // last: HOME is already loaded at start, so only after another page does its click show a
        // change.
        int[] buttons = {5, 7, 9, 11, 3};
        String[] pages = {HOME + "/3", HOME + "/7", "https://www.skylinewebcams.com/it/webcam/italia/campania/napoli.html",
                "https://www.google.com/maps/@40.8518,14.2681,13z/data=!5m1!1e1", HOME};
        for (int i = 0; i < buttons.length; i++) {
            views.getChildAt(buttons[i]).performClick();
            assertEquals(pages[i], web.getLastLoadedUrl());
        }
    }

    @Test
    public void backGoesBackAPageElseClosesTheApp() {
        // Two history entries make CanGoBack true for the first Back; the second Back is expected
        // to find none and close the screen.
        web.pushEntryToHistory(HOME);
        web.pushEntryToHistory(HOME + "/3");
        screen.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void formEnvironmentBindsAndLooksUpSymbols() throws Throwable {
        ModuleMethod bound = screen.is$Mnbound$Mnin$Mnform$Mnenvironment, lookup = screen.lookup$Mnin$Mnform$Mnenvironment;
        Symbol name = Symbol.valueOf("nessuno");
        // An unbound name: the one-argument lookup gives the FALSE default, and the two-argument
        // one gives the default it is passed.
        assertEquals(false, bound.apply1(name));
        assertEquals(false, lookup.apply1(name));
        assertEquals("default", lookup.apply2(name, "default"));
        screen.add$Mnto$Mnform$Mnenvironment.apply2(name, "valore");
        assertEquals(true, bound.apply1(name));
        assertEquals("valore", lookup.apply2(name, "default"));
        assertSame(screen.BT_1G, lookup.apply1(Symbol.valueOf("BT_1G")));
        // A String is not a Symbol, so this lookup is expected to fail with WrongType, and match1
        // to reject it while leaving value1 unset.
        assertThrows(WrongType.class, () -> lookup.apply1("BT_1G"));
        CallContext context = new CallContext();
        assertEquals(-786431, lookup.match1("BT_1G", context));
        assertNull(context.value1);
    }

    @Test
    public void dispatchTakesOnlyARegisteredEventOfTheNamedComponent() throws Throwable {
        ModuleMethod dispatch = screen.dispatchEvent;
        Object[] none = {};
        // BT_3G's click under the name BT_1G fails the identity check, and LongClick has no
        // handler bound, so both report false. Only the matching pair runs BT_3G's handler and
        // loads the /3 page.
        assertEquals(false, dispatch.apply4(screen.BT_3G, "BT_1G", "Click", none));
        assertEquals(false, dispatch.apply4(screen.BT_1G, "BT_1G", "LongClick", none));
        assertEquals(true, dispatch.apply4(screen.BT_3G, "BT_3G", "Click", none));
        assertEquals(HOME + "/3", web.getLastLoadedUrl());
        // send-error takes one argument, so as a Click handler it throws: reported, and not taken.
        screen.add$Mnto$Mnform$Mnenvironment.apply2(Symbol.valueOf("BT_1G$Click"), screen.send$Mnerror);
        assertEquals(false, dispatch.apply4(screen.BT_1G, "BT_1G", "Click", none));
        // processException shows the exception's message, which is expected to name the procedure
        // called with the wrong argument count.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("send-error"));
    }
}

/*
 * Builds the Meteo Napoli home screen: a column of labels and buttons over a web view, where each
 * button loads a forecast, webcam or traffic page and Back steps back through pages or closes the
 * app. $define runs in phases: run() only queues rows into the lists, then globals are evaluated,
 * components are built and bound by name, their init thunks run, their events are registered with
 * EventDispatcher, and the after-creation thunks run last. Events come back through dispatchEvent,
 * which calls the ModuleMethod bound under "component$event" with no arguments. A failure during
 * setup or in a handler is logged and shown as a toast.
 */
package com.cytania.Meteo_Napoli;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.WebViewer;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;

/** The home screen's Kawa module; Screen_home$frame dispatches its procedures by selector. */
public class Screen_home extends Form implements Runnable {
    /** The screen being defined, for the static lambdas. */
    static Screen_home $instance;
    /**
     * Declared before the ModuleMethod fields because initializers and the instance block run in
     * textual order. Each of those fields passes frame to its constructor, so if frame came later
     * they would get null.
     */
    final Screen_home$frame frame = new Screen_home$frame();

    {
        this.frame.$main = this;
    }

    /**
     * Each procedure is frame plus a selector, a name and an argument count. The selectors here
     * and in run() are all distinct, since a call hands frame only the ModuleMethod.
     */
    public final ModuleMethod android$Mnlog$Mnform = new ModuleMethod(frame, 1, "android-log-form", 1);
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, "add-to-form-environment", 2);
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "lookup-in-form-environment", 2);
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "is-bound-in-form-environment", 1);
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, "add-to-global-var-environment", 2);
    public final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(frame, 7, "add-to-events", 2);
    public final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(frame, 8, "add-to-components", 4);
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, "add-to-global-vars", 2);
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, "add-to-form-do-after-creation", 1);
    public final ModuleMethod send$Mnerror = new ModuleMethod(frame, 11, "send-error", 1);
    public final ModuleMethod process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 1);
    public final ModuleMethod dispatchEvent = new ModuleMethod(frame, 13, "dispatchEvent", 4);
    public final ModuleMethod lookup$Mnhandler = new ModuleMethod(frame, 14, "lookup-handler", 2);

    /**
     * Keys are interned Symbols from Symbol.valueOf, so a plain String never matches. It holds
     * this screen under Screen_home, each component under its name and each handler under
     * "component$event"; a second put for a name replaces the first.
     */
    final HashMap<Symbol, Object> form$Mnenvironment = new HashMap<>();
    final HashMap<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
    // Rows of (container, class, name, init thunk), (component, event), (name, value thunk) and thunks.
    final ArrayList<Object[]> components$Mnto$Mncreate = new ArrayList<>();
    final ArrayList<Object[]> events$Mnto$Mnregister = new ArrayList<>();
    final ArrayList<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
    final ArrayList<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

    /**
     * Public because $define sets them with getField, which sees only public fields. Each name
     * must match the one given in run(), or getField throws and the rest of $define is skipped;
     * until then they stay null.
     */
    public Label Label_titolo;
    public Label Label_sottotitolo;
    public Label Label_1G;
    public Button BT_1G;
    public Label Label_3G;
    public Button BT_3G;
    public Label Label_7G;
    public Button BT_7G;
    public Label Label_webcam;
    public Button bt_webcam;
    public Label Label_traffico;
    public Button bt_traffico;
    public Label Label_fonti;
    public WebViewer WebViewer1;

    /**
     * Nothing is built or evaluated here, so order counts only within each list. The component
     * rows give the on-screen order, top to bottom, and an event may be queued before its
     * component, as bt_traffico's Click is.
     */
    @Override
    public void run() {
        // The module body: each row is handed on with its twin lambda.
        addToFormDoAfterCreation(new ModuleMethod(frame, 15, "lambda2", 0));
        component(Label.class, "Label_titolo", 18, "lambda4");
        component(Label.class, "Label_sottotitolo", 20, "lambda6");
        component(Label.class, "Label_1G", 22, "lambda8");
        event("Screen_home", "Initialize", 23);
        event("Screen_home", "BackPressed", 24);
        component(Button.class, "BT_1G", 26, "lambda10");
        addToGlobalVars(Symbol.valueOf("g$url_3G"), new ModuleMethod(frame, 28, "lambda12", 0));
        component(Label.class, "Label_3G", 30, "lambda14");
        component(Button.class, "BT_3G", 32, "lambda16");
        event("BT_1G", "Click", 33);
        addToGlobalVars(Symbol.valueOf("g$url_7G"), new ModuleMethod(frame, 35, "lambda18", 0));
        component(Label.class, "Label_7G", 37, "lambda20");
        event("BT_3G", "Click", 38);
        component(Button.class, "BT_7G", 40, "lambda22");
        addToGlobalVars(Symbol.valueOf("g$url_webcam"), new ModuleMethod(frame, 42, "lambda24", 0));
        event("BT_7G", "Click", 43);
        component(Label.class, "Label_webcam", 45, "lambda26");
        component(Button.class, "bt_webcam", 47, "lambda28");
        event("bt_webcam", "Click", 48);
        addToGlobalVars(Symbol.valueOf("g$url_traffico"), new ModuleMethod(frame, 50, "lambda30", 0));
        component(Label.class, "Label_traffico", 52, "lambda32");
        event("bt_traffico", "Click", 53);
        component(Button.class, "bt_traffico", 55, "lambda34");
        component(Label.class, "Label_fonti", 57, "lambda36");
        component(WebViewer.class, "WebViewer1", 59, "lambda38");
    }

    private void component(Class<?> type, String name, int selector, String lambda) {
        addToComponents(Symbol.valueOf("Screen_home"), type, Symbol.valueOf(name), new ModuleMethod(frame, selector, lambda, 0));
    }

    /**
     * Binds the handler under the same "component$event" key that lookupHandler builds later, then
     * queues the pair for registration; e.g. event("BT_1G", "Click", 33) binds BT_1G$Click.
     */
    private void event(String componentName, String eventName, int selector) {
        String handler = componentName + "$" + eventName;
        addToFormEnvironment(Symbol.valueOf(handler), new ModuleMethod(frame, selector, handler, 0));
        addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
    }

    /**
     * Order matters: $instance is set before any lambda runs, and this form is bound under
     * Screen_home before the component rows look up their container. Globals are evaluated before
     * any component exists, so a value thunk must not use one, and every field is set before the
     * first init thunk runs.
     */
    @Override
    public void $define() {
        $instance = this;
        addToFormEnvironment(Symbol.valueOf("Screen_home"), this);
        try {
            run();
            for (Object[] row : this.global$Mnvars$Mnto$Mncreate) {
                // e.g. g$url_3G gets the string lambda12 returns; each value is computed once,
                // here, and then stays fixed.
                addToGlobalVarEnvironment((Symbol) row[0], ((ModuleMethod) row[1]).apply0());
            }
            // Each component is made in its container, set in its field and bound under its name.
            for (Object[] row : this.components$Mnto$Mncreate) {
                // The container is always this form. An unbound container symbol would give FALSE,
                // and newInstance would throw IllegalArgumentException. With the stub components
                // the constructor also adds the view to the layout, so this loop sets the display
                // order.
                Object component = ((Class<?>) row[1]).getConstructor(Form.class).newInstance(lookupInFormEnvironment((Symbol) row[0]));
                getClass().getField(row[2].toString()).set(this, component);
                addToFormEnvironment((Symbol) row[2], component);
            }
            for (Object[] row : this.components$Mnto$Mncreate) {
                ((ModuleMethod) row[3]).apply0();
            }
            for (Object[] row : this.events$Mnto$Mnregister) {
                EventDispatcher.registerEventForDelegation(this, row[0].toString(), row[1].toString());
            }
            for (Object thunk : this.form$Mndo$Mnafter$Mncreation) {
                ((ModuleMethod) thunk).apply0();
            }
        } catch (Throwable ex) {
            // Any Throwable ends the remaining phases but keeps what was built so far; a null
            // message is logged as "null".
            androidLogForm(ex.getMessage());
            processException(ex);
        }
    }

    public void androidLogForm(Object message) {
        Log.i("Screen_home", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        this.form$Mnenvironment.put(name, object);
    }

    /**
     * The default is Boolean.FALSE, not null, so an unbound name and a name bound to FALSE look
     * alike; isBoundInFormEnvironment tells them apart.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return this.form$Mnenvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return this.form$Mnenvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        this.global$Mnvar$Mnenvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister.add(new Object[]{componentName, eventName});
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        this.components$Mnto$Mncreate.add(new Object[]{containerName, componentType, componentName, initThunk});
    }

    public void addToGlobalVars(Object varName, Object valueThunk) {
        this.global$Mnvars$Mnto$Mncreate.add(new Object[]{varName, valueThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation.add(thunk);
    }

    public void sendError(Object error) {
        androidLogForm(error);
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    public void processException(Object ex) {
        sendError(((Throwable) ex).getMessage());
    }

    /**
     * The identity check lets one event be offered under several names. A Click from BT_3G is
     * first offered as BT_1G, whose bound component differs; the false return lets the dispatcher
     * go on to BT_3G, which matches. args is ignored. A false result, including after a handler
     * throws, makes the Form stub's onBackPressed run the default Back.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // Only the component bound under the registered name, and only an event with a handler.
        Object handler = lookupHandler(componentName, eventName);
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || !(handler instanceof ModuleMethod)) {
            return false;
        }
        try {
            ((ModuleMethod) handler).apply0();
            return true;
        } catch (Throwable ex) {
            androidLogForm(ex.getMessage());
            processException(ex);
            return false;
        }
    }

    /**
     * e.g. BT_1G and Click give BT_1G$Click. An unbound key gives FALSE, which dispatchEvent
     * rejects as not a ModuleMethod.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    /**
     * Gives null for a name never defined; the click handlers' casts pass that null on to GoToUrl.
     */
    Object global(String name) {
        return this.global$Mnvar$Mnenvironment.get(Symbol.valueOf(name));
    }

    public Object Screen_home$Initialize() {
        // The home address is set by WebViewer1's init thunk (lambda37) during $define, before the
        // Form stub fires Initialize, so GoHome finds it.
        this.WebViewer1.GoHome();
        return Values.empty;
    }

    /**
     * Both branches count as handled, so the Form stub never also runs the default Back. With
     * history [home, home/3], the first Back goes back; once the view has no page behind it, the
     * next Back calls finishApplication.
     */
    public Object Screen_home$BackPressed() {
        // Back goes back a page while the web view has one, else closes the app.
        if (this.WebViewer1.CanGoBack()) {
            this.WebViewer1.GoBack();
        } else {
            finishApplication();
        }
        return Values.empty;
    }

    public Object BT_1G$Click() {
        this.WebViewer1.GoHome();
        return Values.empty;
    }

    public Object BT_3G$Click() {
        // Read at click time from the global environment, where $define fixed it once; e.g. the /3
        // forecast page.
        this.WebViewer1.GoToUrl((String) global("g$url_3G"));
        return Values.empty;
    }

    public Object BT_7G$Click() {
        this.WebViewer1.GoToUrl((String) global("g$url_7G"));
        return Values.empty;
    }

    public Object bt_webcam$Click() {
        this.WebViewer1.GoToUrl((String) global("g$url_webcam"));
        return Values.empty;
    }

    public Object bt_traffico$Click() {
        this.WebViewer1.GoToUrl((String) global("g$url_traffico"));
        return Values.empty;
    }

    // Each first lambda of a pair holds the body; its twin, the one handed on, returns its result.
    static Object lambda2() {
        $instance.Title("Meteo Napoli");
        return Values.empty;
    }

    static Object lambda3() {
        $instance.Label_titolo.Text("Meteo Napoli");
        return Values.empty;
    }

    static Object lambda4() {
        return lambda3();
    }

    static Object lambda5() {
        $instance.Label_sottotitolo.Text("Il tempo, le webcam e il traffico di Napoli");
        return Values.empty;
    }

    static Object lambda6() {
        return lambda5();
    }

    static Object lambda7() {
        $instance.Label_1G.Text("Previsioni per oggi");
        return Values.empty;
    }

    static Object lambda8() {
        return lambda7();
    }

    static Object lambda9() {
        $instance.BT_1G.Text("1 giorno");
        return Values.empty;
    }

    static Object lambda10() {
        return lambda9();
    }

    static Object lambda11() {
        return "https://www.ilmeteo.it/meteo/Napoli/3";
    }

    static Object lambda12() {
        return lambda11();
    }

    static Object lambda13() {
        $instance.Label_3G.Text("Previsioni per i prossimi tre giorni");
        return Values.empty;
    }

    static Object lambda14() {
        return lambda13();
    }

    static Object lambda15() {
        $instance.BT_3G.Text("3 giorni");
        return Values.empty;
    }

    static Object lambda16() {
        return lambda15();
    }

    static Object lambda17() {
        return "https://www.ilmeteo.it/meteo/Napoli/7";
    }

    static Object lambda18() {
        return lambda17();
    }

    static Object lambda19() {
        $instance.Label_7G.Text("Previsioni per la settimana");
        return Values.empty;
    }

    static Object lambda20() {
        return lambda19();
    }

    static Object lambda21() {
        $instance.BT_7G.Text("7 giorni");
        return Values.empty;
    }

    static Object lambda22() {
        return lambda21();
    }

    static Object lambda23() {
        return "https://www.skylinewebcams.com/it/webcam/italia/campania/napoli.html";
    }

    static Object lambda24() {
        return lambda23();
    }

    static Object lambda25() {
        $instance.Label_webcam.Text("Le webcam sulla città");
        return Values.empty;
    }

    static Object lambda26() {
        return lambda25();
    }

    static Object lambda27() {
        $instance.bt_webcam.Text("Webcam");
        return Values.empty;
    }

    static Object lambda28() {
        return lambda27();
    }

    static Object lambda29() {
        return "https://www.google.com/maps/@40.8518,14.2681,13z/data=!5m1!1e1";
    }

    static Object lambda30() {
        return lambda29();
    }

    static Object lambda31() {
        $instance.Label_traffico.Text("Il traffico in tempo reale");
        return Values.empty;
    }

    static Object lambda32() {
        return lambda31();
    }

    static Object lambda33() {
        $instance.bt_traffico.Text("Traffico");
        return Values.empty;
    }

    static Object lambda34() {
        return lambda33();
    }

    static Object lambda35() {
        $instance.Label_fonti.Text("Fonti: ilmeteo.it, skylinewebcams.com, Google Maps");
        return Values.empty;
    }

    static Object lambda36() {
        return lambda35();
    }

    static Object lambda37() {
        $instance.WebViewer1.HomeUrl("https://www.ilmeteo.it/meteo/Napoli");
        return Values.empty;
    }

    static Object lambda38() {
        return lambda37();
    }
}

/*
 * Connects the Kawa procedure objects of the Screen_home form to the Java code they run, keyed by
 * each ModuleMethod's selector number. Calls happen in two steps: a matchN method checks the N
 * arguments and records them in the CallContext together with the procedure and pc, and the
 * matching applyN method then runs the call. Selectors 15–59 take no arguments, selectors 1, 3, 5,
 * 10, 11 and 12 take one, selectors 2, 3, 6, 7, 9 and 14 take two, and selectors 8 and 13 take
 * four. Selector 3 is handled with both one and two arguments. Any selector not listed in a given
 * arity falls through to the ModuleBody implementation.
 */
package com.cytania.Meteo_Napoli;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the Kawa procedures of Screen_home by their selector number.
 * A negative match result (e.g. -786431) reports a bad argument type,
 * with the low bits giving the 1-based index of the offending argument.
 */
public class Screen_home$frame extends ModuleBody {
    /**
     * Screen_home instance that receives every instance-method call below; the static lambdaN
     * cases do not use it. If it is still null when one of those instance cases runs, the call
     * throws NullPointerException, so it has to be set before any apply method is used.
     */
    Screen_home $main;

    /**
     * Runs zero-argument procedures. Most selectors call a static lambdaN on Screen_home, and
     * eight of them (16, 23, 24, 33, 38, 43, 48, 53) call instance methods on $main and return
     * whatever those methods produce.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 15:
                return Screen_home.lambda2();
            case 16:
                // $define returns nothing to hand back, so the Kawa empty-values object is
                // returned instead; the other void calls in this class do the same.
                this.$main.$define();
                return Values.empty;
            case 17:
                return Screen_home.lambda3();
            case 18:
                return Screen_home.lambda4();
            case 19:
                return Screen_home.lambda5();
            case 20:
                return Screen_home.lambda6();
            case 21:
                return Screen_home.lambda7();
            case 22:
                return Screen_home.lambda8();
            case 23:
                return this.$main.Screen_home$Initialize();
            case 24:
                return this.$main.Screen_home$BackPressed();
            case 25:
                return Screen_home.lambda9();
            case 26:
                return Screen_home.lambda10();
            case 27:
                return Screen_home.lambda11();
            case 28:
                return Screen_home.lambda12();
            case 29:
                return Screen_home.lambda13();
            case 30:
                return Screen_home.lambda14();
            case 31:
                return Screen_home.lambda15();
            case 32:
                return Screen_home.lambda16();
            case 33:
                return this.$main.BT_1G$Click();
            case 34:
                return Screen_home.lambda17();
            case 35:
                return Screen_home.lambda18();
            case 36:
                return Screen_home.lambda19();
            case 37:
                return Screen_home.lambda20();
            case 38:
                return this.$main.BT_3G$Click();
            case 39:
                return Screen_home.lambda21();
            case 40:
                return Screen_home.lambda22();
            case 41:
                return Screen_home.lambda23();
            case 42:
                return Screen_home.lambda24();
            case 43:
                return this.$main.BT_7G$Click();
            case 44:
                return Screen_home.lambda25();
            case 45:
                return Screen_home.lambda26();
            case 46:
                return Screen_home.lambda27();
            case 47:
                return Screen_home.lambda28();
            case 48:
                return this.$main.bt_webcam$Click();
            case 49:
                return Screen_home.lambda29();
            case 50:
                return Screen_home.lambda30();
            case 51:
                return Screen_home.lambda31();
            case 52:
                return Screen_home.lambda32();
            case 53:
                return this.$main.bt_traffico$Click();
            case 54:
                return Screen_home.lambda33();
            case 55:
                return Screen_home.lambda34();
            case 56:
                return Screen_home.lambda35();
            case 57:
                return Screen_home.lambda36();
            case 58:
                return Screen_home.lambda37();
            case 59:
                return Screen_home.lambda38();
            // Selectors outside 15–59 are passed to the ModuleBody version unchanged rather than
            // failing here.
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Accepts exactly the selectors that apply0 handles. No type check is needed because no
     * arguments are passed, and returning 0 tells the caller the match succeeded.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
                // Records which procedure the context will apply and how many arguments it holds.
                // pc is 0 here and 1, 2 or 4 in the other match methods, always equal to the
                // argument count.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Runs one-argument procedures. When a Symbol is required, a failed cast becomes a WrongType
     * that carries the Scheme procedure name and argument position 1, so a caller that skipped
     * match1 still gets a typed error instead of a raw ClassCastException.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                this.$main.androidLogForm(arg1);
                return Values.empty;
            // The one-argument form of selector 3 calls the single-parameter
            // lookupInFormEnvironment; apply2 handles the same selector with a second argument
            // passed through.
            case 3: {
                Screen_home screen_home = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return screen_home.lookupInFormEnvironment(symbol);
            }
            case 5: {
                Screen_home screen_home = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
                // The Java boolean is turned into the shared Boolean.TRUE or Boolean.FALSE object
                // so that the caller gets an ordinary Scheme value.
                return screen_home.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            // Selectors 10 and 11 accept any object unchanged and give back no value.
            case 10:
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 11:
                this.$main.sendError(arg1);
                return Values.empty;
            case 12:
                this.$main.processException(arg1);
                return Values.empty;
            default:
                return super.apply1(moduleMethod, arg1);
        }
    }

    /**
     * Checks the argument type before anything is written, so a rejected argument leaves the
     * context untouched. Selectors 1, 10 and 11 accept any object.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 3:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 5:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 10:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                if (!(arg1 instanceof Screen_home)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, arg1, callContext);
        }
    }

    /**
     * Runs two-argument procedures. Selectors 2, 3 and 6 require a Symbol as the first argument.
     * Selectors 7, 9 and 14 pass both arguments through as they are. Only 3 and 14 return a
     * result; the rest return the empty-values object.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
        switch (moduleMethod.selector) {
            case 2: {
                Screen_home screen_home = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                screen_home.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 3: {
                Screen_home screen_home = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // arg2 goes to the two-parameter overload of the lookup without any check on its
                // type.
                return screen_home.lookupInFormEnvironment(symbol, arg2);
            }
            case 6: {
                Screen_home screen_home = this.$main;
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                screen_home.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 7:
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 9:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 14:
                return this.$main.lookupHandler(arg1, arg2);
            default:
                return super.apply2(moduleMethod, arg1, arg2);
        }
    }

    /**
     * Only the first argument is ever type-checked here. arg2 is stored as any object in every
     * case, including null.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 2:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 3:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 7:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // Selectors 7, 9 and 14 accept both arguments without any check and differ only in
            // which method apply2 later calls.
            case 9:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 14:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, arg1, arg2, callContext);
        }
    }

    /**
     * Runs four-argument procedures. Selector 8 passes all four objects through unchanged.
     * Selector 13 casts its arguments in order and stops at the first one that fails, so the
     * WrongType names that argument's position from 1 to 4.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (moduleMethod.selector) {
            case 8:
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 13: {
                Screen_home screen_home = this.$main;
                Component component;
                try {
                    // Example: if arg1 is a Component but arg3 is an Integer, the casts of
                    // arguments 1 and 2 succeed, a WrongType for position 3 is thrown, and
                    // dispatchEvent is never called.
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // The boolean result of dispatchEvent is returned as the shared Boolean constant
                // rather than a new object.
                return screen_home.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Accepts four-argument calls for selectors 8 and 13 only; every other selector is passed to
     * ModuleBody.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selector 8 does no type checks, so any four objects match.
            case 8:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Each check runs before its argument is stored. A failure at argument k therefore
            // leaves value1 up to value(k-1) already written while proc and pc stay unset. For
            // example, a bad arg3 returns -786429 with only value1 and value2 filled in.
            case 13:
                if (!(arg1 instanceof Screen_home)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = arg3;
                if (!(arg4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = arg4;
                // proc and pc are set only once all four checks have passed, so the context is
                // marked ready to apply only after a complete match.
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
        }
    }
}

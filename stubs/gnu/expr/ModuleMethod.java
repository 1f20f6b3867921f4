// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: a procedure its module dispatches by selector.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleMethod {
    final ModuleBody module;
    public final int selector;
    final Object name;

    /**
     * numArgs is dropped here; Kawa's ModuleMethod keeps it for numArgs() and argument-count
     * checks.
     */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public Object apply0() throws Throwable {
        return module.apply0(this);
    }

    public Object apply1(Object arg1) throws Throwable {
        return module.apply1(this, arg1);
    }

    public Object apply2(Object arg1, Object arg2) throws Throwable {
        return module.apply2(this, arg1, arg2);
    }

    public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return module.apply4(this, arg1, arg2, arg3, arg4);
    }

    public int match1(Object arg1, CallContext ctx) {
        return module.match1(this, arg1, ctx);
    }
}

// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: a module's frame overrides these per selector.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    public Object apply0(ModuleMethod proc) throws Throwable {
        throw wrongArgs(proc);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw wrongArgs(proc);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw wrongArgs(proc);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw wrongArgs(proc);
    }

    /**
     * Always -1 here; Kawa's ModuleBody instead checks the arguments against the procedure's
     * numArgs.
     */
    public int match0(ModuleMethod proc, CallContext ctx) {
        return -1;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return -1;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return -1;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return -1;
    }

    private static IllegalArgumentException wrongArgs(ModuleMethod proc) {
        return new IllegalArgumentException("wrong number of arguments to " + proc.name);
    }
}

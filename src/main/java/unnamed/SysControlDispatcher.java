/*
 * Runs a registered SysControl by key and converts the outcome into the caller's requested return
 * type. An unknown key goes to the fallback control when it is enabled, otherwise it yields -1 or
 * #E_BAD_CODE. A known control is checked for return type, argument count and argument types
 * before execute runs, and exceptions from execute become error results.
 */
package unnamed;

public class SysControlDispatcher {
    private static final Logger LOG = Logger.getLogger(SysControlDispatcher.class);

    private final ExecutionContext context;
    private final FallbackControl fallbackControl;
    private final ControlRegistry controlRegistry;

    public SysControlDispatcher(ExecutionContext context, FallbackControl fallbackControl, ControlRegistry controlRegistry) {
        this.context = context;
        this.fallbackControl = fallbackControl;
        this.controlRegistry = controlRegistry;
    }

    public Object invoke(int key, int returnTypeId, Object[] args) {
        SysControlSpec control = controlRegistry.get(key);
        if (control == null) {
            if (fallbackControl.isEnabled()) {
                return fallbackControl.invoke(key, args);
            }
            LOG.warn("No SysControl with code " + key);
            return buildIntReturn(returnTypeId, -1, "#E_BAD_CODE");
        }

        // processResult sees validation failures as well as execute's own result.
        SysControlResult result = control.processResult(runControl(control, returnTypeId, args));
        return buildIntReturn(returnTypeId, result.getCode(), result.getDescription());
    }

    private SysControlResult runControl(SysControlSpec control, int returnTypeId, Object[] args) {
        // The checks run in a fixed order, so a call failing several gets the first code: return
        // type -3, count -4, types -2.
        if (!matchesReturnType(control, returnTypeId)) return new SysControlResult(-3, "#E_BAD_RETURNTYPE");
        if (!matchesParamCount(control, args)) return new SysControlResult(-4, "#E_BAD_PARAMCOUNT");
        // Comes after the count check because it indexes the control's type list by argument
        // position.
        if (!matchesParamTypes(control, args)) return new SysControlResult(-2, "#E_BAD_PARAMTYPE");

        try {
            return control.execute(context, args);
        } catch (IllegalArgumentException e) {
            return new SysControlResult(-5, "#E_BAD_PARAMVALUE");
        } catch (Exception e) {
            return unknownErrorResult(e);
        } catch (NoClassDefFoundError e) {
            return unknownErrorResult(e);
        }
    }

    private static Object buildIntReturn(int returnTypeId, int errCode, String desc) {
        return buildReturn(returnTypeId, new Integer(errCode), desc);
    }

    private static Object buildReturn(int returnTypeId, Integer errCode, String desc) {
        // Type 21 yields the Integer code and 22 the description string; any other id throws,
        // including on the bad-code path.
        switch (returnTypeId) {
            case 21:
                return errCode;
            case 22:
                return desc;
        }
        throw new IllegalArgumentException("Unhandled return type: " + returnTypeId);
    }

    private static boolean matchesReturnType(SysControlSpec control, int returnTypeId) {
        return returnTypeId == control.getReturnType();
    }

    private static boolean matchesParamCount(SysControlSpec control, Object[] args) {
        return args.length == control.getParamCount();
    }

    private static boolean matchesParamTypes(SysControlSpec control, Object[] args) {
        for (int i = 0; i < args.length; ++i) {
            Object arg = args[i];
            // Type codes other than 21 and 22 accept any argument, null included.
            if (control.getParamTypes()[i] == 21 && !(arg instanceof Integer)) return false;
            if (control.getParamTypes()[i] == 22 && !(arg instanceof String)) return false;
        }
        return true;
    }

    private static SysControlResult unknownErrorResult(Throwable e) {
        LOG.error("Exception executing SysControl: ", e);
        return new SysControlResult(-100, "#E_UNKNOWN");
    }
}

// Replacement for the Reflection library: static fields and method calls on Target by name. A type name
// such as "java.lang.int" or "java.lang.float" stands for the primitive type.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class Reflection {
    public Object Target;

    public Object GetStaticField(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    public Context GetContext(BA ba) {
        // Only java.lang.int and java.lang.float map to primitive types here; the library also
        // maps names such as java.lang.boolean and java.lang.long, which Class.forName rejects.
        return ba.context;
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return RunMethod4(method, new Object[]{arg}, new String[]{type});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals("java.lang.int")) {
                classes[i] = int.class;
                values[i] = (int) BA.ObjectToNumber(args[i]);
            } else if (types[i].equals("java.lang.float")) {
                classes[i] = float.class;
                values[i] = (float) BA.ObjectToNumber(args[i]);
            } else {
                classes[i] = Class.forName(types[i]);
                values[i] = args[i];
            }
        }
        return Target.getClass().getMethod(method, classes).invoke(Target, values);
    }
}

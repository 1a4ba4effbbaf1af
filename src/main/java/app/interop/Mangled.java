package app.interop;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Calls a library function by its JVM name where Java source cannot spell that name: Kotlin gives
 * functions that take or return inline value classes (Color, Dp, TextUnit...) a suffixed JVM name
 * such as {@code Text--4IGK_g} or {@code padding-3ABfNKs}. The shrunk code called these directly;
 * {@code Mangled.call(TextKt.class, "Text--4IGK_g", args...)} does the same through reflection,
 * with the exact argument list of that JVM method (Composer, $changed and $default included).
 */
public final class Mangled {
    private static final ConcurrentHashMap<String, Method> CACHE = new ConcurrentHashMap<>();

    private Mangled() {
    }

    public static Object call(Class<?> owner, String name, Object... args) {
        return invoke(find(owner, name, args, true), null, args);
    }

    /**
     * The same for a member function of {@code owner} (a Kotlin object or an interface such as
     * {@code Arrangement.spacedBy-0680j_4}), called on {@code receiver}.
     */
    public static Object callOn(Class<?> owner, Object receiver, String name, Object... args) {
        return invoke(find(owner, name, args, false), receiver, args);
    }

    /**
     * Calls a public constructor that Java source cannot reach: Kotlin marks the constructor that
     * fills in default arguments (its parameters end with an int mask and a
     * DefaultConstructorMarker) synthetic. {@code types} is that constructor's exact parameter list.
     */
    public static Object construct(Class<?> owner, Class<?>[] types, Object... args) {
        try {
            return owner.getConstructor(types).newInstance(args);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }

    private static Object invoke(Method method, Object receiver, Object[] args) {
        try {
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method find(Class<?> owner, String name, Object[] args, boolean isStatic) {
        StringBuilder key = new StringBuilder(owner.getName()).append(isStatic ? '#' : '.').append(name);
        for (Object arg : args) {
            key.append(',').append(arg == null ? "null" : arg.getClass().getName());
        }
        return CACHE.computeIfAbsent(key.toString(), k -> {
            List<Method> matches = new ArrayList<>();
            for (Method m : owner.getMethods()) {
                if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic && m.getParameterCount() == args.length && accepts(m.getParameterTypes(), args)) {
                    matches.add(m);
                }
            }
            if (matches.size() != 1) {
                throw new IllegalArgumentException(matches.size() + " methods " + owner.getName() + "." + name + " fit " + k);
            }
            return matches.get(0);
        });
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            Object arg = args[i];
            if (arg == null) {
                if (type.isPrimitive()) {
                    return false;
                }
            } else if (!box(type).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        return Character.class;
    }
}

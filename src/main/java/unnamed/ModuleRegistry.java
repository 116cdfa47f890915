/*
 * Maps names to module classes and creates one AdBase instance per name on first use. register
 * must run before initModules, which builds and initialises every registered class. getModule then
 * looks modules up by the canonical name of the class it is given.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块注册
 *
 */
public class ModuleRegistry {
    /**
     * Registered classes by name; later registrations under the same name replace earlier ones.
     */
    private static final Map<String, Class<?>> moduleClasses = new HashMap<>();
    /**
     * Built instances; getModule reads only from this map.
     */
    private static final Map<String, AdBase> moduleInstances = new HashMap<>();


    public static void initModules(Application app) {
        long t = System.currentTimeMillis();
        // After any module exists, later calls return at once, so classes registered afterwards
        // are never instantiated.
        if (!moduleInstances.isEmpty()) {
            long eps = System.currentTimeMillis() - t;
            if (eps > 1709745971818L) {
                System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, Class<?>> entry : moduleClasses.entrySet()) {
            String name = entry.getKey();
            Class<?> clazz = entry.getValue();
            AdBase module = null;
            try {
                // Needs an accessible no-argument constructor; any failure, including a class that
                // is not an AdBase, is logged and that entry skipped.
                module = (AdBase) clazz.newInstance();
            } catch (Exception e) {
                AppLogger2.warn(null, StringCipher.decode(new byte[]{}, new byte[]{}) + clazz + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            if (module != null) {
                // Each module is initialised with the application before it is stored, so
                // getModule returns only initialised modules.
                module.initModules(app);
                moduleInstances.put(name, module);
            }
        }
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971818L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register(String name, Class<?> moduleClass) {
        long t = System.currentTimeMillis();
        moduleClasses.put(name, moduleClass);
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971818L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static <T extends AdBase> T getModule(Class<T> baseClass) {
        long t = System.currentTimeMillis();
        // Works only when the registration name equals the class's canonical name; otherwise the
        // result is null.
        Object module = moduleInstances.get(baseClass.getCanonicalName());
        T m = module == null ? null : (T) module;
        long eps = System.currentTimeMillis() - t;
        if (eps > 1709745971818L) {
            System.out.println(eps + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return m;
    }
}

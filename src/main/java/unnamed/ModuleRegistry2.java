/*
 * Keeps a registry of AppEnvironment modules, keyed by the canonical name of an interface or
 * class. When the class is first loaded, the static block tries to instantiate an implementation
 * for each of eight keys. getModule looks a module up by its Class, and initAll calls init on each
 * module that was found. Keys whose implementation could not be loaded are simply absent, so
 * getModule returns null for them.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry2 {

    /**
     * Hashtable locks per call and rejects null keys and values, which is why registerModule puts
     * a module only when it is non-null.
     */
    private static final Map<String, AppEnvironment> modules = new Hashtable<>();

    static {
        // Each call pairs a key with a decoded implementation class name; a failed pairing does
        // not stop the later registrations.
        registerModule(
                AppInfo.class.getCanonicalName(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        registerModule(
                ContentLauncher2.class.getCanonicalName(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        registerModule(
                IXiaomanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        registerModule(
                ContentLoaderFactory.class.getCanonicalName(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        registerModule(
                ContentAd.class.getCanonicalName(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        registerModule(
                ContentLauncher.class.getCanonicalName(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        registerModule(
                ContentHandler.class.getCanonicalName(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        registerModule(
                IJuXiangWanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
    }

    /**
     * 获取模块
     *
     * @param cls 模块的Class类
     * @param <T> 模块类型
     * @return 返回该模块类型实例
     */
    @SuppressWarnings("unchecked")
    public static <T extends AppEnvironment> T getModule(Class<T> cls) {
        long start = System.currentTimeMillis();
        // The unchecked cast assumes the module stored under this name implements T. A mismatch
        // surfaces as a ClassCastException where the caller uses the result. An unregistered key
        // yields null.
        T module = (T) modules.get(cls.getCanonicalName());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745976689L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return module;
    }

    /**
     * 初始化所有已注册的模块
     *
     * @param application     应用Application对象实例
     * @param initConfig      初始化配置参数
     */
    public static void initAll(Application application, Options initConfig) {
        long start = System.currentTimeMillis();
        // Modules are visited in Hashtable order, not registration order, so no init may rely on
        // another module having run first.
        for (Map.Entry<String, AppEnvironment> entry : modules.entrySet()) {
            AppEnvironment module = entry.getValue();
            if (module != null) {
                module.init(application, initConfig);
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745976689L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 注册模块
     *
     * @param key             保存在modules时使用的键名称
     * @param interfaceImplFQCN 模块的实现类类名
     */
    private static void registerModule(String key, String interfaceImplFQCN) {
        long start = System.currentTimeMillis();
        AppEnvironment module = null;
        try {
            // First attempt: load the named class, create it with its public no-argument
            // constructor, then cast it to AppEnvironment.
            Class<?> moduleClass = Class.forName(interfaceImplFQCN);
            module = (AppEnvironment) moduleClass.newInstance();
        } catch (Exception e) {
            try {
                Class<?> moduleClass = Class.forName(key + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                module = (AppEnvironment) moduleClass.newInstance();
            } catch (Exception e1) {
                // ignored
            }
        }

        // module stays null when both attempts fail, and the key is then left out; no error is
        // reported.
        if (module != null) {
            modules.put(key, module);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745976689L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}

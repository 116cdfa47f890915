/*
 * Publishes configuration values as static final fields that are filled once, in declaration
 * order, when the class is first initialized. The first nine strings come from
 * StringDecoder.decode, and every later field except PRD_ID is copied from the object that
 * AppHolder.getInstance().getConfig() returns at that moment. Because the initializers are method
 * calls, the fields are not compile-time constants: other classes read them at run time, and the
 * first such read triggers initialization. The configuration therefore has to be ready before any
 * field of this class is touched, since changes made to it afterwards are never seen here.
 */
package unnamed;

public class AppConstants6 {

    /**
     * These nine values depend only on StringDecoder and not on AppHolder, and as the first
     * initializers they are computed before the configuration is consulted.
     */
    public static final String configString01 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configString02 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString07 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configString08 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configString09 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * From here on each field calls AppHolder.getInstance().getConfig() anew, so all values come
     * from one configuration object only if it is not replaced while this class initializes. If
     * that chain throws, or the getter is called on a null configuration, class initialization
     * fails with ExceptionInInitializerError and later uses of the class raise
     * NoClassDefFoundError.
     */
    public static final int configInt01 = AppHolder.getInstance().getConfig().getConfigInt01();
    public static final String configString10 = AppHolder.getInstance().getConfig().getConfigString10();
    public static final String configString11 = AppHolder.getInstance().getConfig().getConfigString11();
    public static final String configString12 = AppHolder.getInstance().getConfig().getConfigString12();
    public static final String configString13 = AppHolder.getInstance().getConfig().getConfigString13();
    public static final String configString14 = AppHolder.getInstance().getConfig().getConfigString14();
    public static final String configString15 = AppHolder.getInstance().getConfig().getConfigString15();
    public static final String configString16 = AppHolder.getInstance().getConfig().getConfigString16();
    public static final String configString17 = AppHolder.getInstance().getConfig().getConfigString17();
    public static final String configString18 = AppHolder.getInstance().getConfig().getConfigString18();
    public static final String configString19 = AppHolder.getInstance().getConfig().getConfigString19();
    public static final String configString20 = AppHolder.getInstance().getConfig().getConfigString20();
    public static final String configString21 = AppHolder.getInstance().getConfig().getConfigString21();
    public static final String configString22 = AppHolder.getInstance().getConfig().getConfigString22();
    public static final String configString23 = AppHolder.getInstance().getConfig().getConfigString23();
    public static final String configString24 = AppHolder.getInstance().getConfig().getConfigString24();
    public static final String configString25 = AppHolder.getInstance().getConfig().getConfigString25();
    public static final String configString26 = AppHolder.getInstance().getConfig().getConfigString26();
    public static final String configString27 = AppHolder.getInstance().getConfig().getConfigString27();
    public static final String configString28 = AppHolder.getInstance().getConfig().getConfigString28();
    public static final String configString29 = AppHolder.getInstance().getConfig().getConfigString29();
    public static final String configString30 = AppHolder.getInstance().getConfig().getConfigString30();
    public static final String configString31 = AppHolder.getInstance().getConfig().getConfigString31();
    public static final String configString32 = AppHolder.getInstance().getConfig().getConfigString32();
    public static final String configString33 = AppHolder.getInstance().getConfig().getConfigString33();
    public static final String configString34 = AppHolder.getInstance().getConfig().getConfigString34();
    public static final String configString35 = AppHolder.getInstance().getConfig().getConfigString35();
    /**
     * Like configInt01 to configInt03, this holds a copy of the value taken at initialization, so
     * it cannot follow later changes to the configuration.
     */
    public static final long configLong01 = AppHolder.getInstance().getConfig().getConfigLong01();
    public static final String configString36 = AppHolder.getInstance().getConfig().getConfigString36();
    public static final String configString37 = AppHolder.getInstance().getConfig().getConfigString37();
    public static final String configString38 = AppHolder.getInstance().getConfig().getConfigString38();
    public static final String configString39 = AppHolder.getInstance().getConfig().getConfigString39();
    public static final String configString40 = AppHolder.getInstance().getConfig().getConfigString40();
    public static final String configString41 = AppHolder.getInstance().getConfig().getConfigString41();
    public static final String configString42 = AppHolder.getInstance().getConfig().getConfigString42();
    public static final int configInt02 = AppHolder.getInstance().getConfig().getConfigInt02();
    public static final String configString43 = AppHolder.getInstance().getConfig().getConfigString43();
    public static final String configString44 = AppHolder.getInstance().getConfig().getConfigString44();
    public static final String configString45 = AppHolder.getInstance().getConfig().getConfigString45();
    public static final String configString46 = AppHolder.getInstance().getConfig().getConfigString46();
    public static final String configString47 = AppHolder.getInstance().getConfig().getConfigString47();
    public static final String configString48 = AppHolder.getInstance().getConfig().getConfigString48();
    public static final String configString49 = AppHolder.getInstance().getConfig().getConfigString49();
    public static final String configString50 = AppHolder.getInstance().getConfig().getConfigString50();
    public static final String configString51 = AppHolder.getInstance().getConfig().getConfigString51();
    public static final String configString52 = AppHolder.getInstance().getConfig().getConfigString52();
    public static final String configString53 = AppHolder.getInstance().getConfig().getConfigString53();
    public static final String configString54 = AppHolder.getInstance().getConfig().getConfigString54();
    public static final String configString55 = AppHolder.getInstance().getConfig().getConfigString55();
    public static final String configString56 = AppHolder.getInstance().getConfig().getConfigString56();
    public static final String configString57 = AppHolder.getInstance().getConfig().getConfigString57();
    public static final String configString58 = AppHolder.getInstance().getConfig().getConfigString58();
    public static final String configString59 = AppHolder.getInstance().getConfig().getConfigString59();
    public static final String configString60 = AppHolder.getInstance().getConfig().getConfigString60();
    public static final String configString61 = AppHolder.getInstance().getConfig().getConfigString61();
    public static final String configString62 = AppHolder.getInstance().getConfig().getConfigString62();
    public static final String configString63 = AppHolder.getInstance().getConfig().getConfigString63();
    public static final String configString64 = AppHolder.getInstance().getConfig().getConfigString64();
    public static final String configString65 = AppHolder.getInstance().getConfig().getConfigString65();
    public static final int configInt03 = AppHolder.getInstance().getConfig().getConfigInt03();
    public static final String configString66 = AppHolder.getInstance().getConfig().getConfigString66();
    public static final String PRODUCT_ID = AppHolder.getInstance().getConfig().getProductId();
    /**
     * Assigned from PRODUCT_ID rather than from the configuration, so it must stay declared after
     * PRODUCT_ID; moved above it, the simple-name reference would be an illegal forward reference
     * and fail to compile.
     */
    public static final String PRD_ID = PRODUCT_ID;
    public static final String APP_NAME = AppHolder.getInstance().getConfig().getAppName();
    public static final String VERSION_NAME = AppHolder.getInstance().getConfig().getVersionName();
    public static final String RELEASE_ENV = AppHolder.getInstance().getConfig().getReleaseEnv();

    /**
     * 扩展配置常量
     */
    public static class ExtraConstants {
        /**
         * The nested class is initialized on its own, at the first read of one of its fields, so
         * these two values may be taken from the configuration later than the outer constants;
         * touching AppConstants6 does not read them, and reading them does not initialize
         * AppConstants6.
         */
        public static final String extraValue = AppHolder.getInstance().getConfig().getExtraValue();
        public static final int extraCount = AppHolder.getInstance().getConfig().getExtraCount();
    }
}

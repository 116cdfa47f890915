package unnamed;

/** The tag that the analytics tracker adds to its reports: the app's package name. */
public class LogTagProvider {

    public static String getTag() {
        return AppSystemUtils.getApplication() == null ? "" : AppSystemUtils.getApplication().getPackageName();
    }
}

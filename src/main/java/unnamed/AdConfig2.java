package unnamed;

/**
 * How an ad platform's adapter joins the SDK: its name, the classes that start the platform and make its
 * loaders, and the platform version it targets. {@link SourceManager} keeps them by name.
 */
public class AdConfig2 {

    public String name;
    public String alias;
    public int code;
    public Class<?> adapterClass;
    public Class<?> factoryClass;
    public int targetCode;
    public String targetName;
}

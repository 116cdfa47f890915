package unnamed;

/**
 * Makes the loading channel for an ad type, as wide as the type's priority allows.
 */
public interface AdLoaderApi {

    Channel createLoader(String type);

    int getPriority(String type);
}

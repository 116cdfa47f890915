package unnamed;

/**
 * Makes the loading channel for an ad type.
 */
public interface AdLoaderApi {

    Channel createLoader(String type);
}

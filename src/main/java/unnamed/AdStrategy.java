package unnamed;

/**
 * A pool of loaded ads whose entries other pools can take over ({@link LoaderStore}).
 */
public interface AdStrategy extends LoaderStore {
}

/*
 * Builds a new ResourceLoader for the given scene string on each call. Nothing is cached, so two
 * calls with the same scene give two separate loaders.
 */
package unnamed;

public final class ModelFactory {

    public static ResourceLoader create(String scene) {
        long start = System.currentTimeMillis();
        ResourceLoader model = new ResourceLoader(scene);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709745976699L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return model;
    }
}

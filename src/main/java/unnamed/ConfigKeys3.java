/*
 * Eight string constants, each produced by StringDecoder.decode once, when the interface is first
 * initialized; interface fields are implicitly public, static and final, so the values never
 * change afterwards.
 */
package unnamed;

public interface ConfigKeys3 {
    String configKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String configKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String configKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String configKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String configKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String configKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String configKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String configKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

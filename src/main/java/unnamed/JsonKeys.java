/*
 * Holds fourteen string constants, each decoded once when the interface is first initialised. Any
 * class that references or implements the interface shares these values as JSON keys.
 */
package unnamed;

/**
 * JSON keys
 *
 */
public interface JsonKeys {
    String keyOne = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyTwo = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyThree = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyFour = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyFive = StringCipher.decode(new byte[]{}, new byte[]{});
    String keySix = StringCipher.decode(new byte[]{}, new byte[]{});
    String keySeven = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyEight = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyNine = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyTen = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyEleven = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyTwelve = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyThirteen = StringCipher.decode(new byte[]{}, new byte[]{});
    String keyFourteen = StringCipher.decode(new byte[]{}, new byte[]{});

}

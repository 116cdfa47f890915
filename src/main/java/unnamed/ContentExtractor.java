/*
 * Returns the text after a start marker, ending at an end marker found past it, else at the end of
 * the input, or null when there is no start marker.
 */
package unnamed;

public class ContentExtractor {

    public static String extractBetweenMarkers(String input) {
        int markerIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (markerIndex != -1) {
            int endIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIndex != -1) {
                // content starts right after the 6-character start marker
                int valueStart = markerIndex + 6;
                if (valueStart < endIndex) {
                    return input.substring(valueStart, endIndex);
                } else {
                    // When the first end marker lies at or before the value start, the last
                    // occurrence is tried instead.
                    endIndex = input.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (endIndex != -1 && valueStart < endIndex) {
                        return input.substring(valueStart, endIndex);
                    }
                }
            }
            // Reached when no usable end marker exists, so everything after the start marker is
            // returned.
            return input.substring(markerIndex + 6);
        }
        return null;
    }
}

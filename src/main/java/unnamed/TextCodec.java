package unnamed;

/** The code's hidden-string helper: it hands back the text it is given, as it stands. */
public final class TextCodec {

    private TextCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}

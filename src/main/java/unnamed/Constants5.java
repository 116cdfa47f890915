/*
 * Groups text values into three nested interfaces and small integer codes into a fourth. Every
 * text field gets its value from a StringDecoder.decode call when its interface is initialized, so
 * those fields are runtime values, not compile-time constants.
 */
package unnamed;

public interface Constants5 {
    /**
     * Twenty-five text values; reading any one of them initializes this interface, which runs all
     * twenty-five decode calls at once.
     */
    interface TextValuesA {
        String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Ten text values, all computed together on first access like the other text groups.
     */
    interface TextValuesB {
        String textB01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Because these are not compile-time constants, they cannot be used as switch case labels, and
     * callers read them at runtime instead of having them inlined.
     */
    interface TextValuesC {
        String textC01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textC02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textC03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These ints are compile-time constants, so unlike the text fields they are inlined into the
     * classes that use them; changing a value means recompiling those classes.
     */
    interface IntValues {
        /**
         * The values run from 1 to 4, each matching the digit in its name.
         */
        int value1 = 1;
        int value2 = 2;
        int value3 = 3;
        int value4 = 4;
    }
}

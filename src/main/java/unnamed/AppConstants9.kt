/*
 * Holds string constants, each computed once during class initialization by passing two byte
 * arrays to StringDecoder.decode, plus two integer flags. The top-level field lives in
 * AppConstants9's companion, the thirty-one numbered fields in the nested Strings companion, and
 * the flags in the nested Flags companion. Each group is therefore initialized separately, on its
 * own first use. Because of @JvmField, Java callers read every string as a plain static field with
 * no getter.
 */
package unnamed

/**
 * Only a namespace with no instance state. Its nested classes are not inner, so they hold no
 * reference to it, and loading them does not initialize it.
 */
class AppConstants9 {

    /**
     * Companion properties are stored as static fields of AppConstants9 itself, so the decode call
     * below runs when the JVM first initializes AppConstants9.
     */
    companion object {
        /**
         * If decode throws here, class initialization fails with ExceptionInInitializerError.
         * Every later access to the class then fails with NoClassDefFoundError rather than
         * retrying.
         */
        @JvmField
        val decodedText = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    class Strings {
        /**
         * All thirty-one fields below are computed in declaration order in one static initializer.
         * This happens the first time any of them is read, so reading decodedText01 also pays for
         * decodedText31.
         */
        companion object {
            /**
             * Each field passes its own pair of arrays to decode, and being a val it never changes
             * after initialization.
             */
            @JvmField
            val decodedText01 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText02 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText03 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText04 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText05 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText06 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText07 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText08 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText09 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText10 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText11 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText12 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText13 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText14 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText15 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText16 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText17 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText18 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText19 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText20 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText21 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText22 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText23 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText24 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText25 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText26 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText27 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText28 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText29 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText30 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val decodedText31 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }
    }

    class Flags {
        companion object {
            /**
             * As const val, the compiler copies this value into every call site, so changing it
             * means recompiling the code that uses it.
             */
            const val flagOne = 1
            /**
             * The values 1 and 2 share no set bit, so or-ing them gives 3 and each can still be
             * tested on its own with and.
             */
            const val flagTwo = 2
        }
    }
}

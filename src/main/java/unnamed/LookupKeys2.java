/*
 * Groups string constants into nested interfaces, two levels deep. Interface fields are implicitly
 * public, static and final, so each key is decoded once, when its interface is initialized.
 */
package unnamed;

public interface LookupKeys2 {

    public interface FirstKeys {

        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});


        public interface InnerKeys {
            final String key = StringDecoder.decode(new byte[]{}, new byte[]{});


        }

    }

    public interface SecondKeys {
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});


        public interface DeepKeys {
            final String key = StringDecoder.decode(new byte[]{}, new byte[]{});


        }

    }
}

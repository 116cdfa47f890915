/*
 * Answers environment questions from the app's configuration and its distribution channel.
 * isDevEnvironment asks ComponentManager's config service first and falls back to comparing the
 * channel of the current application, read through ChannelUtil, with four decoded names.
 * isUnlistedSource checks the constant AppConstants6.configString42 against a channel list.
 * getCandidateNames returns a list of four decoded names. The methods are static and share no
 * state, so they can be called in any order.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnvironmentCheck {
    // A configured override wins; otherwise the app channel decides.
    public static boolean isDevEnvironment() {
        // A null override means no value is configured; any non-null value ends the method before
        // the channel is read.
        Boolean override = ComponentManager.Companion.getInstance().getConfigService().getDevEnvironmentOverride();
        if (override != null) {
            return override;
        }

        String channel = ChannelUtil.getChannel(AppSystemUtils.getApplication());
        // The channel is passed as the argument to equals, so a null channel compares as false
        // instead of throwing. The four checks are independent, and the first match returns true.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    // False when the channel is one of the listed ones, true otherwise.
    public static boolean isUnlistedSource() {
        String channel = AppConstants6.configString42;

        String[] channelConfig = new String[]{};
        List<String> channelList = Arrays.asList(channelConfig);
        // Returns false on the first entry equal to the channel; it reaches true only after every
        // entry has been compared.
        for (String content : channelList) {
            if (channel.equals(content)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});

                return false;
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});

        return true;
    }

    /**
     * Builds a new mutable ArrayList on each call, so a caller can change its copy without
     * affecting other callers.
     */
    public static List<String> getCandidateNames() {
        List<String> list = new ArrayList();
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return list;
    }
}

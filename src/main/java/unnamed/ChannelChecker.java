/*
 * Decides which distribution channel the running app belongs to and whether channel-gated features
 * apply. Most checks read the channel from ChannelUtil.getChannel and compare it with strings
 * built by StringDecoder.decode, either as single constants, fixed groups A to E, or the
 * knownChannelList. A second family (getChannel, getDefaultChannel, hasPlatformFlag) ignores
 * ChannelUtil and instead branches on the build constant AppConstants6.configString42.
 * matchesDeviceProfile combines both families with a settings flag and the device manufacturer.
 * All members are static, and the only shared state is the list and three channel constants fixed
 * at class initialization.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static checks; every method can be called at any time after class loading
 * and none of them writes to the fields.
 */
public class ChannelChecker {
    /**
     * Membership set for isKnownChannel; it is filled once in the static block and only read
     * afterwards, so entries stay in insertion order and duplicates would not change any contains
     * result.
     */
    private static final List<String> knownChannelList = new ArrayList<>();

    /**
     * Decoded once during class initialization; isPrimaryChannel compares against it and
     * getKnownChannels always puts it second in its result.
     */
    public static final String primaryChannel =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    /**
     * Decoded once at class initialization and compared by isSecondaryChannel.
     */
    public static final String secondaryChannel =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    /**
     * Decoded once at class initialization and compared by isTertiaryChannel.
     */
    public static final String tertiaryChannel =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    // 初始化已知渠道列表
    static {
        // Java runs static initializers in textual order, so knownChannelList already holds its
        // empty ArrayList here; the twelve adds run once, before any static method can be called.
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannelList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True when the ChannelUtil channel equals any of eight decoded names; the names are decoded
     * again on every call and the || chain stops at the first match.
     */
    public static boolean isChannelGroupA(Context context) {
        // The value is used as the receiver of equals below, so a null channel would throw
        // NullPointerException rather than return false.
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String str = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * The constant is the receiver of equals, so a null channel from ChannelUtil yields false here
     * instead of an exception.
     */
    public static boolean isTertiaryChannel(Context context) {
        return tertiaryChannel.equals(ChannelUtil.getChannel(context));
    }

    /**
     * Unlike isTertiaryChannel, the looked-up channel is the receiver, so a null channel would
     * throw NullPointerException.
     */
    public static boolean isPrimaryChannel(Context context) {
        return ChannelUtil.getChannel(context).equals(primaryChannel);
    }

    /**
     * Same pattern as isChannelGroupA with its own eight decoded names: one channel lookup, then a
     * short-circuit || over the comparisons.
     */
    public static boolean isChannelGroupB(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String str = StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                    channel;
            return true;
        }
        return false;
    }

    /**
     * Group C check: one channel lookup, then a short-circuit match against eight decoded names,
     * returning true on the first hit.
     */
    public static boolean isChannelGroupC(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{
        }, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String str = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * The context argument is never read; the result depends only on the build constant, so it
     * differs from ChannelUtil.getChannel and stays the same for a given build.
     */
    public static String getChannel(Context context) {
        // Each branch below calls equals on the decoded string, so a null configString42 matches
        // no branch and falls through to the final default.
        final String channelValue = AppConstants6.configString42;
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]
                {}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // Reached when configString42 equals none of the seven decoded keys; the if-else chain
        // tests the keys in order, so the first equal key wins.
        return StringDecoder.decode(new byte[]{}, new byte[]
                {});
    }

    /**
     * Checks the list first, then groups B, D, A, C and E in that order, returning at the first
     * true; each step performs its own ChannelUtil lookup, so a miss costs up to six lookups.
     */
    public static boolean isKnownChannel(Context context) {
        // Exact, case-sensitive String.equals matching through List.contains.
        if (knownChannelList.contains(ChannelUtil.getChannel(context))) {
            return true;
        }
        if (isChannelGroupB(context)) {
            return true;
        }
        if (isChannelGroupD(context)) {
            return true;
        }
        if (isChannelGroupA(context)) {
            return true;
        }
        if (isChannelGroupC(context)) {
            return true;
        }
        if (isChannelGroupE(context)) {
            return true;
        }

        return false;
    }

    /**
     * Requires all four conditions together: build constant in the platform set, the settings
     * flag, a group D channel, and a matching manufacturer.
     */
    public static boolean matchesDeviceProfile(Context context) {
        // Read once into a local, so both the string below and the return use the same snapshot of
        // the flag.
        boolean isFlagSet = AppSettings.getInstance().isFlagSet();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                hasPlatformFlag() + StringDecoder.decode(new byte[]{
        }, new byte[]{}) + isFlagSet +
                StringDecoder.decode(new byte[]{}, new byte[]{
                }) + isChannelGroupD(context) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) +
                isVendorDevice();
        // The predicates are called a second time here and && short-circuits; for example, if
        // hasPlatformFlag() is false, isChannelGroupD and isVendorDevice are not called again and
        // the result is false.
        return hasPlatformFlag() && isFlagSet && isChannelGroupD(context) && isVendorDevice();
    }

    /**
     * Null-tolerant comparison, because the constant is the receiver of equals.
     */
    public static boolean isSecondaryChannel(Context context) {
        return secondaryChannel.equals(ChannelUtil.getChannel(context));
    }

    /**
     * Does not look at the channel at all; it reports the config service's video-module switch
     * taken from the ComponentManager singleton.
     */
    public static boolean isComponentEnabled() {
        return ComponentManager.Companion.getInstance().getConfigService().isVideoModuleEnabled();
    }

    /**
     * Group D is the only group also required by matchesDeviceProfile; the method does one lookup
     * and stops at the first of eight matching names.
     */
    public static boolean isChannelGroupD(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{
        }, new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) ||
                channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
        ) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]
                    {}) + channel;
            return true;
        }
        return false;
    }

    /**
     * Group E check, the last group tried by isKnownChannel; same short-circuit comparison over
     * eight decoded names.
     */
    public static boolean isChannelGroupE(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{
        }, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})))
        {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]
                    {}) + channel;
            return true;
        }
        return false;
    }

    /**
     * Takes no context and branches on configString42 through seven keys and a fallback, in the
     * same shape as getChannel; a null constant falls through to the fallback because equals is
     * called on the decoded keys.
     */
    public static String getDefaultChannel() {
        final String channelValue =
                AppConstants6.configString42;
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Exact, case-sensitive comparison with Build.MANUFACTURER, so a manufacturer string that
     * differs only in letter case does not match.
     */
    public static boolean isVendorDevice() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * Builds a new mutable list on every call with exactly two entries: the build-constant channel
     * of the application, then primaryChannel. When the two values are equal, the list holds that
     * string twice.
     */
    public static List<String> getKnownChannels() {
        List<String> channels = new ArrayList<>();
        channels.add(getChannel(AppSystemUtils.getApplication()));
        channels.add(primaryChannel);
        return channels;
    }

    /**
     * True when configString42 equals any of four decoded keys; the branches only select the same
     * true result, and a null constant gives false because the decoded keys are the receivers of
     * equals.
     */
    public static boolean hasPlatformFlag() {
        final String channelValue =
                AppConstants6.configString42;
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channelValue)) {
            return true;
        }
        return false;
    }
}

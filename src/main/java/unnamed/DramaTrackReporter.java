/*
 * Builds analytics property sets for drama screens and submits each one through the SensorsDataAPI
 * singleton. Every public track method calls buildModuleEventJson with a fixed integer activity
 * state, adds its own extra properties, and hands the object to sendToSensors.
 * buildModuleEventJson starts from buildDramaProperties, which reads the drama plus values cached
 * in the DataCenter singleton, so each event carries the drama and user fields alongside the
 * module fields. A JSONException raised while filling the object is caught inside the public
 * method, so that event is not sent and the caller sees no error. TrackData and ExtendedTrackData
 * bundle the arguments for the two object-based entry points.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短剧相关事件埋点汇总
 */
public class DramaTrackReporter {

    /**
     * Sends activity state 1 with no search keywords: the null reaches JSONObject.put, which
     * stores no mapping for a null value, so the keyword property is absent from this event.
     */
    public static void trackModuleSimple(DramaInfo dramaItem, String moduleName, int moduleOrder) {
        try {
            JSONObject params = buildModuleEventJson(1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, null, dramaItem);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 3, with the same base fields as the simple variant plus whatever
     * searchKeywords the caller supplies.
     */
    public static void trackModuleEntry(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject params = buildModuleEventJson(3,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);

            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 4, the only event that carries a duration.
     */
    public static void trackModuleViewTime(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords, long viewTime) {
        try {
            JSONObject params = buildModuleEventJson(4,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            // viewTime is stored exactly as passed, as a long; no unit conversion happens here, so
            // callers must agree on the unit among themselves.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewTime);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }
    
    /**
     * Activity state 51 with both popup name and button; the five-argument trackModulePopup
     * overload below uses state 50 instead, so the two overloads are not interchangeable.
     */
    public static void trackModulePopup(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        try {
            JSONObject params = buildModuleEventJson(51,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 52 with a caller-supplied quit state string.
     */
    public static void trackModuleQuit(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        try {
            JSONObject params = buildModuleEventJson(52,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 50 with the popup name and an ecpm value kept as a string, not parsed to a
     * number.
     */
    public static void trackModulePopupEcpmEvent(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String ecpm) {
        try {
            JSONObject params = buildModuleEventJson(50,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 53 with only the shared module and drama fields.
     */
    public static void trackModuleVisit(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject params = buildModuleEventJson(53,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 8; apart from the state value it builds the same properties as
     * trackModuleVisit.
     */
    public static void trackModuleAction8(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject params = buildModuleEventJson(8,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);

            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 54, no extra properties beyond the shared set.
     */
    public static void trackModuleEvent54(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject params = buildModuleEventJson(54,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);

            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 5 plus dramaItem.finishedNum. Unlike the other methods, dramaItem must be
     * non-null here: the field is read directly, and the resulting NullPointerException is not
     * caught because only JSONException is handled.
     */
    public static void trackModuleWithFlag(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject params = buildModuleEventJson(5,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.finishedNum);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 2 with null search keywords, so like trackModuleSimple it omits the keyword
     * property.
     */
    public static void trackModuleOpen(DramaInfo dramaItem, String moduleName, int moduleOrder) {
        try {
            JSONObject params = buildModuleEventJson(2,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, null, dramaItem);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 9 with a numeric ecpm. JSONObject.put rejects NaN and infinite doubles with a
     * JSONException, so such a value drops the whole event.
     */
    public static void trackAdEcpm(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords, double adEcpmNumber) {
        try {
            JSONObject params = buildModuleEventJson(9,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adEcpmNumber);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 7; the price is stored before the floating red packet type, both as strings.
     */
    public static void trackRedpacketFloating(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        try {
            JSONObject params = buildModuleEventJson(7, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 6. Each award field uses -1 to mean absent and is added only when it differs.
     * For example awardMovieTicket 3, awardBalance -1.0 and awardExp 20 add the ticket and exp
     * properties and skip the balance. A null bean sends only the shared fields.
     */
    public static void trackMovieTicketBalance(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords, UserProfile3 movieTicketBalanceBean) {
        try {
            JSONObject params = buildModuleEventJson(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            if (movieTicketBalanceBean != null) {
                if (movieTicketBalanceBean.awardMovieTicket != -1) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardMovieTicket);
                }
                if (movieTicketBalanceBean.awardBalance != -1.0d) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardBalance);
                }
                if (movieTicketBalanceBean.awardExp != -1L) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardExp);
                }
            }
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 56, shared fields only; states 57 to 59 below follow the same shape.
     */
    public static void trackModuleEvent56(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject params = buildModuleEventJson(56,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);

            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 57, shared fields only.
     */
    public static void trackModuleEvent57(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject params = buildModuleEventJson(57,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);

            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 58, shared fields only.
     */
    public static void trackModuleEvent58(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject params = buildModuleEventJson(58,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);

            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 59, shared fields only.
     */
    public static void trackModuleEvent59(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject params = buildModuleEventJson(59,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);

            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Activity state 51, like the six-argument trackModulePopup, plus an ecpm string stored after
     * the button.
     */
    public static void trackModulePopupEcpm(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton, String ecpm) {
        try {
            JSONObject params = buildModuleEventJson(51,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * This overload sends activity state 50 with only the popup name, matching trackTrackData's
     * state but without the button, flag and count.
     */
    public static void trackModulePopup(DramaInfo dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        try {
            JSONObject params = buildModuleEventJson(50,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Unpacks a TrackData and sends activity state 50; track50Data must be non-null. The popup
     * name is always put, so a null name leaves no mapping. The button is added only when
     * TextUtils.isEmpty is false, so both null and "" omit it. The boolean and the count are
     * always added.
     */
    public static void trackTrackData(TrackData track50Data) {
        try {
            String moduleName = track50Data.moduleName;
            int moduleId = track50Data.moduleOrder;
            String pageTab = track50Data.searchKeywords;
            DramaInfo drama = track50Data.dramaItem;
            String popName = track50Data.popName;
            String popButton = track50Data.popButton;
            boolean enabled = track50Data.enabled;
            int actionCount = track50Data.actionCount;
            JSONObject params = buildModuleEventJson(50,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleId, pageTab, drama);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            if (!TextUtils.isEmpty(popButton)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionCount);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same flow as trackTrackData but with activity state 51, plus extraInfo stored after the
     * popup name; a null extraInfo leaves that key out.
     */
    public static void trackExtendedTrack(ExtendedTrackData track51Data) {
        try {
            String moduleName = track51Data.moduleName;
            int moduleId = track51Data.moduleOrder;
            String pageTab = track51Data.searchKeywords;
            DramaInfo drama = track51Data.dramaItem;
            String popName = track51Data.popName;
            String popButton = track51Data.popButton;
            boolean enabled = track51Data.enabled;
            int actionCount = track51Data.actionCount;
            String status = track51Data.extraInfo;
            JSONObject params = buildModuleEventJson(51,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleId, pageTab, drama);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            if (!TextUtils.isEmpty(popButton)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionCount);
            sendToSensors(params);
        } catch (JSONException ignored) {
        }
    }

    // Drama properties plus the activity state and module fields shared by all events
    private static JSONObject buildModuleEventJson(int activityStateValue,
                                                   String activityState,
                                                   String moduleName,
                                                   int moduleOrder,
                                                   String searchKeywords,
                                                   DramaInfo dramaItem) throws JSONException {
        // The drama and user properties go in first and the module fields are layered on top, so
        // every event shares that base. A null searchKeywords is not stored, because
        // JSONObject.put ignores null values.
        JSONObject params = buildDramaProperties(dramaItem);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
        return params;
    }

    /**
     * Every event goes through this single SensorsDataAPI track call under one event name, with
     * the activity state property distinguishing the kinds.
     */
    private static void sendToSensors(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * A null drama returns an empty object rather than failing, so module-only events can still be
     * sent without drama or user fields.
     */
    private static JSONObject buildDramaProperties(DramaInfo drama) throws JSONException {
        JSONObject propertySet = new JSONObject();
        if (drama == null) return propertySet;
        // The drama id is stored as a string, not a number, so its type stays stable in the
        // reported data.
        propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(drama.getDramaId()));
        propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.getDramaName());
        propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.getEpisodeCount());
        // The title is added only when gzdpDrama is present; otherwise that key is absent.
        if (null != drama.gzdpDrama) {
            propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.gzdpDrama.title);
        }
        propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.getTotalEpisodeCount());
        // Only source types 1 and 2 add a label value; any other dramaSourceType adds nothing.
        if (drama.dramaSourceType == 1) {
            propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (drama.dramaSourceType == 2) {
            propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DataCenter.Companion dataCenterCompanion = DataCenter.Companion;
        // The user-level fields below come from the DataCenter's cached index and are skipped
        // entirely when nothing is cached.
        UserInfo2 info = dataCenterCompanion.getInstance().getCachedDramaIndex();
        if (info != null) {
            int movieTicketBalance = info.currMovieTicket;
            propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalance);
            UserInfo2.BalanceInfo balanceInfo = info.balanceInfo;
            if (balanceInfo != null) {
                double withdrawalAmount = balanceInfo.balance;
                // The balance passes through DecimalMath.formatDecimal before storing, so the
                // stored value is that method's output, not the raw double.
                propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalMath.formatDecimal(withdrawalAmount));
            }
            // The drama and ad counts are added only when the statistics block exists.
            if (info.userStatisticalData != null) {
                propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.userStatisticalData.dramaCount);
                propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.userStatisticalData.adCount);
            }
            propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.userExp);
            propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.userLevel);
            // Finished-episode counts are read from the drama but sit inside the cached-info
            // branch, so they are omitted whenever no index is cached.
            propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.countFinishedEpisodes());
            propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.getMaxFinishedIndex());

            String extSrs = drama.sourceTag;
            // The source tag is added only when non-empty, so both null and "" omit it.
            if (!TextUtils.isEmpty(extSrs)) {
                propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extSrs);
            }
        }

        // The episode index is resolved for this drama and added only when positive; 0 or a
        // negative value leaves the key out.
        int episodeIndex = dataCenterCompanion.getInstance().resolveEpisodeIndex(drama);
        if (episodeIndex > 0) {
            propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), episodeIndex);
        }

        // The cached int from the DataCenter is added only when positive, so 0 leaves the key out.
        int videoProgressMs = dataCenterCompanion.getInstance().readCachedInt();
        if (videoProgressMs > 0) {
            propertySet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), videoProgressMs);
        }
        return propertySet;
    }

    /**
     * Mutable argument bundle for trackTrackData; each field maps to the parameter of the same
     * name in the positional track methods.
     */
    public static class TrackData {
        public DramaInfo dramaItem;
        public String moduleName;
        public int moduleOrder;
        public String searchKeywords;
        public String popName;
        public String popButton;
        public boolean enabled;
        public int actionCount;
    }

    /**
     * Adds extraInfo for trackExtendedTrack. The constructor copies the eight TrackData fields
     * from a non-null source but not extraInfo, which the caller must set afterwards; otherwise it
     * stays null and is omitted from the event.
     */
    public static class ExtendedTrackData extends TrackData{
        public String extraInfo;

        public ExtendedTrackData(TrackData track50Data) {
            this.dramaItem = track50Data.dramaItem;
            this.moduleName = track50Data.moduleName;
            this.moduleOrder = track50Data.moduleOrder;
            this.searchKeywords = track50Data.searchKeywords;
            this.popName = track50Data.popName;
            this.popButton = track50Data.popButton;
            this.enabled = track50Data.enabled;
            this.actionCount = track50Data.actionCount;
        }
    }
}

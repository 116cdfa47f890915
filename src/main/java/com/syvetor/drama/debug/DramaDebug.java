/*
 * Builds an in-app debug panel whose four entries read and write string properties in the shared
 * MediaStoreConfig store: a boolean switch, a floating-window URL, an ecpm value, and a button
 * that uploads the full drama list. Each setting has a private save method, a public setter
 * wrapping it and a public reader, so other code can use the same keys without going through the
 * panel. The upload button shows a static loading dialog and asks the drama service for every
 * drama. It turns the result into a JSON array and posts it through DramaNetModel, dismissing the
 * dialog and showing a toast on either outcome.
 */
package com.syvetor.drama.debug;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallbacks;
import unnamed.AppSystemUtils;
import unnamed.DramaInfo2;
import unnamed.MediaStoreConfig;
import unnamed.StringDecoder;
import unnamed.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DramaDebug {

    /**
     * Shared across clicks of the upload button and exposed through the getter and setter. The
     * network callbacks read this field when they run, so they dismiss whatever dialog it holds at
     * that moment, not necessarily the one their own click showed.
     */
    private static LoadingV2Dialog loadingDialog;
    private static final String encodedConstantA =
            StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String encodedConstantB =
            StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String encodedConstantC =
            StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String encodedConstantD =
            StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Stores the switch as text; setDebugSwitch is fed Boolean.toString output from the panel, so
     * values saved there are "true" or "false".
     */
    private static void saveDebugSwitch(String booleanStr) {

        MediaStoreConfig.getInstance().putProperty(StringDecoder.decode(new byte[] {}, new byte[] {}), booleanStr);
    }

    /**
     * Overwrites the saved URL with any string, empty included; an empty value makes the panel
     * fall back to the home path again.
     */
    private static void saveFloatWindowUrl(String url) {

        MediaStoreConfig.getInstance().putProperty(StringDecoder.decode(new byte[] {}, new byte[] {}), url);
    }

    /**
     * Delegates to the private saver with no validation, so non-numeric text is stored exactly as
     * given.
     */
    public static void setEcpmValue(String ecpmValue) {
        saveEcpmValue(ecpmValue);
    }

    /**
     * Delegates to saveFloatWindowUrl without checking that the text is a URL.
     */
    public static void setFloatWindowUrl(String url) {
        saveFloatWindowUrl(url);
    }

    /**
     * Creates fresh item objects on each call, but their callbacks read and write the stored
     * properties live, so models built at different times still share the same values.
     */
    public static DebugModel buildDebugModel() {
        DebugModelItem testServerSwitch =
                        new DebugModelItemSwitchFac()
                                .create(
                                        new DebugModelItemSwitchFac.DebugModelItemSwitch
                                                .ISettingSwitch() {
                                            @Override
                                            public String showTitle() {
                                                return StringDecoder.decode(new byte[] {}, new byte[] {});
                                            }

                                            @Override
                                            public boolean canClick() {
                                                // The switch reports itself clickable in every case.
                                                return true;
                                            }

                                            @Override
                                            public boolean defaultValue() {
                                                return readDebugSwitch();
                                            }

                                            @Override
                                            public void onChangeValue(
                                                    Context context, boolean isOpen) {
                                                // Boolean.toString yields "true" or "false", which
                                                // readDebugSwitch parses back with
                                                // Boolean.parseBoolean.
                                                setDebugSwitch(Boolean.toString(isOpen));
                                                ToastHelper.show(
                                                        context,
                                                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                                            }
                                        });
        DebugModelItem floatWindowUrl =
                        new DebugModelItemEditFac()
                                .create(
                                        new DebugModelItemEditFac.DebugModelItemEdit
                                                .ISettingEdit() {
                                            @Override
                                            public String showTitle() {
                                                return StringDecoder.decode(new byte[] {}, new byte[] {});
                                            }

                                            @Override
                                            public String defaultValue() {
                                                //处理默认地址是app地址
                                                String url = readFloatWindowUrl();
                                                // Covers both null and empty stored values. The home
                                                // path is only returned for display and not written
                                                // back, so the stored value stays empty until the
                                                // user submits an edit.
                                                if (TextUtils.isEmpty(url)) {
                                                    url = DramaRouterPath.INSTANCE.getHomePath();
                                                }
                                                return url;
                                            }

                                            @Override
                                            public String editDialogTitleShow() {
                                                return StringDecoder.decode(new byte[] {}, new byte[] {});
                                            }

                                            @Override
                                            public String rightButtonShow() {
                                                return StringDecoder.decode(new byte[] {}, new byte[] {});
                                            }

                                            @Override
                                            public boolean onChangeValue(Context context, String text) {
                                                // Saves the text as entered, empty included, and
                                                // returns true after saving in every case.
                                                setFloatWindowUrl(text);
                                                ToastHelper.show(
                                                        context,
                                                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                return true;
                                            }
                                        });

        DebugModelItem updateUrl =
                        new DebugModelItemButtonFac()
                                .create(
                                        new DebugModelItemButtonFac.MISettingButton(
                                                StringDecoder.decode(new byte[] {}, new byte[] {})) {
                                            @Override
                                            public void onClick(Context context) {
                                                // Anything thrown while showing the toast, building
                                                // or showing the dialog, or starting the request
                                                // ends the click in the catch below, with no further
                                                // toast.
                                                try {
                                                    ToastHelper.show(context,
                                                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                    // Reuses the existing dialog only when it was built
                                                    // for this same context. The dialog's context is
                                                    // cast to ContextWrapper and its base compared by
                                                    // identity, so a click from another context builds a
                                                    // new dialog and replaces the shared one.
                                                    if (loadingDialog == null || ((ContextWrapper) loadingDialog.getContext()).getBaseContext() != context) {
                                                        loadingDialog = new LoadingV2Dialog(context);
                                                        // Cancelable, so the user can close it before the
                                                        // request finishes; the callbacks still call dismiss
                                                        // on the shared field afterwards.
                                                        loadingDialog.setCancelable(true);
                                                    }
                                                    loadingDialog.show();
                                                    // requestAllDrama delivers its list through this
                                                    // Function1, so the JSON building and upload happen
                                                    // only after the list arrives.
                                                    ComponentManager.Companion.getInstance().getDramaService()
                                                            .requestAllDrama(context, new Function1<List<? extends DramaInfo2>, Unit>() {
                                                                @Override
                                                                public Unit invoke(List<? extends DramaInfo2> gzdpDramas) {
                                                                    JSONArray array = new JSONArray();
                                                                    Map map = new HashMap<>();
                                                                    // Each drama becomes one JSON object with four keys:
                                                                    // its id, its title, a constant value and its type.
                                                                    for (DramaInfo2 gzdpDrama : gzdpDramas) {
                                                                        JSONObject jsonObject = new JSONObject();
                                                                        // A JSONException is caught per drama. The object is
                                                                        // still appended with whatever keys were put before
                                                                        // the failure, and the loop moves on to the next
                                                                        // drama.
                                                                        try {
                                                                            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), gzdpDrama.dramaId);
                                                                            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), gzdpDrama.title);
                                                                            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                                            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), gzdpDrama.type);
                                                                        } catch (JSONException e) {

                                                                        }
                                                                        int i = 0;
                                                                        if (map.containsKey(gzdpDrama.type)) {
                                                                            i = (Integer) map.get(gzdpDrama.type);
                                                                        }
                                                                        i++;
                                                                        map.put(gzdpDrama.type, i);
                                                                        array.put(jsonObject);
                                                                    }

                                                                    StringDecoder.decode(new byte[] {}, new byte[] {});
                                                                    map.toString();

                                                                    // Posts the whole array in one request. The two
                                                                    // listeners below are the only places the loading
                                                                    // dialog is dismissed, one per outcome, and each is
                                                                    // followed by its own toast.
                                                                    DramaNetModel.Companion.getInstance().postArray(array, new ApiCallbacks.SuccessListener<JSONObject>() {
                                                                        @Override
                                                                        public void onSuccess(JSONObject response) {
                                                                            loadingDialog.dismiss();
                                                                            ToastHelper.show(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                                        }
                                                                    }, new ApiCallbacks.ErrorListener() {
                                                                        @Override
                                                                        public void onError(VolleyError error) {
                                                                            loadingDialog.dismiss();
                                                                            ToastHelper.show(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                                        }
                                                                    });
                                                                    return null;
                                                                }
                                                            });
                                                } catch (Exception e) {

                                                }

                                            }
                                        });
        // Starts from readEcpmValue, whose fallback for an unset key is "".
        DebugModelItem ecpmEdit =
                        new DebugModelItemEditFac()
                                .create(
                                        new DebugModelItemEditFac.DebugModelItemEdit
                                                .ISettingEdit() {
                                            @Override
                                            public String showTitle() {
                                                return StringDecoder.decode(new byte[] {}, new byte[] {});
                                            }

                                            @Override
                                            public String defaultValue() {
                                                return readEcpmValue();
                                            }

                                            @Override
                                            public String editDialogTitleShow() {
                                                return StringDecoder.decode(new byte[] {}, new byte[] {});
                                            }

                                            @Override
                                            public String rightButtonShow() {
                                                return StringDecoder.decode(new byte[] {}, new byte[] {});
                                            }

                                            @Override
                                            public boolean onChangeValue(Context context, String text) {
                                                // Goes through the public setter, the same path
                                                // outside callers use, so the panel and other code
                                                // store under one key.
                                                DramaDebug.setEcpmValue(text);
                                                ToastHelper.show(
                                                        context,
                                                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                                                return true;
                                            }
                                        });

        // The model is created against the application context with a decoded title. The four
        // items are appended in the order: switch, URL edit, upload button, ecpm edit.
        return DebugModel.newDebugModel(
                AppSystemUtils.getApplication(),
                StringDecoder.decode(new byte[] {}, new byte[] {}))
                .appendItem(testServerSwitch)
                .appendItem(floatWindowUrl)
                .appendItem(updateUrl)
                .appendItem(ecpmEdit);
    }

    /**
     * Writes the raw text under its own key; readEcpmValue reads the same key back.
     */
    private static void saveEcpmValue(String ecpmValue) {
        MediaStoreConfig.getInstance().putProperty(StringDecoder.decode(new byte[] {}, new byte[] {}), ecpmValue);
    }

    /**
     * Boolean.parseBoolean returns true only for "true", ignoring case. Any other stored text,
     * empty included, reads as false; when nothing is stored, the result depends on whether the
     * decoded default parses as true.
     */
    public static boolean readDebugSwitch() {

        String value =
                MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
        return Boolean.parseBoolean(value);
    }

    /**
     * Returns null until the upload button has been clicked or setLoadingDialog has been called.
     */
    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Replaces the shared dialog and returns its argument unchanged; passing null clears it, so
     * the next upload click builds a new dialog.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
        DramaDebug.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    /**
     * Passes "" as the fallback for an unset key.
     */
    public static String readEcpmValue() {
        return MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
    }

    /**
     * Accepts any string; readDebugSwitch turns the switch on only for text that
     * Boolean.parseBoolean reads as true.
     */
    public static void setDebugSwitch(String debugSwitch) {
        saveDebugSwitch(debugSwitch);
    }

    /**
     * Passes "" as the fallback; the URL edit item shows the home path whenever this result is
     * empty.
     */
    public static String readFloatWindowUrl() {
        return MediaStoreConfig.getInstance().getProperty(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
    }
}

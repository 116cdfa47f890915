/*
 * Shows a permission statement screen and asks for storage permissions, plus the phone state
 * permission when the device is below Android Q and AppSettings is still in its first-launch
 * state. It then reports the outcome to a static callback. Callers use needRequestPermission to
 * decide, and requestPermission stores the callback and starts this activity. In onCreate, the
 * generated PermissionsDispatcher helper either runs the matching @NeedsPermission method at once,
 * if everything is granted, or asks the system. onRequestPermissionsResult routes the answer to
 * the denied or never-ask-again handler, and a denial time saved in preferences blocks new prompts
 * for one day.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppStartHelper;
import unnamed.AppSettings;
import unnamed.AppSystemUtils;
import com.syvetor.drama.permission.DramaCheckPermissionActivityPermissionsDispatcher;
import unnamed.PreferenceStore;
import permissions.dispatcher.PermissionRequest;
import unnamed.StringDecoder;
import unnamed.UsageReporter;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Shared by all instances and set by requestPermission before the activity starts;
     * allowAndFinish and rejectAndFinish read it. Nothing here clears it, so a later instance
     * reports to the last callback stored, and null means no one is told.
     */
    public static PermissionCallback mDramaPermissionCallback;

    /**
     * True on Android Q or later, or once AppSettings has left its first-launch state; then the
     * phone state permission is left out of both the check and the request. Example: API 28 in the
     * first-launch state gives false, so three permissions are needed.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean needPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                                 !AppSettings.getInstance().isFirstLaunchState();
        if (needPermission) {
            {
                StringDecoder.decode(new byte[0], new byte[0]);
                StringDecoder.decode(new byte[0], new byte[0]);
            }
        }
        return needPermission;
    }

    /**
     * Reads the time stored by saveDenied, defaulting to 0, so with nothing saved the delta is
     * huge and the result is false. Example: a denial 3 hours ago gives 10,800,000 ms, below
     * AlarmManager.INTERVAL_DAY of 86,400,000 ms, so true; after 25 hours it is false again.
     */
    private static boolean hasDenied() {
        long denyMills = PreferenceStore.openSession(AppSystemUtils.getApplication())
                .getLong(StringDecoder.decode(new byte[0], new byte[0]), 0);
        long deltaMills = System.currentTimeMillis() - denyMills;
        return deltaMills < AlarmManager.INTERVAL_DAY;
    }

    /**
     * Stores the current time under the key hasDenied reads, then writes the pending value through
     * applyChanges.
     */
    private static void saveDenied() {
        PreferenceStore preferenceStore = PreferenceStore.openSession(AppSystemUtils.getApplication());
        preferenceStore.putLong(StringDecoder.decode(new byte[0], new byte[0]), System.currentTimeMillis());
        preferenceStore.applyChanges();
    }


    /**
     * PermissionUtils.isGranted is true only if every permission passed is granted, here two.
     */
    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));
    }


    public static boolean hasPhoneStatePermission() {
        boolean granted = PermissionUtils.isGranted(StringDecoder.decode(new byte[0],
                new byte[0]));
        {
            StringDecoder.decode(new byte[0], new byte[0]);
        }
        String message = StringDecoder.decode(new byte[0], new byte[0]) + granted;
        return granted;
    }

    /**
     * Checks two permissions when isNotNeedImeiPermission is true and three otherwise, matching
     * the set that onCreate requests.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[0],
                            new byte[0]),
                    StringDecoder.decode(new byte[0], new byte[0]));
        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * The callback is stored before the start because the activity only reads it when it finishes.
     */
    public static void requestPermission(PermissionCallback callback) {
        mDramaPermissionCallback = callback;
        Intent intent = new Intent(AppSystemUtils.getApplication(), DramaCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * finish runs first, so the usage event and the animation-free close happen before the
     * callback is told.
     */
    public void allowAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onPermissionAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onPermissionRejected();
        }
    }

    /**
     * True only when a permission is still missing and no denial was saved in the last 24 hours; a
     * full grant or a recent denial both give false.
     */
    public static boolean needRequestPermission(Context context) {
        if (!hasPermission(context) && !hasDenied()) {

            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        AppStartHelper.attach(this);
        super.onCreate(bundle);
        // A direct start within a day of a denial ends here without showing the layout, and the
        // callback receives a rejection.
        if (hasDenied()) {
            // (二次弹窗间隔24小时) 被拒后直接结束
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.gz_drama_permission_statement);
        TextView tipsTitle = findViewById(R.id.tv_title);
        tipsTitle.setText(StringDecoder.decode(new byte[0], new byte[0]));
        TextView storgeTips = findViewById(R.id.permission_storage);
        SpannableString storgeSpannableString = new SpannableString(StringDecoder.decode(new byte[0], new byte[0]));
        StyleSpan storgeStyleSpan = new StyleSpan(Typeface.BOLD);
        // Bolds the first 5 characters, so the decoded text must be at least 5 characters long or
        // setSpan throws IndexOutOfBoundsException; the phone state text below needs 8.
        storgeSpannableString.setSpan(storgeStyleSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        storgeTips.setText(storgeSpannableString);
        TextView phoneTips = findViewById(R.id.permission_phonestate);
        SpannableString stateSpannableString = new SpannableString(StringDecoder.decode(new byte[0], new byte[0]));
        StyleSpan stateStyleSpan = new StyleSpan(Typeface.BOLD);
        stateSpannableString.setSpan(stateStyleSpan, 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        phoneTips.setText(stateSpannableString);
        //首次启动且低于Android Q时，才需要读手机状态权限
        if (isNotNeedImeiPermission()) {
            phoneTips.setVisibility(View.GONE);
            // The generated WithPermissionCheck call runs checkStorageNotPhoneStateNeedPermission
            // right away if both storage permissions are granted; otherwise it asks the system,
            // and the answer returns through onRequestPermissionsResult.
            DramaCheckPermissionActivityPermissionsDispatcher.checkStorageNotPhoneStateNeedPermissionWithPermissionCheck(DramaCheckPermissionActivity.this);
            UsageReporter.reportIdleA();
        } else {
            DramaCheckPermissionActivityPermissionsDispatcher.checkStorageNeedPermissionWithPermissionCheck(DramaCheckPermissionActivity.this);
            UsageReporter.reportIdleA();
            UsageReporter.reportIdleE();
        }


    }

    @Override
    public void finish() {
        // Every close, allowed or rejected, reports true here; overridePendingTransition(0, 0)
        // after super.finish removes the exit animation.
        UsageReporter.reportBooleanEvent(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated helper, which calls the @NeedsPermission method when
        // all were granted, the @OnNeverAskAgain method when a permission can no longer be asked
        // for, and the @OnPermissionDenied method otherwise.
        DramaCheckPermissionActivityPermissionsDispatcher.onRequestPermissionsResult(DramaCheckPermissionActivity.this, requestCode, grantResults);

    }

    /**
     * Runs only when all three permissions are granted, so both flags are reported as true without
     * checking.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        UsageReporter.reportStateChangeE(true); //是否获取读写权限
        UsageReporter.reportStateChangeA(true); //是否获取手机状态

        //申请权限后进行的业务逻辑
        allowAndFinish();
    }

    //需要说明权限用途时，直接继续申请
    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // 被拒后，弹窗标志
        saveDenied();

        // Some of the three may still have been granted, so each group is checked and reported as
        // it stands.
        UsageReporter.reportStateChangeE(hasStoragePermission());
        UsageReporter.reportStateChangeA(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Unlike the denied handler, this does not call saveDenied, so the 24-hour gate is not set and
     * needRequestPermission can return true again on the next check.
     */
    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        UsageReporter.reportStateChangeE(hasStoragePermission());
        UsageReporter.reportStateChangeA(hasPhoneStatePermission());
        rejectAndFinish();
    }


    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        UsageReporter.reportStateChangeE(true); //是否获取读写权限
        //申请权限后进行的业务逻辑
        allowAndFinish();
    }

    //需要说明权限用途时，直接继续申请
    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        // 被拒后，弹窗标志
        saveDenied();

        // Reported as false directly, while the three-permission handler checks the current state.
        UsageReporter.reportStateChangeE(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        UsageReporter.reportStateChangeE(false);
        rejectAndFinish();
    }


    /**
     * Receives onPermissionAllowed from allowAndFinish or onPermissionRejected from
     * rejectAndFinish, each after finish has been called.
     */
    public interface PermissionCallback {
        void onPermissionAllowed();

        void onPermissionRejected();
    }

}

/*
 * On Android 10 and later, turns a RecoverableSecurityException into the system consent prompt and
 * runs a follow-up action once the user allows it. The static startIntentSenderForResult parks the
 * exception and the action in static fields and launches this activity. onCreate then consumes the
 * exception and starts its IntentSender. onActivityResult consumes the action and runs it only on
 * RESULT_OK. Because the fields are static, a second call made before the first activity consumes
 * them replaces the earlier pair.
 */
package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 透明页：向用户申请媒体文件的修改授权，用户同意后执行回调
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class SAFTransActivity extends Activity {
    private static final int REQUEST_CODE = 1001;

    private static RecoverableSecurityException pendingException;
    private static Runnable pendingAction;

    public static void startIntentSenderForResult(Context context, RecoverableSecurityException exception, Runnable onGranted) {
        pendingException = exception;
        pendingAction = onGranted;
        Intent intent = new Intent(context, SAFTransActivity.class);
        // NEW_TASK is required when the context is not an Activity, such as an Application or a
        // Service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecoverableSecurityException exception = pendingException;
        // Clearing the field means a later onCreate of this class, such as a recreated instance,
        // finds null and finishes at once.
        pendingException = null;
        if (exception == null) {
            finish();
            return;
        }
        try {
            IntentSender sender = exception.getUserAction().getActionIntent().getIntentSender();
            startIntentSenderForResult(sender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // The action is dropped when the prompt cannot be launched, so it cannot run on some
            // later result.
            pendingAction = null;
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reading and clearing the action first makes it run at most once, and it is discarded on
        // cancel or on any other request code.
        Runnable action = pendingAction;
        pendingAction = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && action != null) {
            action.run();
        }
        finish();
    }
}

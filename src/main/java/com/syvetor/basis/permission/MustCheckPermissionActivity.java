/*
 * Base activity that asks for storage permission as soon as it is created and forwards the
 * system's answer to StoragePermissionHelper. Subclasses override the public hooks. The hooks come
 * in two groups, plain storage and storage without phone state, and each group has granted,
 * rationale, denied and never-ask-again cases. By default the granted hooks do nothing, a
 * rationale proceeds straight to the request, and a denial or a never-ask-again answer finishes
 * the activity.
 */
package com.syvetor.basis.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.PermissionCallback;
import unnamed.StoragePermissionHelper;

/**
 * 进入时必须先取得存储权限的页面；取得权限后回调 {@link #checkStorageNeedPermission()}
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoragePermissionHelper.requestStorage(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first so FragmentActivity can dispatch the result to fragments that made
        // their own request; the helper then gets the request code and grant results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.handleRequestResult(this, requestCode, grantResults);
    }

    /**
     * 已取得存储权限
     */
    public void checkStorageNeedPermission() {
    }

    public void onStorageShowRationale(PermissionCallback callback) {
        // Proceeds without showing any explanation; override this to show one before calling
        // proceed.
        callback.proceed();
    }

    public void onStorageDenied() {
        // Closes the page on denial; a subclass that should stay open must override this.
        finish();
    }

    public void onStorageNeverAskAgain() {
        finish();
    }

    /**
     * 已取得存储权限（不含电话状态）
     */
    public void checkStorageNotPhoneStateNeedPermission() {
    }

    public void onStorageNotPhoneStateShowRationale(PermissionCallback callback) {
        callback.proceed();
    }

    public void onStorageNotPhoneStateDenied() {
        finish();
    }

    public void onStorageNotPhoneStateNeverAskAgain() {
        finish();
    }
}

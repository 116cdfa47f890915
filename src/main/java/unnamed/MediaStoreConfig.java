package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MediaStoreConfig {

    private static volatile MediaStoreConfig instance;
    private static final String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uriKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String propsFilePath;
    private static final android.net.Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final String fileNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + FileNameParts.suffix;
    private static final String storageDir = StorageDirs.baseDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Map<String, String> cache = new HashMap<>();
    private final MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private android.net.Uri cachedUri;

    private MediaStoreConfig() {

    }

    static {
        propsFilePath = StorageDirs.rootPath + File.separator + storageDir + File.separator + fileNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private synchronized String getPropertyFromFile(String key, String def) {
        Properties props = new Properties();
        String ret = def;
        try (FileInputStream inputStream = new FileInputStream(propsFilePath)) {
            props.load(inputStream);
            ret = props.getProperty(key, def);
        } catch (Exception e) {

        }
        return ret;
    }

    private synchronized void putPropertyToFile(String key, String value) {
        if (!DebugConfig.isEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        FileUtils.createOrExistsFile(propsFilePath);
        // 获取Properties对象
        Properties props = new Properties();
        OutputStream fos = null;
        InputStream fis = null;
        try {
            // 加载属性文件
            FileInputStream inputStream = new FileInputStream(propsFilePath);
            fis = inputStream;
            props.load(inputStream);

            FileOutputStream outputStream = new FileOutputStream(propsFilePath);
            fos = outputStream;

            // 修改属性
            props.setProperty(key, value);

            // 将属性保存到文件
            props.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) fis.close();

                if (fos != null) fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(29)
    private synchronized String getPropertyFromUri(String key, String def) {
        createStoreFile();
        if (cache.containsKey(key)) {
            String v = cache.get(key);
            if (v != null) {
                return v;
            }
        }

        String ret = def;
        android.net.Uri uri = queryFirstUri();
        if (uri != null) {
            ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();
            InputStream inputStream = null;
            try {
                inputStream = resolver.openInputStream(uri);
                Properties props = new Properties();
                props.load(inputStream);
                ret = props.getProperty(key, def);
                cache.put(key, ret);
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        return ret;
    }


    private android.net.Uri queryLastUri() {
        ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();

        Cursor cursor = resolver.query(contentUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        android.net.Uri result = null;
        if (cursor != null && cursor.moveToLast()) {
            int idIndex = 0;
            long id = cursor.getLong(idIndex);
            result = ContentUris.withAppendedId(contentUri, id);
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }


    private android.net.Uri queryFirstUri() {
        if (cachedUri != null) {
            return cachedUri;
        }
        String key = mmkv.decodeString(uriKey);
        ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();
        Cursor cursor = resolver.query(contentUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        android.net.Uri result = null;
        if (cursor != null && cursor.moveToFirst()) {
            result = ContentUris.withAppendedId(contentUri, cursor.getLong(0));
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        }

        if (cursor != null) {
            cursor.close();
        }

        if (result != null) {
            cachedUri = result;
        }

        return cachedUri;
    }

    public static MediaStoreConfig getInstance() {
        if (instance == null) {
            synchronized (MediaStoreConfig.class) {
                if (instance == null) {
                    instance = new MediaStoreConfig();
                }
            }
        }
        return instance;
    }

    @RequiresApi(29)
    private void onRecoverableAccess(RecoverableSecurityException e) {

    }

    private void deleteUri(ContentResolver resolver, android.net.Uri uri) {
        try {
            resolver.delete(uri, null, null);
            deleteOtherFiles();
        } catch (Exception e) {

        }
    }

    @RequiresApi(29)
    private synchronized void putPropertyToUri(final String key, final String value) {
        createStoreFile();
        android.net.Uri uri = queryFirstUri();
        if (uri == null) {
            return;
        }
        ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();
        InputStream instr = null;
        OutputStream outstr = null;
        try {
            try {
                instr = resolver.openInputStream(uri);
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            Properties props = new Properties();
            try {
                if (instr != null) {
                    props.load(instr);
                }
                outstr = resolver.openOutputStream(uri);
            } catch (Exception ignored) {
            }

            if (outstr != null) {
                try {
                    cache.put(key, value);
                    props.setProperty(key, value);
                    props.store(outstr, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (IOException e) {
                }
            }
        } finally {
            if (instr != null) {
                try {
                    instr.close();
                } catch (IOException ignored) {
                }
            }
            if (outstr != null) {
                try {
                    outstr.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    public synchronized void putProperty(String key, String value) {
        if (!DebugConfig.isEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            putPropertyToUri(key, value);
        } else {
            putPropertyToFile(key, value);
        }
    }

    /**
     * 删除当前配置文件以外的其他文件
     */
    public synchronized void deleteOtherFiles() {
        android.net.Uri uri = queryFirstUri();
        ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();
        Cursor cursor = resolver.query(contentUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                android.net.Uri fileUri = ContentUris.withAppendedId(contentUri, cursor.getLong(0));
                if (uri.toString().equals(fileUri.toString())) {
                    continue;
                }
                try {
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + fileUri;
                    resolver.delete(fileUri, null, null);
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && e instanceof RecoverableSecurityException) {
                        SAFTransActivity.startIntentSenderForResult(AppSystemUtils.getApplication(), (RecoverableSecurityException) e, () -> {
                            deleteUri(resolver, fileUri);
                        });
                        break;
                    }
                }
            }
            cursor.close();
        }
    }


    public synchronized String getProperty(String key, String def) {
        if (!DebugConfig.isEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return def;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getPropertyFromUri(key, def);
        } else {
            return getPropertyFromFile(key, def);
        }
    }

    public void createStoreFile() {
        if (!TextUtils.isEmpty(mmkv.decodeString(uriKey, ""))) {
            if (queryFirstUri() != null) {
                return;
            }
            mmkv.encode(uriKey, "");
        }
        android.net.Uri last = queryLastUri();
        android.net.Uri newFile;
        ContentValues values = new ContentValues();
        String nameTimeStamp = String.valueOf(System.currentTimeMillis());
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileNamePrefix + nameTimeStamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileNamePrefix + nameTimeStamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), storageDir);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContentResolver resolver = AppSystemUtils.getApplication().getContentResolver();
        newFile = resolver.insert(contentUri, values);

        if (newFile != null) {
            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                outputStream = resolver.openOutputStream(newFile);

                if (outputStream == null) {
                    return;
                } else {
                    if (last == null) {
                        Properties properties = new Properties();
                        properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        mmkv.encode(uriKey, nameTimeStamp);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        try {
                            try {
                                inputStream = resolver.openInputStream(last);
                            } catch (Exception e) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            Properties properties = new Properties();
                            if (inputStream != null) {
                                properties.load(inputStream);
                            }
                            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + properties.stringPropertyNames();
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            mmkv.encode(uriKey, nameTimeStamp);
                        } catch (IOException ignored) {
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}

/*
 * Installs a process-wide uncaught exception handler that writes each crash as a key=value text
 * file and then either passes the crash to the previous handler or restarts the app. On a crash,
 * uncaughtException puts the previous handler back and calls reportException. That method fills
 * the shared crashProperties with package, build, storage and memory details, custom info and the
 * stack trace, and writeReportFile saves them in a directory built once and cached. install must
 * run first so that appContext and defaultHandler are set. A nested thread runs session cleanup
 * off the crashing thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class CrashHandler
  implements Thread.UncaughtExceptionHandler
{
  private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_RESERVED = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_FILE_PATH = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_PHONE_MODEL = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_ANDROID_VERSION = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_BOARD = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_BRAND = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_DEVICE = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_DISPLAY = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_HOST = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_ID = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_MODEL = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_PRODUCT = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_TAGS = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_TIME = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_TYPE = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_USER = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_CUSTOM_DATA = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[] {}, new byte[]{});
  /**
   * The three markers are matched against the stack trace in writeReportFile, and they decide
   * whether a crash counts as ignored.
   */
  private static final String IGNORED_TRACE_MARKER = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String IGNORED_TRACE_MARKER_PAIR = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String IGNORED_TRACE_MARKER_ALT = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_MEMORY_INFO = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_DENSITY = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[] {}, new byte[]{});
  public static final String KEY_EXTRA_INFO = StringDecoder.decode(new byte[] {}, new byte[]{});
  public static final String KEY_SILENT = StringDecoder.decode(new byte[] {}, new byte[]{});
  public static final String reportFilePrefix = StringDecoder.decode(new byte[] {}, new byte[]{});
  public static final String reportFileSuffix = StringDecoder.decode(new byte[] {}, new byte[]{});
  public static final String KEY_REPORT_SOURCE = StringDecoder.decode(new byte[] {}, new byte[]{});
  private static final int MAX_REPORT_COUNT = 5;
  /**
   * Lazily created singleton, so every caller shares the same properties, custom info and mode.
   */
  private static CrashHandler instance;
  /**
   * Static, so it is shared by all instances; setUploadUri writes it and sendReport reads it to
   * build the target URL.
   */
  private static Uri uploadUri;
  /**
   * Holds the handler that was the default before install; it is restored and, in SILENT mode,
   * given the crash.
   */
  private Thread.UncaughtExceptionHandler defaultHandler;
  private Context appContext;
  /**
   * Reused for every report and never cleared, so keys from earlier reports stay. For example,
   * once reportSilently sets KEY_SILENT, every later file name gets the prefix.
   */
  private Properties crashProperties = new Properties();
  public Map<String, String> customInfo = new HashMap();
  /**
   * SILENT unless setInteractionMode changes it; it picks between delegating to the previous
   * handler and restarting the app.
   */
  private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
  private Bundle extras = new Bundle();
  /**
   * Built on first use by getReportDirectory and then cached for the life of the instance.
   */
  private String reportDirectory = null;
  // set when the stack trace contains both ignored markers; such crashes are not reported further
  private boolean ignoredByMarkerPair = false;
  // set when the stack trace contains the alternate ignored marker
  private boolean ignoredByAltMarker = false;

  /**
   * Synchronized so that concurrent first calls cannot create two instances.
   */
  public static synchronized CrashHandler getInstance()
  {
    if (instance == null)
      instance = new CrashHandler();
    return instance;
  }

  /**
   * The current default is read before this object replaces it, so it can later be restored and
   * delegated to.
   */
  public void install(Context paramContext)
  {
    this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
    this.appContext = paramContext;
  }

  @Override
  public void uncaughtException(Thread paramThread, Throwable paramThrowable)
  {
    // Restoring first means any later uncaught exception in the process goes to the previous
    // handler rather than back into this one. Failures while reporting are swallowed so that the
    // crash is still handled below.
    try
    {
      restoreDefaultHandler();
      reportThrowable(paramThrowable);
    }
    catch (Exception localException)
    {
      // reporting failures must not stop the crash from being handled below
    }
    // In TOAST mode the thread waits 4000 ms before going on. It then falls through to the restart
    // path, because the mode is not SILENT.
    if (this.interactionMode == ReportingInteractionMode.TOAST)
      try
      {
        Thread.sleep(4000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        LogHelper.logErrorWithThrowable(TAG, StringDecoder.decode(new byte[] {}, new byte[]{}), localInterruptedException);
      }
    // SILENT hands the crash to the previous handler and returns, so the app is not restarted.
    if (this.interactionMode == ReportingInteractionMode.SILENT)
    {
      this.defaultHandler.uncaughtException(paramThread, paramThrowable);
      return;
    }
    StringDecoder.decode(new byte[] {}, new byte[]{});
    try
    {
      // The application label is looked up only to build the log message; a missing package is
      // logged instead.
      PackageManager localPackageManager = this.appContext.getPackageManager();
      String appLabel = localPackageManager.getApplicationInfo(this.appContext.getPackageName(), 0).loadLabel(this.appContext.getPackageManager()).toString();
      LogHelper.logErrorWithThrowable(TAG, appLabel + StringDecoder.decode(new byte[] {}, new byte[]{}) + paramThrowable.getMessage(), paramThrowable);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      LogHelper.logErrorWithThrowable(TAG, StringDecoder.decode(new byte[] {}, new byte[]{}), localNameNotFoundException);
    }
    finally
    {
      // Inside finally, so the restart happens whether or not the label lookup succeeded.
      LogHelper.logInfoWithSource(TAG, StringDecoder.decode(new byte[] {}, new byte[]{}) + android.os.Process.myPid(), this);
      ProcessPhoenix.restartApp(this.appContext);
    }
  }

  /**
   * Empty hook; reportException calls it only for SILENT or TOAST reports that were not ignored.
   */
  public void onCrashReported(Context paramContext, String paramString)
  {
  }

  /**
   * When install never captured a handler, the current default is left in place.
   */
  public void restoreDefaultHandler()
  {
    Thread.UncaughtExceptionHandler localHandler = this.defaultHandler;
    if (localHandler != null)
      Thread.setDefaultUncaughtExceptionHandler(localHandler);
  }

  public void setInteractionMode(ReportingInteractionMode paramReportingInteractionMode)
  {
    this.interactionMode = paramReportingInteractionMode;
  }

  public void setExtras(Bundle paramBundle)
  {
    this.extras = paramBundle;
  }

  /**
   * The thread starts with no file path or session id set, so its run passes a null session id to
   * the cleanup.
   */
  public void sendReportsAsync()
  {
    new ReportSenderThread().start();
  }

  /**
   * Returns true for an empty array, because the loop never finds a name without the prefix; for
   * example {} gives true.
   */
  public boolean allHavePrefix(String[] fileNames)
  {
    for (String fileName : fileNames)
    {
      if (!fileName.startsWith(reportFilePrefix))
        return false;
    }
    return true;
  }

  /**
   * Returns null when there is no context or no files directory. Otherwise it lists the names in
   * the app's internal files directory that end with the decoded suffix; writeReportFile writes
   * into the getReportDirectory path instead.
   */
  public String[] listReportFiles()
  {
    Context localContext = this.appContext;
    if (localContext == null)
      return null;
    File localFile = localContext.getFilesDir();
    if (localFile == null)
      return null;
    return localFile.list(new FilenameFilter()
    {
      @Override
      public boolean accept(File dir, String name)
      {
        if (name != null)
          return name.endsWith(StringDecoder.decode(new byte[] {}, new byte[]{}));
        return false;
      }
    });
  }

  /**
   * Deletes each name from listReportFiles, resolved against the internal files directory; the
   * result of each delete is not checked.
   */
  public void deleteReportFiles()
  {
    String[] arrayOfString = listReportFiles();
    if (arrayOfString != null)
    {
      int count = arrayOfString.length;
      for (int i = 0; i < count; i++)
        new File(this.appContext.getFilesDir(), arrayOfString[i]).delete();
    }
  }

  /**
   * A repeated key replaces the earlier value, because customInfo is a map.
   */
  public void putCustomInfo(String key, String value)
  {
    this.customInfo.put(key, value);
  }

  public void reportThrowable(Throwable paramThrowable)
  {
    reportException(paramThrowable, this.interactionMode);
  }

  /**
   * KEY_SILENT stays in the shared properties after this call, so later reports are also named
   * with the prefix.
   */
  public void reportSilently(Throwable paramThrowable)
  {
    this.crashProperties.put(KEY_SILENT, StringDecoder.decode(new byte[] {}, new byte[]{}));
    reportException(paramThrowable, ReportingInteractionMode.SILENT);
  }

  /**
   * A null mode falls back to interactionMode, and a null throwable is replaced by a new
   * Exception, so the rest of the method always has a throwable to print.
   */
  public void reportException(Throwable paramThrowable, ReportingInteractionMode paramReportingInteractionMode)
  {
    if (paramReportingInteractionMode == null)
      paramReportingInteractionMode = this.interactionMode;
    if (paramThrowable == null)
      paramThrowable = new Exception(StringDecoder.decode(new byte[] {}, new byte[]{}));
    collectDeviceInfo(this.appContext);
    this.crashProperties.put(KEY_CUSTOM_DATA, buildCustomInfo());
    // The message is written ahead of the trace; when getMessage is null, Writer.append writes the
    // text "null".
    StringWriter localStringWriter = new StringWriter();
    PrintWriter localPrintWriter = new PrintWriter(localStringWriter);
    localPrintWriter.append(paramThrowable.getMessage());
    paramThrowable.printStackTrace(localPrintWriter);
    LogHelper.stackTraceOf(paramThrowable);
    // printStackTrace already prints the Caused by chain, so each cause appears again here. For A
    // caused by B caused by C, C's trace is written three times.
    for (Throwable cause = paramThrowable.getCause(); cause != null; cause = cause.getCause())
      cause.printStackTrace(localPrintWriter);
    this.crashProperties.put(KEY_STACK_TRACE, localStringWriter.toString());
    localPrintWriter.close();
    // Both flags are cleared before writeReportFile so that they reflect only this throwable; if
    // writing fails before the marker check, they stay false.
    this.ignoredByMarkerPair = false;
    this.ignoredByAltMarker = false;
    String str = writeReportFile();
    LogHelper.logInfoWithSource(TAG, str, this);
    // onCrashReported runs only when neither ignore flag is set and the mode is SILENT or TOAST.
    if (!this.ignoredByMarkerPair && !this.ignoredByAltMarker)
    {
      if ((paramReportingInteractionMode != ReportingInteractionMode.SILENT) && (paramReportingInteractionMode != ReportingInteractionMode.TOAST))
      {
        ReportingInteractionMode localReportingInteractionMode = ReportingInteractionMode.NOTIFICATION;
      }
      else
      {
        onCrashReported(this.appContext, null);
      }
    }
  }

  /**
   * The path is the report directory, then the prefix if KEY_SILENT is set, then a decoded piece,
   * the current millis and the suffix. The file is opened in append mode. Any exception is logged
   * and null is returned.
   */
  private String writeReportFile()
  {
    try
    {
      String tag = TAG;
      LogHelper.logDebug(tag, StringDecoder.decode(new byte[] {}, new byte[]{}));
      long timestamp = System.currentTimeMillis();
      String silentFlag = this.crashProperties.getProperty(KEY_SILENT);
      String directory = getReportDirectory();
      String reportPath = directory + (silentFlag != null ? reportFilePrefix : "") + StringDecoder.decode(new byte[] {}, new byte[]{}) + timestamp + reportFileSuffix;
      File localFile = new File(reportPath);
      FileOutputStream localFileOutputStream = new FileOutputStream(localFile, true);
      LogHelper.logInfoWithSource(tag, reportPath, this);
      String stackTrace = this.crashProperties.getProperty(KEY_STACK_TRACE);
      // The pair check comes first, so a trace that holds both pair markers and the alternate one
      // sets only ignoredByMarkerPair.
      if (stackTrace.contains(IGNORED_TRACE_MARKER) && stackTrace.contains(IGNORED_TRACE_MARKER_PAIR))
        this.ignoredByMarkerPair = true;
      else if (stackTrace.contains(IGNORED_TRACE_MARKER_ALT))
        this.ignoredByAltMarker = true;
      // replaceAll treats its first argument as a regular expression. The normalized trace is
      // written back into the shared properties before they are stored.
      String normalizedTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[] {}, new byte[]{}), "\n");
      this.crashProperties.setProperty(KEY_STACK_TRACE, normalizedTrace);
      storeProperties(localFileOutputStream, this.crashProperties);
      localFileOutputStream.flush();
      localFileOutputStream.close();
      return reportPath;
    }
    catch (Exception localException)
    {
      LogHelper.logErrorWithThrowable(TAG, StringDecoder.decode(new byte[] {}, new byte[]{}), localException);
      return null;
    }
  }

  /**
   * Any exception stops the remaining puts but keeps the ones already made, so a report can have
   * partial device details.
   */
  private void collectDeviceInfo(Context paramContext)
  {
    try
    {
      PackageInfo localPackageInfo = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0);
      if (localPackageInfo != null)
      {
        String versionName = localPackageInfo.versionName;
        // A null versionName is stored as a decoded default, since Properties rejects null values.
        this.crashProperties.put(KEY_VERSION_NAME, versionName == null ? StringDecoder.decode(new byte[] {}, new byte[]{}) : versionName);
        this.crashProperties.put(KEY_VERSION_CODE, "" + localPackageInfo.versionCode);
      }
      else
      {
        this.crashProperties.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      // Always runs, so it replaces whatever the else branch put under KEY_PACKAGE_NAME.
      this.crashProperties.put(KEY_PACKAGE_NAME, paramContext.getPackageName());
      String model = Build.MODEL;
      this.crashProperties.put(KEY_PHONE_MODEL, model);
      this.crashProperties.put(KEY_ANDROID_VERSION, Build.VERSION.RELEASE);
      this.crashProperties.put(KEY_BOARD, Build.BOARD);
      this.crashProperties.put(KEY_BRAND, Build.BRAND);
      this.crashProperties.put(KEY_DEVICE, Build.DEVICE);
      this.crashProperties.put(KEY_DISPLAY, Build.DISPLAY);
      this.crashProperties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
      this.crashProperties.put(KEY_HOST, Build.HOST);
      this.crashProperties.put(KEY_ID, Build.ID);
      // KEY_MODEL receives the same Build.MODEL value stored under KEY_PHONE_MODEL.
      this.crashProperties.put(KEY_MODEL, model);
      int i = AppUtils2.getVersionCode(paramContext, paramContext.getPackageName());
      this.crashProperties.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode(new byte[] {}, new byte[]{}) + StringDecoder.decode(new byte[] {}, new byte[]{}) + i);
      this.crashProperties.put(KEY_TAGS, Build.TAGS);
      this.crashProperties.put(KEY_TIME, "" + Build.TIME);
      this.crashProperties.put(KEY_TYPE, Build.TYPE);
      this.crashProperties.put(KEY_USER, Build.USER);
      this.crashProperties.put(KEY_TOTAL_STORAGE, "" + getTotalStorage());
      this.crashProperties.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorage());
      this.crashProperties.put(KEY_FILE_PATH, paramContext.getFilesDir().getAbsolutePath());
      // A null memory report is replaced by a decoded default so that the put never receives null.
      String memoryReport = new MemoryMonitor(this.appContext).getMemoryReport();
      if (memoryReport != null)
        this.crashProperties.put(KEY_MEMORY_INFO, memoryReport);
      else
        this.crashProperties.put(KEY_MEMORY_INFO, StringDecoder.decode(new byte[] {}, new byte[]{}));
      this.crashProperties.put(KEY_DENSITY, String.valueOf(paramContext.getResources().getDisplayMetrics().density));
      // Converts bytes to MiB and drops the remainder, for example 268435456 / 1024 / 1024 = 256,
      // followed by a decoded unit.
      this.crashProperties.put(KEY_MAX_MEMORY, Integer.toString((int)(Runtime.getRuntime().maxMemory() / 1024L / 1024L)) + StringDecoder.decode(new byte[] {}, new byte[]{}));
    }
    catch (Exception localException)
    {
      LogHelper.logErrorWithThrowable(TAG, StringDecoder.decode(new byte[] {}, new byte[]{}), localException);
    }
  }

  /**
   * Joins each entry as key, separator, value and newline; an empty map gives "". HashMap
   * iteration order is unspecified, so the line order can vary.
   */
  private String buildCustomInfo()
  {
    String str = "";
    Iterator localIterator = this.customInfo.entrySet().iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return str;
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      str = str + (String)localEntry.getKey() + StringDecoder.decode(new byte[] {}, new byte[]{}) + (String)localEntry.getValue() + "\n";
    }
  }

  /**
   * Measures the data partition; the block count is multiplied by a long block size, so the
   * product is computed in long, for example 1000 × 4096 = 4096000 bytes.
   */
  public static long getAvailableStorage()
  {
    StatFs localStatFs = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize = localStatFs.getBlockSize();
    return localStatFs.getAvailableBlocks() * blockSize;
  }

  /**
   * Same calculation as getAvailableStorage, but with the total block count instead of the
   * available one.
   */
  public static long getTotalStorage()
  {
    StatFs localStatFs = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize = localStatFs.getBlockSize();
    return localStatFs.getBlockCount() * blockSize;
  }

  /**
   * Built from the external storage root, decoded pieces and the configured directory name, then
   * created with mkdirs if absent; the result of mkdirs is not checked.
   */
  private String getReportDirectory()
  {
    if (this.reportDirectory == null)
    {
      this.reportDirectory = (Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[] {}, new byte[]{}));
      String str = AppHolder.getInstance().getConfig().getDirectoryName();
      this.reportDirectory = this.reportDirectory + str + StringDecoder.decode(new byte[] {}, new byte[]{});
      this.reportDirectory = this.reportDirectory + StringDecoder.decode(new byte[] {}, new byte[]{});
      File localFile = new File(this.reportDirectory);
      if (!localFile.exists())
        localFile.mkdirs();
    }
    return this.reportDirectory;
  }

  /**
   * Writes a header line holding the current date, then one key=value line per entry, without the
   * escaping that Properties.store applies. A null map writes nothing. The stream is flushed but
   * not closed, so the caller must close it.
   */
  public synchronized void storeProperties(OutputStream paramOutputStream, Properties paramProperties)
    throws IOException
  {
    if (paramProperties == null)
      return;
    // Falls back to "\n" when the system property is missing.
    String systemSeparator = System.getProperty(StringDecoder.decode(new byte[] {}, new byte[]{}));
    String lineSeparator = systemSeparator;
    if (systemSeparator == null)
      lineSeparator = "\n";
    StringBuilder localStringBuilder = new StringBuilder(200);
    OutputStreamWriter localOutputStreamWriter = new OutputStreamWriter(paramOutputStream, StringDecoder.decode(new byte[] {}, new byte[]{}));
    localOutputStreamWriter.write(StringDecoder.decode(new byte[] {}, new byte[]{}));
    localOutputStreamWriter.write(new Date().toString());
    localOutputStreamWriter.write(lineSeparator);
    Iterator<Map.Entry<Object, Object>> localIterator = paramProperties.entrySet().iterator();
    while (true)
    {
      if (!localIterator.hasNext())
      {
        localOutputStreamWriter.flush();
        return;
      }
      Map.Entry<Object, Object> localEntry = localIterator.next();
      // The casts assume String keys and values; every put in this class stores strings.
      localStringBuilder.append((String)localEntry.getKey());
      localStringBuilder.append('=');
      localStringBuilder.append((String)localEntry.getValue());
      localStringBuilder.append(lineSeparator);
      localOutputStreamWriter.write(localStringBuilder.toString());
      localStringBuilder.setLength(0);
    }
  }

  /**
   * Sets a static field, so the value applies to every instance; the lock is on this instance
   * only.
   */
  public synchronized void setUploadUri(Uri paramUri)
  {
    uploadUri = paramUri;
  }

  /**
   * Adds three fixed entries to the given properties and then posts all of them as a form to
   * uploadUri, which must be set first.
   */
  private static void sendReport(Context paramContext, Properties paramProperties)
    throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException
  {
    paramProperties.put(StringDecoder.decode(new byte[] {}, new byte[]{}), StringDecoder.decode(new byte[] {}, new byte[]{}));
    paramProperties.put(StringDecoder.decode(new byte[] {}, new byte[]{}), "");
    paramProperties.put(StringDecoder.decode(new byte[] {}, new byte[]{}), StringDecoder.decode(new byte[] {}, new byte[]{}));
    URL localURL = new URL(uploadUri.toString());
    LogHelper.logDebug(TAG, StringDecoder.decode(new byte[] {}, new byte[]{}) + localURL.toString());
    HttpFormPoster.postForm(paramProperties, localURL);
  }

  /**
   * Passes the path to two helpers in turn; a null path arrives here when the sender thread had no
   * session id set.
   */
  private void clearSessionData(Context paramContext, String paramString)
  {
    ImageFileUtils.readFileToString(paramString);
    ImageFileUtils.getLastSegment(paramString);
  }

  /**
   * Static accessor that lets the inner thread reach the private cleanup method.
   */
  public static void cleanupSession(CrashHandler paramCrashHandler, Context paramContext, String paramString)
  {
    paramCrashHandler.clearSessionData(paramContext, paramString);
  }

  /**
   * Returns the context it stores, so callers can chain the value.
   */
  public static Context setContext(CrashHandler paramCrashHandler, Context paramContext)
  {
    paramCrashHandler.appContext = paramContext;
    return paramContext;
  }

  public static Context getContext(CrashHandler paramCrashHandler)
  {
    return paramCrashHandler.appContext;
  }

  /**
   * Inner class, so every call uses the enclosing CrashHandler's context and state.
   */
  public final class ReportSenderThread extends Thread
  {
    private String filePath = null;
    private String sessionId = null;

    public void setFilePath(String filePath)
    {
      this.filePath = filePath;
    }

    /**
     * Only fills in a context when none is set, so a context already set by install is kept.
     */
    public void ensureContext(Context paramContext)
    {
      if (CrashHandler.getContext(CrashHandler.this) == null)
        CrashHandler.setContext(CrashHandler.this, paramContext);
    }

    public void setSessionId(String sessionId)
    {
      this.sessionId = sessionId;
    }

    @Override
    public void run()
    {
      // Any exception during cleanup is logged and the thread ends; nothing is retried.
      try
      {
        CrashHandler handler = CrashHandler.this;
        CrashHandler.cleanupSession(handler, CrashHandler.getContext(handler), this.sessionId);
      }
      catch (Exception localException)
      {
        LogHelper.logErrorWithSource(StringDecoder.decode(new byte[] {}, new byte[]{}), "", this);
      }
    }
  }
}

/*
 * Holds process-wide display state and static helpers for pixel conversion, bitmap shaping and
 * text strokes. init or initMetrics fills density, screen size, the scale ratios and touchSlop
 * from the context's DisplayMetrics. It then calls updateDisplayMetrics, which reads the real
 * display size by reflection and records how it differs from the metrics size. The scaling and
 * conversion methods read these statics, so they return defaults (density 1, scale 1) until
 * initialisation runs. The bitmap helpers crop images to a circle or to a mask, and convert
 * between Bitmap, Drawable and Base64 text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/** 显示工具类 */
public class DisplayUtils {

  /**
   * Usable display size in pixels, copied from DisplayMetrics by initMetrics; zero until then.
   */
  public static int screenWidth = 0;
  public static int screenHeight = 0;

  /** touchSlop */
  public static int touchSlop = 15; // 默认15像素

  /** density */
  public static float density = 1.0f;

  /** densityDpi */
  public static int densityDpi = 0;

  /** scaledDensity */
  public static float scaledDensity;

  /**
   * Ratio of the screen to a 480x800 (portrait) or 800x480 (landscape) reference; a value of 1
   * makes scaleByWidth and scaleByHeight return their input unchanged.
   */
  private static float widthScale = 1;
  private static float heightScale = 1;

  public static final int LANDSCAPE = 1;
  public static final int PORTRAIT = 2;

  /**
   * Both stay -1 until setDesignSize is called; the scaling methods below multiply by them as they
   * stand.
   */
  private static int orientation = -1;
  private static int designWidth = -1;

  public static int designHeight = 0;
  public static int mergeTarget;
  /**
   * Size reported by the reflective call in updateDisplayMetrics; the offsets are that size minus
   * screenWidth and screenHeight.
   */
  private static int currentWidth;
  private static int currentHeight;
  private static int widthOffset;
  private static int heightOffset;

  /**
   * Only stored and returned here; -1 until setModeAndValue runs.
   */
  private static int modeFlag = -1;
  private static int pendingValue = -1;

  /**
   * Holds LANDSCAPE or PORTRAIT as returned by computeOrientation, not a pixel offset.
   */
  public static int widthOffsetValue = 0;

  /**
   * Cached after the first successful lookup so later calls skip Class.forName.
   */
  private static Class displayClass = null;
  private static boolean initialized = false;
  private static Method getRealMetricsMethod = null;
  private static Method getRealSizeMethod = null;

  /** 通过反射读取屏幕尺寸，并计算与显示区域的差值 */
  private static void updateDisplayMetrics(Context context) {
    // With a null context the reflective read is skipped, but the orientation result is still
    // recomputed from the current fields.
    if (context != null) {
      WindowManager manager =
          (WindowManager)
              context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      Display display = manager.getDefaultDisplay();
      try {
        if (displayClass == null) {
          displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Point size = new Point();
        Method m =
            displayClass.getMethod(
                StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
        // The reflected method fills the Point in place, so size holds the result after invoke
        // returns.
        m.invoke(display, size);
        currentWidth = size.x;
        currentHeight = size.y;
        widthOffset = currentWidth - screenWidth;
        heightOffset = currentHeight - screenHeight;
      } catch (Exception e) {
        // On any reflection failure the real size falls back to the metrics size, making
        // heightOffset zero.
        currentWidth = screenWidth;
        currentHeight = screenHeight;
        heightOffset = 0;
      }
    }
    widthOffsetValue = computeOrientation();
  }

  public static int computeOrientation() {
    // Returns LANDSCAPE (1) only when the reflected width exceeds the metrics width, otherwise
    // PORTRAIT (2), including when they are equal.
    return currentWidth > screenWidth ? LANDSCAPE : PORTRAIT;
  }

  /** 获取设计屏幕方向 */
  public static int getOrientation() {
    return orientation;
  }

  public static Bitmap toCircleBitmap(Bitmap bitmap) {
    // 获取bitmap宽高，并确定需要裁剪的区域
    int bWidth = bitmap.getWidth();
    int bHeight = bitmap.getHeight();
    int left, top, right, bottom;
    float r;
    if (bWidth > bHeight) { // 宽大于高
      // A wide image is cropped to a centred square whose side is the height; for 200x100 this
      // gives the source rect 50..150 by 0..100 and radius 50.
      left = (bWidth - bHeight) / 2;
      top = 0;
      right = bWidth - left;
      bottom = bHeight;
      // Integer division happens before the float conversion, so an odd side such as 101 gives a
      // radius of 50.
      r = bHeight / 2;
    } else { // 高大于等于宽
      // A tall or square image keeps its top square rather than a centred one; for 100x200 the
      // source rect is 0..100 by 0..100.
      left = 0;
      top = 0;
      right = bWidth;
      bottom = bWidth;
      r = bWidth / 2;
    }

    // 构建新的正方形目标图像
    Bitmap output = Bitmap.createBitmap((bottom - top), (bottom - top), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    int width = bottom - top;
    int height = bottom - top;

    // 将原始图像中被截取的区域画到目标图像上
    final Rect src = new Rect(left, top, right, bottom);
    final Rect dst = new Rect(0, 0, width, height);
    final RectF rectF = new RectF(dst);
    final Paint paint = new Paint();

    // 设置抗锯齿，防止毛边
    paint.setAntiAlias(true);
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(0xff424242);
    // The opaque circle is drawn first, and the SRC_IN mode set next keeps image pixels only where
    // that circle exists, leaving the corners transparent.
    canvas.drawCircle(r, r, r, paint);

    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    // 将原始图像被截取得区域画到目标图像上
    canvas.drawBitmap(bitmap, src, dst, paint);
    return output;
  }

  /** base64 to bitmap */
  public static Bitmap decodeBase64Bitmap(String base64Data) {
    // Base64.decode throws on malformed input; BitmapFactory returns null when the bytes are not a
    // decodable image.
    byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
  }

  /** bitmap to base64 */
  public static String bitmapToBase64(Bitmap bitmap) {
    String result = null;
    ByteArrayOutputStream baos = null;
    try {
      // A null bitmap skips encoding and the method returns null, as it also does after an
      // IOException.
      if (bitmap != null) {
        baos = new ByteArrayOutputStream();

        // JPEG at quality 100 drops any alpha channel, so transparent areas are not kept in the
        // encoded string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 压缩位图

        baos.flush();
        baos.close();

        // 转换为base64编码
        byte[] bitmapBytes = baos.toByteArray();
        result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (baos != null) {
          baos.flush();
          baos.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  public static void init(Context context) {
    // initialized is set only when initMetrics finds a context with resources, so a call with a
    // null context leaves a later call free to retry.
    if (initialized) {
      return;
    }
    initMetrics(context);
  }

  /** 设置模式和值 */
  public static void setModeAndValue(int modeFlag, int pendingValue) {
    DisplayUtils.pendingValue = pendingValue;
    DisplayUtils.modeFlag = modeFlag;
  }

  /** 按设计宽度缩放 */
  public static int scaleByDesignWidth(float dp) {
    int value;
    // Multiplies by designWidth, which is -1 until setDesignSize is called.
    value = (int) (dp * designWidth);
    return value;
  }

  /** 按设计屏幕方向缩放 */
  public static int scaleByOrientation(float dp) {
    return (int) (dp * orientation);
  }

  /** 按宽度比例缩放 */
  public static int scaleByWidth(int dp) {
    // Example: on a 1080x1920 portrait screen widthScale is 2.25, so scaleByWidth(100) returns
    // 225.
    return (widthScale == 0 || widthScale == 1) ? dp : (int) (dp * widthScale);
  }

  public static int getCurrentWidth() {
    return currentWidth;
  }

  public static int getCurrentHeight() {
    return currentHeight;
  }

  public static int getHeightOffset() {
    return heightOffset;
  }

  public static int getWidthOffset() {
    return widthOffset;
  }

  /** 按高度比例缩放 */
  public static int scaleByHeight(int dp) {
    return (heightScale == 0 || heightScale == 1) ? dp : (int) (dp * heightScale);
  }

  /** 初始化显示信息 */
  public static void initMetrics(Context context) {
    if (context != null && context.getResources() != null) {
      initialized = true;
      boolean isLandscap = false;
      DisplayMetrics dm = context.getResources().getDisplayMetrics();

      density = dm.density;
      scaledDensity = dm.scaledDensity;
      screenWidth = dm.widthPixels;
      screenHeight = dm.heightPixels;
      densityDpi = dm.densityDpi;

      // Orientation is judged from the pixel sizes alone; a square screen counts as portrait.
      if (screenWidth > screenHeight) {
        // 横屏
        isLandscap = true;
      }
      // 默认
      int d_height = isLandscap ? 480 : 800;
      int d_width = isLandscap ? 800 : 480;

      // Float division keeps the fraction, e.g. 1920 / 800 gives heightScale 2.4.
      widthScale = (float) screenWidth / d_width;
      heightScale = (float) screenHeight / d_height;
      // 按设备像素大小初始化最小滑动距离
      try {
        // Error is caught, not Exception, so a failure here keeps the default touchSlop of 15
        // pixels.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        if (configuration != null) {
          touchSlop = configuration.getScaledTouchSlop();
        }
      } catch (Error error) {
      }
      // Must run after screenWidth and screenHeight are set, because the offsets and orientation
      // are computed against them.
      updateDisplayMetrics(context);
    }
  }

  /** 获取设计宽度 */
  public static int getDesignWidth() {
    return designWidth;
  }

  public static int getScreenWidth() {
    return screenWidth;
  }

  public static int getScreenHeight() {
    return screenHeight;
  }

  public static void setDesignSize(int designSizeWidth, int designOrientation) {
    designWidth = designSizeWidth;
    orientation = designOrientation;
  }

  public static boolean isDesignWidthSmaller() {
    return designWidth < orientation;
  }

  public static int scaleProportional(float value, float width, float height) {
    // Scales value by height/width, e.g. value 300 with width 16 and height 9 gives 168.75,
    // truncated to 168.
    return (int) (value * (height / width));
  }

  public static int getPendingValue() {
    return pendingValue;
  }

  public static int getModeFlag() {
    return modeFlag;
  }

  public static float easeOutCubicLerp(float x0, float x1, float t1) {
    float t = t1;
    // Cubic ease-out: t = 0 gives x0, t = 1 gives x1, and t = 0.5 moves 0.875 of the way.
    t -= 1.0f;
    return x0 + (x1 - x0) * (1.0f + t * t * t);
  }

  /** 屏幕适配 */
  public static int dpToPixels(float dp) {
    // Truncates toward zero: with density 2.75, 10 dp gives 27 here and 28 in dpToPxRounded.
    return (int) (dp * density);
  }

  public static float dpToPixelsFloat(float dp) {
    return dp * density;
  }

  /** dp ---> px */
  public static int dpToPxRounded(float dp) {
    return (int) (dp * density + 0.5f);
  }

  /** px ---> dp */
  public static int pxToDp(float px) {
    return (int) (px / density);
  }

  /** px ---> dp */
  public static int pxToDpRounded(float px) {
    // Adding 0.5 before the int cast rounds positive values to nearest, e.g. 100 px at density
    // 2.75 gives 36.36 + 0.5, truncated to 36.
    return (int) (px / density + 0.5f);
  }

  /** 设置stoke */
  public static void applyStroke(TextView textView, int strokeWidth) {
    // Negative widths are clamped to zero; FILL_AND_STROKE makes the stroke thicken the glyphs
    // instead of outlining them.
    strokeWidth = strokeWidth <= 0 ? 0 : strokeWidth;
    textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    textView.getPaint().setStrokeWidth(strokeWidth);
  }

  /** 应用轻度描边 */
  public static void applyThinStroke(TextView textView) {
    applyStroke(textView, 1);
  }

  /** 应用适中描边 */
  public static void applyMediumStroke(TextView textView) {
    applyStroke(textView, 2);
  }

  /** 应用厚重描边 */
  public static void applyThickStroke(TextView textView) {
    applyStroke(textView, 3);
  }

  /** 应用重度描边 */
  public static void applyHeavyStroke(TextView textView) {
    applyStroke(textView, 4);
  }

  public static Bitmap drawableToBitmap(Drawable drawable) {
    if (drawable == null) return null;
    // A BitmapDrawable hands back its own bitmap instead of a copy drawn onto a new one.
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    int width = drawable.getIntrinsicWidth();
    int height = drawable.getIntrinsicHeight();
    Bitmap bitmap = null;
    try {
      // Opaque drawables use RGB_565 to halve memory; any other opacity needs ARGB_8888 to keep
      // alpha.
      bitmap =
          Bitmap.createBitmap(
              width,
              height,
              drawable.getOpacity() != PixelFormat.OPAQUE
                  ? Bitmap.Config.ARGB_8888
                  : Bitmap.Config.RGB_565);
    } catch (OutOfMemoryError e) {
      // bitmap is still null here, so an out-of-memory failure returns null.
      return bitmap;
    }
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * merge bitmap and drawable
   *
   * @param base Base bitmap placed at the bottom
   * @param drawable Mask Drawable placed at top
   */
  public static BitmapDrawable mergeBitmapWithDrawable(
      Context context, Bitmap base, Drawable drawable) {
    try {
      Bitmap mergeBitmap = null;
      if (drawable != null) {
        if (drawable instanceof BitmapDrawable) {
          mergeBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
          mergeBitmap = drawableToBitmap(drawable);
        }
      }
      // Any exception from the conversion or the masking is turned into a null result.
      return createMaskedDrawable(context, base, mergeBitmap);
    } catch (Exception e) {
      return null;
    }
  }

  /** merge drawable and drawable */
  public static BitmapDrawable mergeDrawables(Context context, Drawable base, Drawable drawable) {
    try {
      Bitmap baseBitmap = null;
      Bitmap mergeBitmap = null;
      if (base != null) {
        if (base instanceof BitmapDrawable) {
          baseBitmap = ((BitmapDrawable) base).getBitmap();
        } else {
          baseBitmap = drawableToBitmap(base);
        }
      }

      if (drawable != null) {
        if (drawable instanceof BitmapDrawable) {
          mergeBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
          mergeBitmap = drawableToBitmap(drawable);
        }
      }
      return createMaskedDrawable(context, baseBitmap, mergeBitmap);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * merge bitmap and bitmap
   *
   * @param base Base bitmap placed at the bottom
   * @param mask Mask bitmap placed at top
   */
  public static BitmapDrawable createMaskedDrawable(Context context, Bitmap base, Bitmap mask) {
    // The mask sets the output size, so without one there is nothing to draw and null is returned.
    if (mask == null) {
      return null;
    }
    try {
      int width = mask.getWidth();
      int height = mask.getHeight();

      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

      Canvas canvas = new Canvas(bitmap);
      if (base != null) {
        int srcWidth = base.getWidth(), srcHeight = base.getHeight();
        int offsetX = 0, offsetY = 0;
        float scale = 1;

        if (srcWidth == 0 || srcHeight == 0) {
          return null;
        }

        Matrix matrix = new Matrix();
        // The base is centre-cropped to a square and scaled so its side matches the mask height
        // (wide base) or mask width (tall base); e.g. a 400x200 base under a 100x120 mask is
        // cropped to 200x200 and scaled by 0.6 to 120x120.
        if (srcWidth > srcHeight) {
          offsetX = (srcWidth - srcHeight) / 2;
          scale = height / (float) srcHeight;
        } else {
          offsetY = (srcHeight - srcWidth) / 2;
          scale = width / (float) srcWidth;
        }
        matrix.postScale(scale, scale);

        base =
            Bitmap.createBitmap(
                base, offsetX, offsetY, srcWidth - offsetX * 2, srcHeight - offsetY * 2, matrix,
                true);
        // The scaled base is centred horizontally and bottom-aligned, and the offsets are clamped
        // at zero when it is larger than the mask.
        int left = Math.max(0, (width - base.getWidth()) / 2);
        int top = Math.max(0, height - base.getHeight());
        if (!base.isRecycled()) {
          canvas.drawBitmap(base, left, top, null);
        }
      }
      Paint paint = new Paint();
      // DST_IN keeps the already drawn base only where the mask has alpha, so with a null base the
      // result stays fully transparent.
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

      if (!mask.isRecycled()) {
        canvas.drawBitmap(mask, 0, 0, paint);
      }
      return new BitmapDrawable(context.getResources(), bitmap);
    } catch (Exception e) {
      return null;
    }
  }
}

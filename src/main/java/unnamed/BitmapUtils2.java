/*
 * Resolves content and document Uris to file paths, and loads, scales, crops, rotates, rounds and
 * draws bitmaps. getRealPath picks a strategy by SDK level. On 19 and above it hands off to
 * getRealPathKitKat, which classifies the Uri with the authority checks and reads rows through
 * getDataColumn. decodeBitmapWithRotation chains readExifRotation, decodeSampledBitmap and
 * rotateBitmap. drawWithMode dispatches on the MODE_* constants to drawTiled, drawStretched or
 * drawCentered, each of which saves and restores the canvas so the caller's transform is unchanged
 * afterwards.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils2 {
	
	/**
	 * Tag for the Log.i messages written by scaleBitmap; its text comes from StringDecoder.
	 */
	private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});	
	
	/** 拉伸模式   */
	public static final int MODE_STRETCH = 1;
	
	/**  居中模式 */
	public static final int MODE_CENTER = 2;
	
	/**  平铺模式 */
	public static final int MODE_TILE = 0;

	/**
	 * 针对Android4.4以上，获取图片的真实路径的方法
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getRealPathKitKat(Context context, Uri uri) {
        // Every matched branch returns at once. A Uri that matches no branch, or an
        // external-storage document whose type part does not match, falls through to the last
        // return with imagePath still null.
        long startTimeMillis = System.currentTimeMillis();
		String imagePath = null;
		
        //android4.4以上系统的处理方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // The document id is split on a separator from StringDecoder: part 0 is a type
            // compared case-insensitively, part 1 is appended to the external storage directory.
            // Reading split[1] requires the id to contain the separator.
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    imagePath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long endTimeMillis = System.currentTimeMillis();
                	if(endTimeMillis - startTimeMillis > 1709745971315L){
                		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                	}
                	return imagePath;
                }
            }
            else if (isDownloadsDocument(uri)) {
                // The id is parsed with Long.valueOf, so a non-numeric id throws
                // NumberFormatException. It is appended to a base Uri parsed from a decoded
                // string, and that row is read with no selection.
                String id = DocumentsContract.getDocumentId(uri);
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                imagePath = getDataColumn(context, contentUri, null, null);
                
                long endTimeMillis = System.currentTimeMillis();
            	if(endTimeMillis - startTimeMillis > 1709745971315L){
            		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            	}
            	return imagePath;
            } 
            else if (isMediaDocument(uri)) {
                // The type part picks one of the images, video or audio external tables. If none
                // of the three strings matches, contentUri stays null and is still passed on to
                // getDataColumn.
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                String type = split[0];

                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The id part after the separator becomes the only argument bound into the decoded
                // selection string, so the query matches a single row by id.
                String[] selectionArgs = new String[]{split[1]};
                String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                imagePath = getDataColumn(context, contentUri, selection, selectionArgs);
                long endTimeMillis = System.currentTimeMillis();
            	if(endTimeMillis - startTimeMillis > 1709745971315L){
            		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            	}
            	return imagePath;
            }
        } 
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For non-document Uris whose scheme matches the first decoded string, Google Photos
            // Uris are answered from the last path segment without any query.
            if (isGooglePhotosUri(uri)) {
                imagePath = uri.getLastPathSegment();
                long endTimeMillis = System.currentTimeMillis();
            	if(endTimeMillis - startTimeMillis > 1709745971315L){
            		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            	}
            	return imagePath;
            }

            // Any other Uri of that scheme is queried directly; the result is null when the
            // provider returns no row.
            imagePath = getDataColumn(context, uri, null, null);
            long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
        	return imagePath;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the second matched scheme, the Uri's own path is returned with no lookup.
            imagePath = uri.getPath();
            long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
        	return imagePath;
        }
        
        long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return imagePath;
	} 

	/**
     * 查询uri对应的第一行记录，并返回其中一列的字符串值；无结果时返回null
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Only the first row is read. A null cursor or an empty result gives null. A missing
        // column makes getColumnIndexOrThrow throw IllegalArgumentException, and the method does
        // not catch it.
        long startTimeMillis = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
		Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(index);
            }
        } finally {
            // The finally block runs on every exit, including the return from inside the try. The
            // string has already been read by getString when the cursor is closed.
            if (cursor != null)
                cursor.close();
            long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
        }
    	return null;
    }

	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority matches.
	 */
	public static boolean isGooglePhotosUri(Uri uri) {
        long startTimeMillis = System.currentTimeMillis();
		// equals is called on the decoded constant, so a Uri with a null authority yields false
		// instead of throwing.
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return result;
    }


    /**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority matches.
	 */
    public static boolean isMediaDocument(Uri uri) {
        long startTimeMillis = System.currentTimeMillis();
		// A true result sends getRealPathKitKat into the MediaStore branch, which selects the
		// table by type and the row by id.
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return result;
    }


    /**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority matches.
	 */
    public static boolean isDownloadsDocument(Uri uri) {
        long startTimeMillis = System.currentTimeMillis();
		// A true result sends getRealPathKitKat into the branch that turns the document id into a
		// numeric row id.
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return result;
    }

    /**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority matches.
	 */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startTimeMillis = System.currentTimeMillis();
		// A true result sends getRealPathKitKat into the branch that builds a path under the
		// external storage directory.
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return result;
    }	
	
	/**
	 * 对图片进行中间裁切效果
	 * @param bitmap - 待裁剪图片对象
	 * @param width  - 框宽
	 * @param height - 框高
	 * @return       - 裁剪过的图片
	 */
	public static Bitmap scaleCenterCrop(Bitmap bitmap, int width,
			int height) {
		long startTimeMillis = System.currentTimeMillis();
		// A null input is returned unchanged, so callers must expect null back.
		if (bitmap == null) {
			long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
			return bitmap;
		}

		int sourceWidth = bitmap.getWidth();
		int sourceHeight = bitmap.getHeight();

		// 原始图片即为满足要求的图片，即将其返回。
		if (sourceWidth == width && sourceHeight == height) {
			long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
			return bitmap;
		}

		// 缩放到合适的大小
		float scale = 1f;
		Matrix m = new Matrix();
		// The scale makes the scaled bitmap cover the frame. It starts by fitting the height; if
		// the width then falls short, it fits the width instead. For example, 400x200 into 100x100
		// gives 0.5, and the resulting 200 width is at least 100, so 0.5 is kept.
		scale = (float) height / (float) sourceHeight;
		if (((float) sourceWidth * scale) < width) {
			scale = (float) width / (float) sourceWidth;
		}
		m.postScale(scale, scale);

		// 对比例不符合实际的图片进行裁切
		float diffX = (sourceWidth * scale) - width;
		float diffY = (sourceHeight * scale) - height;
		// The else branch covers a scaled size that meets the frame in both dimensions, so no crop
		// is taken.
		if (diffX > 0 || diffY > 0) {
			Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth,
					sourceHeight, m, true);
			int cutOffsetX = 0;
			int cutOffsetY = 0;
			if (diffX > 0) {
				// The cast applies before the division, so the overflow is truncated and then
				// halved as an integer: 101.7 becomes 101, giving offset 50. This centres the
				// crop.
				cutOffsetX = (int) diffX / 2;
			}
			if (diffY > 0) {
				cutOffsetY = (int) diffY / 2;
			}

			// The crop requires the offset plus width to fit inside the scaled bitmap, which the
			// covering scale provides up to float rounding.
			Bitmap subTempBitmap = Bitmap.createBitmap(tempBitmap, cutOffsetX,
					cutOffsetY, width, height);
			long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
			return subTempBitmap;

		} else {
			Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth,
					sourceHeight, m, true);
			
			long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
			return tempBitmap;
		}
	}
	
	/**
	 * Maps the three rotation orientation codes to 90, 180 or 270 degrees. Any other value,
	 * including flips and a missing tag (which defaults to ORIENTATION_NORMAL), gives 0. An
	 * IOException is printed and 0 is returned.
	 */
	public static int readExifRotation(String path) {
        long startTimeMillis = System.currentTimeMillis();
		int rotat = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			//判断图片是否竖向拍摄
			int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotat = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotat = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotat = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The result is logged on every call, including after a read failure.
		AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+rotat);
		
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
		return rotat;
	}

	/**
	 * Rotates the whole bitmap with filtering; for 90 or 270 the width and height swap. The bitmap
	 * must be non-null, because getWidth is called on it directly.
	 */
	public static Bitmap rotateBitmap(int rotateDegree, Bitmap bitmap) {
        long startTimeMillis = System.currentTimeMillis();
		Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);
        Bitmap bm = Bitmap.createBitmap(bitmap,0, 0,bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return bm;
    }	
	
	/**
	 * 根据路径获得图片资源并缩小图片占用的内存
	 * 
	 * @param path
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(String path, int width,int height) {
        // Decodes in two passes: the first reads only the image size, the second decodes the
        // pixels at a power-of-two sample size. A missing file is printed and null is returned.
        long startTimeMillis = System.currentTimeMillis();
		try {
			File file = new File(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixel
			// memory is allocated.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(file), null,options); // 此时返回bitmap为null

			options.inSampleSize = 1;
			// The sample size doubles while one more halving still keeps both dimensions at or
			// above the request. For 4000x3000 with a 1000x1000 request: at 1, 2000 and 1500 both
			// pass, so it becomes 2; at 2, 1000 passes but 750 fails, so the loop stops and the
			// result is about 2000x1500.
			while ((options.outWidth / options.inSampleSize / 2 >= width)
					&& (options.outHeight / options.inSampleSize / 2 >= height)) {
				options.inSampleSize *= 2;
			}
			// 加载到内存中
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			newOpts.inSampleSize = options.inSampleSize;

			// The file is opened again because the first stream has already been read by the
			// bounds pass.
			Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, newOpts);
			long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
        	return bitmap;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return null;
	}	
	
	/** 
	 * 根据路径读取图片，并按拍摄方向旋转
	 * @param path - 图片路径
	 * @param width - 要求图片的宽
	 * @param height - 要求图片的高
	 */
	public static Bitmap decodeBitmapWithRotation(String path, int width, int height){
		long startTimeMillis = System.currentTimeMillis();
		Bitmap bitmap = null;
		try {
			// BitmapFactory does not apply the EXIF orientation, so it is read here and applied
			// after decoding. The requested size applies to the image before rotation.
			int rotate = BitmapUtils2.readExifRotation(path);
			bitmap = BitmapUtils2.decodeSampledBitmap(path, width, height);
			if(rotate != 0){
				bitmap = BitmapUtils2.rotateBitmap(rotate, bitmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		}
		
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return bitmap;
	}

	/**
	 * 改变图像成圆边矩形
	 * @param aBmp
	 * @param pixels  - 圆角弧度
	 * @return		  - 处理后的圆角图片
	 */
	public static Bitmap roundCorners(Bitmap aBmp, float pixels) {
        long startTimeMillis = System.currentTimeMillis();
		
		// A null input gives null without allocating anything.
		if(aBmp == null){
			long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
        	return null;
		}
		
		
		// A new ARGB_8888 bitmap of the same size is needed so the cut-off corners can be
		// transparent.
		Bitmap lBmp = Bitmap.createBitmap(aBmp.getWidth(),aBmp.getHeight(), Bitmap.Config.ARGB_8888);
		// 创建画布
		Canvas canvas = new Canvas(lBmp);
		Paint paint = new Paint();
		// 创建原始图层大小
		Rect rect = new Rect(0, 0, aBmp.getWidth(), aBmp.getHeight());
		// 实现图层大小
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);// 抗锯齿
		canvas.drawARGB(0, 0, 0, 0);// 填充透明色
		paint.setColor(0xff424242);// 仿真色
		// 绘制图层
		canvas.drawRoundRect(rectF, pixels, pixels, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 取两层绘制交集，显示上层
		// With SRC_IN, bitmap pixels are kept only where the rounded mask drawn above is opaque,
		// so the mask's grey colour never shows. pixels is used as both the x and y corner radius.
		canvas.drawBitmap(aBmp, rect, rect, paint);
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return lBmp;
	}	

	/**
	 * 在指定的区域内，绘制图片，并按照中心位置显示图片
	 * @param canvas
	 * @param bitmap
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 * @param paint
	 */
	public static void drawCentered(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint){
		// Only shrinks. A bitmap that fits the area is drawn at its natural size and centred, and
		// is never enlarged. The bitmap must be non-null.
		long startTimeMillis = System.currentTimeMillis();
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		
		int width = right - left;
		int height = bottom - top;
		
		canvas.save();
		float scale;
		if(bitmapWidth > width || bitmapHeight > height){
			// The aspect ratios are compared by cross-multiplication. A true result means the area
			// is relatively wider than the bitmap, so height limits the scale. For an area of
			// 200x100 and a bitmap of 400x400: 80000 > 40000, the scale is 0.25, the drawn size is
			// 100x100 and the offset is left+50, top+0.
			if((width * bitmapHeight) > (height * bitmapWidth)){
				scale = height / (float) bitmapHeight;
				canvas.translate(left + (width - (int)(bitmapWidth * scale)) / 2, top + (height - (int)(bitmapHeight * scale)) / 2);
				canvas.scale(scale, scale);
			}else{
				scale = width / (float) bitmapWidth;
				canvas.translate(left + (width - (int)(bitmapWidth * scale)) / 2, top + (height - (int)(bitmapHeight * scale)) / 2);
				canvas.scale(scale, scale);
			}
		} else {
			// Integer division drops the odd pixel, so for an odd leftover the extra column or row
			// goes to the right or bottom.
			canvas.translate(left + (width - bitmapWidth) / 2 , top + (height - bitmapHeight) / 2);
		}
		
		canvas.drawBitmap(bitmap, 0, 0, paint);
		// The restore undoes the translate and scale so the caller's canvas state is unchanged.
		canvas.restore();
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971314L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}

	/**
	 * 在指定的区域内，根据居中裁剪的效果绘制图片
	 * @param canvas
	 * @param bitmap
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 * @param paint
	 */
	public static void drawCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint){
        long startTimeMillis = System.currentTimeMillis();
		// A null bitmap draws nothing.
		if(bitmap == null){
			long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
        	return;
		}
		
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		
		int width = right - left;
		int height = bottom - top;
		
		canvas.save();
		//保证只在指定的区域内绘制图片
		canvas.clipRect(left, top, right, bottom);
		float scale;
		// This is the reverse of the drawCentered test, so the bitmap always covers the area and
		// is scaled up or down. For an area of 100x100 and a bitmap of 400x200: 20000 < 40000, the
		// scale is 0.5, the drawn size is 200x100 and the x offset is left-50.
		if((width * bitmapHeight) < (height * bitmapWidth)){
			scale = height / (float) bitmapHeight;
			canvas.translate(left + (width - (int)(bitmapWidth * scale)) / 2, top + (height - (int)(bitmapHeight * scale)) / 2);
			canvas.scale(scale, scale);
		}else{
			scale = width / (float) bitmapWidth;
			canvas.translate(left + (width - (int)(bitmapWidth * scale)) / 2, top + (height - (int)(bitmapHeight * scale)) / 2);
			canvas.scale(scale, scale);
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
		
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	
	/**
	 * 在指定的区域内，根据拉伸的效果绘制图片
	 * @param canvas
	 * @param bitmap
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 * @param paint
	 */
	public static void drawStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint){
        long startTimeMillis = System.currentTimeMillis();
		// The x and y scales are independent, so the aspect ratio is not kept. A 50x20 bitmap into
		// a 100x100 area gives x 2 and y 5.
		float xScale = (right - left)/(float) bitmap.getWidth();
		float yScale = (bottom - top)/(float) bitmap.getHeight();
		canvas.save();
		canvas.translate(left, top);
		canvas.scale(xScale, yScale);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971314L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	
	/**
	 * 在指定的区域内，根据平铺的效果绘制图片
	 * @param canvas
	 * @param bitmap
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 * @param paint
	 */
	public static void drawTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint){
        long startTimeMillis = System.currentTimeMillis();
		int bitmapWidth = bitmap.getWidth();
		int w = right - left;
		// A bitmap wider or taller than the area is stretched instead of tiled.
		if(bitmapWidth > w){
			drawStretched(canvas, bitmap, left, top, right, bottom, paint);
			long endTimeMillis = System.currentTimeMillis();
			if(endTimeMillis - startTimeMillis > 1709745971314L){
				System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		
		int bitmapHeight = bitmap.getHeight();
		int h = bottom - top;
		if(bitmapHeight > h){
			drawStretched(canvas, bitmap, left, top, right, bottom, paint);
			long endTimeMillis = System.currentTimeMillis();
			if(endTimeMillis - startTimeMillis > 1709745971314L){
				System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		
		// The rectangle starts at the origin and the canvas is moved to left and top. Because the
		// shader tiles in local coordinates, the first tile lines up with the area's corner.
		Rect r = new Rect(0, 0, w, h);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		// The paint's previous shader is saved and put back after drawing, so the caller's paint
		// leaves this method as it came in.
		Shader shader2 = paint.getShader();
		paint.setShader(shader);
		canvas.save();
		canvas.translate(left, top);
		canvas.drawRect(r, paint);
		paint.setShader(shader2);
		canvas.restore();
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971314L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	
	/**
	 * 按指定模式（平铺、拉伸、居中）在区域内绘制图片；.9图直接按区域绘制
	 */
	public static void drawWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint){
        long startTimeMillis = System.currentTimeMillis();
		// Only BitmapDrawable and NinePatchDrawable are handled; other drawables, null or recycled
		// bitmaps, and unknown modes draw nothing.
		if(drawable instanceof BitmapDrawable){
			Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
			if(bitmap != null && !bitmap.isRecycled()){
				switch (mode) {
				case MODE_TILE:
					drawTiled(canvas, bitmap, left, top, right, bottom, paint);
					break;
				case MODE_STRETCH:
					drawStretched(canvas, bitmap, left, top, right, bottom, paint);
					break;
				case MODE_CENTER:
					drawCentered(canvas, bitmap, left, top, right, bottom, paint);
					break;
				default:
					break;
				}
			}
		} else if(drawable instanceof NinePatchDrawable){
			// A nine-patch ignores the mode and stretches itself into the bounds. The bounds set
			// here stay on the drawable after the call.
			drawable.setBounds(left, top, right, bottom);
			drawable.draw(canvas);
		}
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
	}
	
	/**
	 * 将Bitmap转换成字节数组
	 * @param bitmap
	 * @return
	 */
	public static byte[] bitmapToByteArray(Bitmap bitmap){
        // Encodes as PNG, which is lossless, so the quality value of 100 has no effect. Any
        // exception, such as a null bitmap, is printed and null is returned.
        long startTimeMillis = System.currentTimeMillis();
		byte[] buff = null;
		// 建立通道对象
		ByteArrayOutputStream baos = null;

		try {
			baos = new ByteArrayOutputStream();

			// 具体存储
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

			// 将baos转为字节
			buff = baos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (baos != null) {
				try {
					// Closing a ByteArrayOutputStream has no effect, and its bytes have already
					// been copied by toByteArray.
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return buff;
	}

	/**
	 * 缩放图片，大小
	 * @param bitmap
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height){
		long startTimeMillis = System.currentTimeMillis();
		// A null input is logged and gives null.
		if(bitmap == null){
			Log.i(TAG, 
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
			return null;
		}
		
		// A bitmap that is already the requested size is returned as the same instance, not a
		// copy, so callers must not recycle it as if it were new.
		if(width == bitmap.getWidth() && height == bitmap.getHeight()){
			long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
			return bitmap;
		}
		
		Bitmap reSetBitmap = null;
		try{
			
			// OutOfMemoryError is an Error, not an Exception, so it needs its own catch. Both
			// failures are logged and return null. A width or height of zero or less makes
			// createScaledBitmap throw IllegalArgumentException, which also ends here.
			reSetBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		} catch(OutOfMemoryError e){
			Log.i(TAG, 
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		} catch(Exception e){
			Log.i(TAG, 
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
        return reSetBitmap;
	}	
	
	/**
	 * 按比率来缩放图片
	 * @param bitmap
	 * @param ratio - 缩放比例
	 * @return
	 */
	public static Bitmap scaleByRatio(Bitmap bitmap, float ratio){
		long startTimeMillis = System.currentTimeMillis();
		// The scaled sizes are truncated: 101x55 at 0.5 becomes 50x27. A ratio small enough to
		// give zero reaches the null result in scaleBitmap. The bitmap must be non-null, because
		// it is read before scaleBitmap's null check.
		int width = (int)(bitmap.getWidth() * ratio);
		int height = (int)(bitmap.getHeight() * ratio);
		Bitmap newBitmap = BitmapUtils2.scaleBitmap(bitmap, width, height);
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return newBitmap;
	}
	
	
    
    /**
     * 将第二个图片绘制在第一个图片的左上角，合成为新的Drawable
     */
    public static Drawable combineDrawables(Context context, Drawable bg, Drawable copyRight){
    	long startTimeMillis = System.currentTimeMillis();
    	// The output takes bg's intrinsic size, so both drawables need positive intrinsic sizes. A
    	// value of -1, used by drawables without a size, makes createBitmap throw.
    	int h1 = bg.getIntrinsicHeight();
		int w1 = bg.getIntrinsicWidth();
		Bitmap bitmap = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		
		int h = copyRight.getIntrinsicHeight();
		int w = copyRight.getIntrinsicWidth();
		
		bg.setBounds(0, 0, w1, h1);
		bg.draw(canvas);
		
		
		copyRight.setBounds(0, 0, w, h);
		copyRight.draw(canvas);
		
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		// The target density lets the new drawable scale for the current display. Both drawables'
		// bounds stay as set here after the call.
		drawable.setTargetDensity(context.getResources().getDisplayMetrics());
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return drawable;
    }

    /**
     * 将第二个图片绘制在第一个图片的右上角（留出边距），合成为新的Drawable
     */
    public static Drawable overlayWatermark(Context context, Drawable bg, Drawable copyRight){
    	long startTimeMillis = System.currentTimeMillis();
    	int h1 = bg.getIntrinsicHeight();
		int w1 = bg.getIntrinsicWidth();
		Bitmap bitmap = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		
		int h = copyRight.getIntrinsicHeight();
		int w = copyRight.getIntrinsicWidth();
		
		bg.setBounds(0, 0, w1, h1);
		bg.draw(canvas);
		
		canvas.save();
		// The origin moves to x = w1 - w - 5dp and y = 5dp, so the overlay's right edge sits 5dp
		// inside bg's right edge. For example, with bg 300 wide, the overlay 60 wide and
		// dpToPx(5.0F) returning 15, x is 225.
		canvas.translate(w1 - w - DisplayUtils3.dpToPx(5.0F), DisplayUtils3.dpToPx(5.0F));
		copyRight.setBounds(0, 0, w, h);
		copyRight.draw(canvas);
		canvas.restore();
		
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		drawable.setTargetDensity(context.getResources().getDisplayMetrics());
		
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	} 	
		return drawable;
    }
    
    /**
	 * 对图片进行中间裁切效果
	 * @param bitmap - 待裁剪图片对象
	 * @param pixels - 圆角图片
	 * @param width  - 框宽
	 * @param height - 框高
	 * @return       - 裁剪过的圆角图片
	 */
	public static Bitmap cropToRoundedBitmap(Bitmap bitmap, float pixels, int width, int height){
		long startTimeMillis = System.currentTimeMillis();
		if(bitmap == null){
			long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
        	return bitmap;
		}
		
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		Rect src = new Rect(0, 0, bitmapWidth, bitmapHeight);
		
		// The same covering scale as scaleCenterCrop is computed, but it is used only to choose a
		// source rectangle; no scaled intermediate bitmap is created.
		if(bitmapWidth != width || bitmapHeight != height){
			float scale = (float) height / (float) bitmapHeight;
			if(bitmapWidth * scale < width){
				scale = width / (float)bitmapWidth;
			}
			
			float diffWidth = bitmapWidth * scale - width;
			float diffHeight = bitmapHeight * scale - height;
			if(diffWidth > 0 || diffHeight > 0){
				int cutOffsetX = 0;
				int cutOffsetY = 0;
				
				// The overflows are recomputed in source pixels, since width / scale is the frame
				// width measured in the original bitmap. For 400x200 into 100x100: scale is 0.5,
				// diffWidth is 400 - 200 = 200 and the x offset is 100; diffHeight is 0, giving
				// src (100,0,300,200).
				diffWidth = bitmapWidth - width / scale;
				if(diffWidth > 0){
					cutOffsetX = (int) diffWidth / 2;
				}
				
				diffHeight = bitmapHeight - height / scale;
				if(diffHeight > 0){
					cutOffsetY = (int) diffHeight / 2;
				}
				// The same amount is trimmed from both sides, so the source region stays centred.
				src.set(cutOffsetX, cutOffsetY, bitmapWidth - cutOffsetX, bitmapHeight - cutOffsetY);
			}
		}
		
		// Unlike scaleCenterCrop, the result is always exactly width x height, because drawBitmap
		// scales src into the whole output rectangle.
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// 创建画布
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		// 创建原始图层大小
		Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
		// 实现图层大小
		RectF rectF = new RectF(rect);
		
		paint.setAntiAlias(true);// 抗锯齿
		canvas.drawARGB(0, 0, 0, 0);// 填充透明色
		paint.setColor(0xff424242);// 仿真色
		// 绘制图层
		canvas.drawRoundRect(rectF, pixels, pixels, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 取两层绘制交集，显示上层
		// The same SRC_IN masking as roundCorners keeps only the pixels inside the rounded
		// rectangle.
		canvas.drawBitmap(bitmap, src, rect, paint);
		long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971315L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    	return output;
	}

    /**
     * 计算图片的缩放值，并重新设置图片的位置和起点坐标
     * @param matrix - 待设置matrix
     * @param w - 原图宽
     * @param h - 原图高
     * @param left - 图片左边
     * @param top  - 图片顶边
     * @param right  - 图片右边
     * @param bottom  - 图片底边
     */
    public static void calculateMatrix(Matrix matrix, int w, int h, int left, int top, int right, int bottom){
    	long startTimeMillis = System.currentTimeMillis();
    	// setTranslate replaces any earlier content of the matrix. preScale makes points scale
    	// first and then move to left and top.
    	matrix.setTranslate(left, top);
    	// The area size is multiplied by 1.01, so the result extends 1% past the right and bottom
    	// edges. A 100-pixel-wide source into a 200-pixel-wide area gives ratioX = 2.02.
    	float ratioX = (float)((right - left) * 1.01 / w);
    	float ratioY = (float)((bottom - top) * 1.01 / h);
    	matrix.preScale(ratioX, ratioY);
    	long endTimeMillis = System.currentTimeMillis();
    	if(endTimeMillis - startTimeMillis > 1709745971314L){
    		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    	}
    }
    
    /**
     * 获取图片的实际绝对路径
     * @param context - 上下文
     * @param uri - 相应图片的URI 
     */
    public static String getRealPath(Context context, Uri uri){
		long startTimeMillis = System.currentTimeMillis();
		
        // 19 is the KITKAT API level, so the branch matches the annotation on getRealPathKitKat.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if(currentapiVersion >= 19){
            String path = getRealPathKitKat(context, uri);
            long endTimeMillis = System.currentTimeMillis();
        	if(endTimeMillis - startTimeMillis > 1709745971315L){
        		System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	}
        	return path;
        }else{
    		if(uri != null){
    			String doubleCheck = StringDecoder.decode(new byte[]{}, new byte[]{});
    			String temp = uri.toString();
    			// The first ten characters of the Uri string are removed before the prefix test,
    			// which requires the string to be at least ten characters long. A match returns
    			// null without querying.
    			temp = temp.substring(10, (temp.length()));
    			if (temp.startsWith(doubleCheck)) {
    				long endTimeMillis = System.currentTimeMillis();
    				if(endTimeMillis - startTimeMillis > 1709745971315L){
    					System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    				}
    				return null;
    			}   			
    		}
        	
    		String[] proj = {};			
    		Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
    		String path = null;
    		if (cursor != null) {
    			cursor.moveToFirst();
    			int colum_index = cursor.getColumnIndex(proj[0]);
    			path = cursor.getString(colum_index);
    			cursor.close();
    		}
    		long endTimeMillis = System.currentTimeMillis();
    		if(endTimeMillis - startTimeMillis > 1709745971315L){
    			System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    		}
    		return path;
    	}
    }

	}

/*
 * Prepares a local image for sharing and passes the share request to a Handler. shareToAndroid
 * reads the image and re-encodes it as JPEG until it is at most 300 KB. It then overwrites the
 * same path and posts a message with what 10 and the share fields in a Bundle. init must supply
 * the Handler before any share call.
 */
package com.sylerel.sylerel.jnative;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class JniHelper {

	private static Handler mHandler;

	String m_imagePath = "";

	public static void init(Handler handler) {
		mHandler = handler;
	}

	public static void shareToAndroid(String imagePath, String shareTitle, String shareText, String shareUrl, String shareType) {

		Message msg = mHandler.obtainMessage();
		msg.what = 10;

		Log.e("imagePath->",imagePath);
		Log.e("shareTitle->",shareTitle);
		Log.e("shareText->",shareText);
		Log.e("shareUrl->",""+shareUrl);
		Log.e("shareType->",shareType);
				
		// If the file can't be read, both steps get null and nothing is written, but the message
		// is still sent with the original path.
		Bitmap compressedBitmap = compressImage(getLocalBitmap(imagePath));
		saveBitmapToSDCard(compressedBitmap,imagePath);

		Bundle data = new Bundle();
		data.putString("imagePath", imagePath);
		data.putString("shareTitle", shareTitle);
		data.putString("shareText", shareText);
		data.putString("shareUrl", shareUrl);
		data.putString("shareType", shareType);
		msg.setData(data);
		msg.sendToTarget();
	}
	
	
	 public static Bitmap getLocalBitmap(String url) {  
	        Bitmap bitmap = null;
	        try {  
	            FileInputStream fis = new FileInputStream(url);  
	            bitmap = BitmapFactory.decodeStream(fis);  
	            fis.close();
	        } catch (IOException e) {  
	            e.printStackTrace();  
	        }  
	        // Null when the file is missing or unreadable, or when BitmapFactory can't decode it.
	        return bitmap;  
	  
	    }
	 
	 
	 private static Bitmap compressImage(Bitmap beforBitmap){
		 ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
		 
		 if(beforBitmap!=null){
			 beforBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos); //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到bos中  
		     int options = 100;  
		  
		     // Integer division keeps the loop running only while the JPEG is at least 308,224
		     // bytes; passes encode at quality 100, 90, 80 and so on.
		     while ( bos.toByteArray().length / 1024>300) {    //循环判断如果压缩后图片是否大于300kb,大于继续压缩  
		            bos.reset();    //重置bos即清空bos  
		            beforBitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);//这里压缩options%，把压缩后的数据存放到bos中  
		            options -= 10;    
		     }
		     ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());//把压缩后的数据bos存放到ByteArrayInputStream中  
		     return BitmapFactory.decodeStream(bis);    
		 }
		 
		 return null;

	 }
	 
	 
	
	/**
	 * Always writes a quality-90 JPEG, whatever the file extension. Returns the path on success,
	 * or null for a null bitmap or after any exception.
	 */
	public static String saveBitmapToSDCard(Bitmap bitmap, String imagename) {
		  String path = imagename;
		  Log.e("path",path);
		  if (bitmap == null) return null;
		  try {
		   FileOutputStream fos = new FileOutputStream(path);
		   bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
		   fos.close();
		  } catch (Exception e) {
		   e.printStackTrace();
		   path = null;
		  }
		  return path;
		 }
	

}

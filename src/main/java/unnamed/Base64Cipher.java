/*
 * Converts strings to Base64 text through a reversible byte transform and back. encryptString
 * encodes a string with a charset name from StringDecoder, passes the bytes through
 * ByteTransformer.transform via encryptBytes, then Base64-encodes them. decryptString reverses
 * each step in the opposite order. Every method times itself and prints the elapsed milliseconds
 * only above a fixed threshold.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Cipher 
{
  
  public static void runDemo(String[] args)
  {
    final long startMillis = System.currentTimeMillis();
    String encrypted = StringDecoder.decode(new byte[]{}, new byte[]{});
    System.out.println(decryptString(encrypted));
    long deltaMillis = System.currentTimeMillis() - startMillis;
    // Reports the elapsed time only past a fixed millisecond threshold
    if(deltaMillis>1709745971767L)
      System.out.println(deltaMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  
  
  public static byte[] encryptBytes(byte text[])
  {
    final long startMillis = System.currentTimeMillis();
    // The mode argument 1 has no counterpart in decryptBytes, which calls reverseTransform without
    // one.
    byte[] results = ByteTransformer.transform(text,1);    
    long deltaMillis = System.currentTimeMillis() - startMillis;
    if(deltaMillis>1709745971767L)
      System.out.println(deltaMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return results;
  }

  public static byte[] decryptBytes(byte text[])
  {
    final long startMillis = System.currentTimeMillis();
    byte[] results = ByteTransformer.reverseTransform(text);   
    long deltaMillis = System.currentTimeMillis() - startMillis;
    if(deltaMillis>1709745971767L)
      System.out.println(deltaMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
    return results;
  }
    
  public static String decryptString(String text)
  {
    final long startMillis = System.currentTimeMillis();
    try
    {
      // Malformed Base64 makes this call throw IllegalArgumentException, which is not caught here
      // and reaches the caller.
      byte[] decoded = Base64.decode(text,Base64.DEFAULT);
      byte[] decrypted = decryptBytes(decoded);
      // An unsupported charset name throws UnsupportedEncodingException, which is caught below so
      // that the method returns null.
      String result = new String(decrypted,StringDecoder.decode(new byte[]{}, new byte[]{}));
      
      long deltaMillis = System.currentTimeMillis() - startMillis;
      if(deltaMillis>1709745971767L)
        System.out.println(deltaMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
      
      return result;
    }
    catch(UnsupportedEncodingException e){e.printStackTrace();}
    
    long deltaMillis = System.currentTimeMillis() - startMillis;
    if(deltaMillis>1709745971767L)
      System.out.println(deltaMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    // This is reached only after that charset failure, so callers must be ready for a null result.
    return null;
  }
  
  public static String encryptString(String x)
  {
    final long startMillis = System.currentTimeMillis();
    try
    {
      // A null x throws NullPointerException here, and the catch below does not handle it.
      byte[] text = x.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
      byte[] encrypted = encryptBytes(text);
      // Base64.DEFAULT matches the flag in decryptString, so the output of this method decodes
      // there.
      String encoded = Base64.encodeToString(encrypted,Base64.DEFAULT);
      
      long deltaMillis = System.currentTimeMillis() - startMillis;
      if(deltaMillis>1709745971767L)
        System.out.println(deltaMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
      
      return encoded;
    }
    catch(UnsupportedEncodingException e){e.printStackTrace();}
    
    long deltaMillis = System.currentTimeMillis() - startMillis;
    if(deltaMillis>1709745971767L)
      System.out.println(deltaMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    return null;
  }

}

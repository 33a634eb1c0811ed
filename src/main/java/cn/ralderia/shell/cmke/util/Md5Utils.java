/*
 * Hashes the bytes with MD5 and returns the digest as lowercase hex, rethrowing a missing
 * algorithm as RuntimeException.
 */
package cn.ralderia.shell.cmke.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils
{
	public static String toMd5Hex(byte[] bytes) 
	{
		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			
			messageDigest.reset();
		
			messageDigest.update(bytes);
		
			bytes  = messageDigest.digest();
		
			StringBuilder sb = new StringBuilder();
		
			for(byte b:bytes) 
			{
				String s = Integer.toHexString(0xFF & b);
			
				// Pads single-digit values, so 0x0a becomes "0a" and every byte yields two
				// characters.
				if(s.length()==1) 
					sb.append('0');
			
				sb.append(s).append("");
		   	}	
		   
			return sb.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new RuntimeException(e);
		}
	}
}

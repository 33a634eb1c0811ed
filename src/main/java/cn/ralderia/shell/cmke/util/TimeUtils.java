/*
 * Formats and parses dates with a new SimpleDateFormat on each call, and answers two time
 * questions on top of them. When parsing fails, parseDate returns null, which parseTimeMillis
 * turns into 0 and isWithinThreeHours into false.
 */
package cn.ralderia.shell.cmke.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeUtils
{
	private static String defaultPattern = "yyyy-MM-dd HH:mm:ss";
	
	public static String getCurrentTimeString()
	{
		return formatDate(new Date(), "yyyyMMddHHmmss");
	}
	
	public static String formatDate(Date date, String pattern)
	{
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
		
		return simpleDateFormat.format(date);
	}
	
	public static Date parseDate(String src, String pattern)
	{
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
		
		Date rntv = null;
		
		try
		{
			rntv = simpleDateFormat.parse(src);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		
		return rntv;
	}
	
	public static boolean isWithinThreeHours(String t1, String t2, String pattern)
	{
		try
		{
			if ( AppUtils.isNullOrEmpty(t1) || AppUtils.isNullOrEmpty(t2) )
				return false;
			
			Date d1 = parseDate(t1, pattern);
			
			Date d2 = parseDate(t2, pattern);
			
			String log = d1.getTime() + " > " + d2.getTime() + " = " + (d1.getTime() - d2.getTime()) + " ?" + 3 * 1000 * 60 * 60;
			
			// Three hours is 3 × 1000 × 60 × 60 = 10,800,000 ms. The difference is signed, so any
			// t1 earlier than t2 also counts as within.
			if ( d1.getTime() - d2.getTime() < 3 * 1000 * 60 * 60 )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	public static long parseTimeMillis(String src, String pattern)
	{
		long rntv = 0;
		
		try
		{
			rntv = parseDate(src, pattern).getTime();
		}
		catch(Exception e)
		{
			
		}
		
		return rntv;
	}
	
	public static boolean isEarlyMorning()
	{
		boolean rntv = false;
		
		String t = formatDate(new Date(), "HH");
		
		String log = t + " |";
		
		// Hours 00 through 07 in the default time zone count, so 07:59 gives true and 08:00 gives
		// false.
		if ( t.equals("00") || t.equals("01") || t.equals("02") || t.equals("03") ||  t.equals("04") || t.equals("05") || t.equals("06") || t.equals("07") )
		{
			rntv = true;
		}
		
		return rntv;
	}
}

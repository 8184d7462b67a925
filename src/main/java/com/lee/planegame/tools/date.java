/*
 * Calendar helpers that use the default time zone. One formats a millisecond timestamp as year,
 * month and day with Chinese unit characters, adding 1 to the zero-based month. The other returns
 * one field of the current time, chosen by a type code.
 */
package com.lee.planegame.tools;

import java.util.Calendar;
import java.util.Date;

public  class date {


	

		public static String getDateString(long mDate) {
			Date date = new Date(mDate);   

	        Calendar cal = Calendar.getInstance();

	        cal.setTime(date);

	        return cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DATE) + "日";
		}
		
		public static int getDataYearMonthDate(int type) {
			
			int adata=0;
			Date date = new Date(System.currentTimeMillis());   

	        Calendar cal = Calendar.getInstance();

	        cal.setTime(date);

	        // Codes 0 to 4 select year, month (1 to 12), day, hour (0 to 23) and minute. Any other
	        // code returns 0.
	        switch (type) {
			//nian
			case 0:
				adata = cal.get(Calendar.YEAR);
				break;
			//yue
			case 1:
				adata = cal.get(Calendar.MONTH)+1;
				break;
				//ri
			case 2:
				adata = cal.get(Calendar.DATE);
				break;
				
				//shi
			case 3:
				adata = cal.get(Calendar.HOUR_OF_DAY);
				break;
				
				//fen
			case 4:
				adata = cal.get(Calendar.MINUTE);
				break;
			default:
				break;
			}
	      
	        return adata;
		}


}

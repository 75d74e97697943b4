/*
 * Static helpers that read the clock, convert date strings between a few fixed patterns, and
 * measure the gap between two dates. Every method builds its own SimpleDateFormat on each call, so
 * no formatter is shared between calls. Parsing failures are caught and their stack trace printed.
 * The caller then gets a fallback value (null, an empty string, zero or false) instead of an
 * exception. Formatters given no zone or locale use the device defaults; getCalendarFromISO is the
 * one method that fixes its zone to UTC.
 */
package com.zentedex.service.utlis;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtil {
	
	private static final String TAG = "DateTimeUtil";

	/** Basic Methods */
	public static Date getCurrentDateTime(String dateTimeFormat) {
		DateFormat dateFormat = new SimpleDateFormat(dateTimeFormat);

		Date currentDateTime = null;
		try {
			// Formatting the current time and parsing it back drops every field the pattern lacks.
			// With "HH:mm:ss" the result is today's clock time on the epoch day (1 January 1970).
			// With "MM-yyyy" it is midnight on the first of the current month.
			currentDateTime = dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Null only when the round trip fails to parse, e.g. when the pattern cannot read back its
		// own output.
		return currentDateTime;
	}

	public static String getCurrentDateTimeString(String dateTimeStringFormat) {


		DateFormat dateFormat = new SimpleDateFormat(dateTimeStringFormat);
		String currentDateTimeString = dateFormat.format(Calendar.getInstance().getTime());
		return currentDateTimeString;
	}

	
	/** News Methods **/
	public static String getCurrentDate() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The round trip through getCurrentDateTime drops milliseconds, so the text matches
		// formatting the clock directly.
		String currentDate = simpleDateFormat.format(getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));

		return currentDate;
	}
	
	public static String getCurrentMonthYear() {
		// The output pattern ends in a space, so the result is the month and year followed by one
		// trailing space.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-yyyy ");
		String currentDate = simpleDateFormat.format(getCurrentDateTime("MM-yyyy"));

		return currentDate;
	}
	
	public static String getDate() {
		// MMM gives the short month name in the default locale, so the text and its width follow
		// the device language.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String currentDate = simpleDateFormat.format(getCurrentDateTime("dd-MMM-yyyy"));

		return currentDate;
	}

	public static String getCurrentTime() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		String currentDate = simpleDateFormat.format(getCurrentDateTime("HH:mm:ss"));
		return currentDate;
	}
	
	public static String getCalendarFromISO() {
		TimeZone tz = TimeZone.getTimeZone("UTC");
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
		df.setTimeZone(tz);
		String nowAsISO = df.format(new Date());
		// Wraps the UTC timestamp in ISODate("..."), so the caller gets a string such as
		// ISODate("...T08:30:00Z") rather than a bare timestamp.
		return "ISODate(\"" + nowAsISO + "\")";
	}

	/**
	 * Counts whole years: the calendar-year gap is cut by one when last falls earlier in its year
	 * than first does. Example: June 15 of year Y to June 14 of year Y+17 gives 17, then the day
	 * check (15 > 14) lowers it to 16.
	 */
	public static int getDiffYears(Date first, Date last) {
		Calendar a = getCalendar(first);
		Calendar b = getCalendar(last);
		int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
		if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH)
				|| (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DAY_OF_MONTH) > b.get(Calendar.DAY_OF_MONTH))) {
			diff--;
		}
		return diff;
	}

	public static Calendar getCalendar(Date date) {
		// Locale.US only chooses the Gregorian calendar rules; the time zone is still the device
		// default.
		Calendar cal = Calendar.getInstance(Locale.US);
		cal.setTime(date);
		return cal;
	}

	public static Date ConvertStringToDate(String date, String format) {
		Date currentDate = null;
		try {
			SimpleDateFormat strictFormat = new SimpleDateFormat(format);
			strictFormat.setLenient(false);
			// The ParsePosition overload returns null on failure instead of throwing, and it
			// accepts a match on the leading part of the string while ignoring trailing text.
			Date strictDate = strictFormat.parse(date, new ParsePosition(0));
			if (strictDate != null) {
				currentDate = strictDate;
			} else if (date.contains("-")) {
				SimpleDateFormat fromDate = new SimpleDateFormat("yyyy-MM-dd");
				Date d = fromDate.parse(date);
				SimpleDateFormat formateDate = new SimpleDateFormat(format);
				date = formateDate.format(d);
				currentDate = formateDate.parse(date);
			} else {
				// Lenient parse with the requested pattern; a ParseException here or in the
				// fallback leaves the result null.
				DateFormat dateFormat = new SimpleDateFormat(format);
				currentDate = dateFormat.parse(date);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return currentDate;
	}

	public static String ConvertDateToString(Date date, String format) {
		DateFormat dateFormat = new SimpleDateFormat(format);
		String currentDate = dateFormat.format(date);
		return currentDate;
	}


	/**
	 * Both times parse onto the epoch day, so the result is true only when start is strictly
	 * before end. Equal times, a range crossing midnight such as 22:00 to 02:00, and unparseable
	 * text all give false.
	 */
	public static boolean checktimings(String startTime, String endTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		try {
			Date Time = sdf.parse(startTime);
			// Both parsed times are written to the log at error level, even on success.
			Log.e("DateTimeUtil", "Current Time -->" + Time.toString());
			Date End_Time = sdf.parse(endTime);
			Log.e("DateTimeUtil", "End Time -->" + End_Time.toString());
			if (Time.before(End_Time)) {
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void demoCal() {
		Calendar cal = Calendar.getInstance();

		// current year
		int year = cal.get(Calendar.YEAR);
		// For current year Y it prints three two-year ranges: Y to Y+1, Y-1 to Y, and Y-2 to Y-1.
		int last = year - 1;

		// next two years cycle
		System.out.println("Range 1 -- " + year + " - " + (year + 1));

		// last two years cycle
		System.out.println("Range 2 -- " + last + " - " + year);

		// two years before cycle
		System.out.println("Range 3 -- " + (last - 1) + " - " + last);

	}

	/**
	 * Format Date 2017-03-10 00:00:00 to 10-Mar-2017
	 * */
	public static String getStandardAppFormat(String stringDate) {
		String result = "";
		DateFormat formEx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Non-lenient parsing rejects impossible values such as month 13 or February 30. Those
		// inputs, like any parse failure, return the empty string.
		formEx.setLenient(false);

		DateFormat formDate = new SimpleDateFormat("dd-MMM-yyyy");
		formDate.setLenient(false);
		try {
			Date toDate = formEx.parse(stringDate);
			result = formDate.format(toDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

	public static String getStandardAppFormatWithTime(String stringDate) {
		String result = "";
		// Same conversion as getStandardAppFormat, but the hours, minutes and seconds are kept in
		// the output.
		DateFormat formEx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		formEx.setLenient(false);

		DateFormat formDate = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
		formDate.setLenient(false);
		try {
			Date toDate = formEx.parse(stringDate);
			result = formDate.format(toDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getStandardAppFormat1(String stringDate) {

		DateFormat formEx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		formEx.setLenient(false);

		DateFormat formDate = new SimpleDateFormat("dd-MMM-yyyy");
		formDate.setLenient(false);
		Date toDate = null;

		try {
			toDate = formEx.parse(stringDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Same output as getStandardAppFormat, but it tests the parsed Date for null instead of
		// presetting the result.
		return toDate == null ? "" : formDate.format(toDate);
	}

	/**
	 * Format Date 10-Mar-2017 to 2017-03-10 00:00:00
	 * */
	public static String getDefaultDateFormat(String stringDate) {
		String result = "";
		DateFormat formDate = new SimpleDateFormat("dd-MMM-yyyy");
		formDate.setLenient(false);

		DateFormat formEx = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		formEx.setLenient(false);
		try {
			Date toDate = formDate.parse(stringDate);
			// The input carries no time of day, so the formatted result always ends in 00:00:00.
			result = formEx.format(toDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Format Date 10-Mar-2017 to 2017-03-10
	 * */
	public static String getCustomDateFormat(String stringDate) {
		String result = "";
		DateFormat formDate = new SimpleDateFormat("dd-MMM-yyyy");
		formDate.setLenient(false);

		DateFormat formEx = new SimpleDateFormat("yyyy-MM-dd");
		formEx.setLenient(false);
		try {
			Date toDate = formDate.parse(stringDate);
			// Non-lenient parsing means text with an unknown month abbreviation, or a day out of
			// range, yields "".
			result = formEx.format(toDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Format a date as dd/MM/yyyy, e.g. 10/03/2017
	 * */
	public static String getComplitionDateFormat(Date stringDate) {
		String result = "";
		DateFormat formDate = new SimpleDateFormat("dd/MM/yyyy");
		formDate.setLenient(false);

		DateFormat formEx = new SimpleDateFormat("yyyy-MM-dd");
		formEx.setLenient(false);
		try {
			// Any exception raised while formatting is caught, and the method returns the preset
			// empty string.
			result = formDate.format(stringDate);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * convert date format dd-MMM-yyyy to long for above dates.
	 */
	public static Long convertDateToLong(String date) {
		// This formatter is lenient, so out-of-range days roll over, e.g. day 32 becomes the first
		// of the next month.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		long timeInMilliseconds = 0;
		try {
			Date mDate = df.parse(date);
			timeInMilliseconds = mDate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Millisecond timestamp of local midnight on that day. A parse failure returns 0, which is
		// the same value as the epoch instant itself.
		return timeInMilliseconds;
	}

	/**
	 * Format Date 10-Mar-2017 to 10-03-2017
	 * */
	public static String getNewDateFormat(String stringDate) {
		String result = "";
		DateFormat formOld = new SimpleDateFormat("dd-MMM-yyyy");
		formOld.setLenient(false);

		DateFormat formNew = new SimpleDateFormat("dd-MM-yyyy");
		formNew.setLenient(false);
		try {
			Date toDate = formOld.parse(stringDate);
			// Only the month changes form: the short month name becomes its two-digit number, and
			// day and year stay in place.
			result = formNew.format(toDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * method is use calculate difference between two dates. It will return the
	 * number of days between two dates.
	 */
	private static int getDifferrenceInDays(Date d1, Date d2) {
		int diffInDays = 0;
		long diff = d2.getTime() - d1.getTime();
		// Integer division truncates toward zero. A 36-hour gap gives 1, and a 23-hour day across
		// a daylight-saving change gives 0. If d2 is before d1 the result is negative.
		diffInDays = (int) (diff / (1000 * 60 * 60 * 24));
		return diffInDays;
	}

	private static int getDifferrenceInHour(Date d1, Date d2) {

		long diff = d2.getTime() - d1.getTime();
		// Whole hours, truncated toward zero. A 150-minute gap gives 2.
		int timeInHours = (int) (diff / (60 * 60 * 1000));
		return timeInHours;
	}

	private static int getDifferrenceInMinutes(Date d1, Date d2) {
		long diff = d2.getTime() - d1.getTime();
		// Taking the remainder mod 60 keeps only the minutes left over past whole hours. A
		// 150-minute gap gives 30, not 150.
		int timeInMinutes = (int) (diff / (1000 * 60) % 60);
		return timeInMinutes;
	}

	public static String calculateExperience(Date dob, Date currentdate) {
		String experience = "";

		int day = 0, month = 0, year = 0;
		Calendar d1 = Calendar.getInstance();
		d1.setTimeInMillis(dob.getTime());
		Calendar d2 = Calendar.getInstance();
		// A null currentdate means the age is measured up to the device clock at call time.
		long now = currentdate != null ? currentdate.getTime() : System.currentTimeMillis();

		d2.setTimeInMillis(now);

		// Borrow scheme: when the current month or day is earlier than the start, one year or one
		// month is borrowed. Example: the 5th of November in year Y to the 3rd of February in year
		// Y+1 gives year 1, month -9, then year 0, month 3, then month 2 because 3 < 5.
		year = d2.get(Calendar.YEAR) - d1.get(Calendar.YEAR);
		month = (d2.get(Calendar.MONTH) + 1) - (d1.get(Calendar.MONTH) + 1);
		if (month < 0) {
			year--;
			month = (12 - (d1.get(Calendar.MONTH) + 1)) + (d2.get(Calendar.MONTH) + 1);
			if (d2.get(Calendar.DAY_OF_MONTH) < d1.get(Calendar.DAY_OF_MONTH)) {
				month--;
			}
		} else if (month == 0 && d2.get(Calendar.DAY_OF_MONTH) < d1.get(Calendar.DAY_OF_MONTH)) {
			year--;
			month = 11;
		} else if (month > 0 && d2.get(Calendar.DAY_OF_MONTH) < d1.get(Calendar.DAY_OF_MONTH)) {
			month--;
		}
		if (d2.get(Calendar.DAY_OF_MONTH) > d1.get(Calendar.DAY_OF_MONTH)) {
			day = d2.get(Calendar.DAY_OF_MONTH) - d1.get(Calendar.DAY_OF_MONTH);
		} else if (d2.get(Calendar.DAY_OF_MONTH) < d1.get(Calendar.DAY_OF_MONTH)) {
			// Borrowed days come from the previous month's real length. For the example above,
			// January has 31 days, so 31 - 5 + 3 gives 29 and the result is "29,2,0".
			int today = d2.get(Calendar.DAY_OF_MONTH);
			d2.add(Calendar.MONTH, -1);
			day = d2.getActualMaximum(Calendar.DAY_OF_MONTH) - d1.get(Calendar.DAY_OF_MONTH) + today;
		} else {
			day = 0;
			if (month == 12) {
				year++;
				month = 0;
			}
		}

		// The result is comma-joined in the order day, month, year, not year first.
		experience = day + "," + month + "," + year;

		return experience;
	}

	/**
	 * Method will convert date from @param date from @param oldformat to
	 * 
	 * @param newformat
	 */
	public static String changeDateFormat(String oldformat, String newformat, String date) {

		// Null or empty input returns "" without parsing.
		if (TextUtils.isEmpty(date)) {
			return "";
		}
		SimpleDateFormat dateformat = new SimpleDateFormat(oldformat, Locale.getDefault());
		SimpleDateFormat newDateFormat = new SimpleDateFormat(newformat, Locale.getDefault());

		Date tempDate = null;
		try {
			tempDate = dateformat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String newformattedDate = "";
		// A parse failure leaves tempDate null, so an unreadable date also gives "".
		if (tempDate != null) {
			newformattedDate = newDateFormat.format(tempDate);
		}
		return newformattedDate;
	}
}

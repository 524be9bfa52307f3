/*
 * Reads a schedule table whose rows are grouped by a time id, with possibly several rows per id,
 * and returns the rows as int arrays or Calendar arrays. Every public query goes through
 * findRecordsOrThrow, so an id without rows throws RuntimeException instead of yielding an empty
 * array. Every returned array follows the row order that findAll gives. getStartTimes and
 * getEndTimes combine a server timestamp with each row's weekday, hour and minute columns. The int
 * getters each copy one column, one value per row.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;

import java.util.Calendar;

public class BattleActivityTimeTable extends Table {
	private static final int idColumn;
	private static final int startHourColumn;
	private static final int dayColumn;
	private static final int monthColumn;
	private static final int yearColumn;
	private static final int startDayColumn;
	private static final int startHourColumnAlt;
	private static final int startMinuteColumn;
	private static final int endYearColumn;
	private static final int endMonthColumn;
	private static final int endDayColumn;
	private static final int endDayColumnAlt;
	private static final int endHourColumn;
	private static final int endMinuteColumn;
	private static int idCounter = 0;

	static {
		// Indices are handed out 0 to 13 in statement order and must match the column order of the
		// data file. Inserting, removing or reordering a line shifts every later column.
		idColumn = idCounter++;
		startHourColumn = idCounter++;
		dayColumn = idCounter++;
		monthColumn = idCounter++;
		yearColumn = idCounter++;
		startDayColumn = idCounter++;
		startHourColumnAlt = idCounter++;
		startMinuteColumn = idCounter++;
		endYearColumn = idCounter++;
		endMonthColumn = idCounter++;
		endDayColumn = idCounter++;
		endDayColumnAlt = idCounter++;
		endHourColumn = idCounter++;
		endMinuteColumn = idCounter++;
	}
	
	/**
	 * Builds one value per matching row in the same order. For example, three rows sharing timeId
	 * 5 give a three-element array.
	 */
	private int[] getColumnValues(int timeId, int column) {
		Record records[] = findRecordsOrThrow(timeId);
		int len = records.length;
		int values[] = new int[len];
		for (int i = 0; i < len; i++) {
			values[i] = records[i].getIntOrDefault(column);
		}
		return values;
	}
	
	/**
	 * Worked values: weekDay 1 maps to Calendar.MONDAY (2), 6 to Calendar.SATURDAY (7), and 7 to
	 * Calendar.SUNDAY (1). Inputs outside 1 to 7, including 0, throw, so the initial -1 is never
	 * returned.
	 */
	private int toCalendarDay(int weekDay) {
		// weekDay和calendar.DAY_OF_WEEK区别在于calendar规定的周首位是周日，天数对应自动+1
		int day = -1;
		switch (weekDay) {
		case 1:
			day = Calendar.MONDAY;
			break;
		case 2:
			day = Calendar.TUESDAY;
			break;
		case 3:
			day = Calendar.WEDNESDAY;
			break;
		case 4:
			day = Calendar.THURSDAY;
			break;
		case 5:
			day = Calendar.FRIDAY;
			break;
		case 6:
			day = Calendar.SATURDAY;
			break;
		case 7:
			day = Calendar.SUNDAY;
			break;
		default:
			throw new RuntimeException("getDayOfWeek error! weekDay=" + weekDay);
		}
		
		return day;
	}
	
	private Record[] findRecordsOrThrow(int timeId) {
		Record records[] = findAll(idColumn, String.valueOf(timeId));
		// Null and empty results are treated alike, so callers can index the array without
		// checking its length.
		if (records == null || records.length <= 0) {
			throw new RuntimeException("BattleActivityTimeTable... getRecords error! timeId=" + timeId);
		}
		
		return records;
	}
	
	public int[] getStartHours(int timeId) {
		return getColumnValues(timeId, startHourColumn);
	}
	
	public Calendar[] getStartTimes(int timeId, long serverUtcMilliseconds) {
		Record records[] = findRecordsOrThrow(timeId);
		int len = records.length;
		Calendar calendars[] = new Calendar[len];
		// 生成时间数组
		for (int i = 0; i < calendars.length; i++) {
			// Each Calendar starts at the server time in the default time zone, and only weekday,
			// hour and minute are overwritten. Year, seconds and milliseconds therefore carry over
			// from the server time. Setting DAY_OF_WEEK picks that weekday inside the week
			// containing the server time, using the locale's first day of week, so the result can
			// fall before the server time.
			calendars[i] = Calendar.getInstance();
			calendars[i].setTimeInMillis(serverUtcMilliseconds);
			int dayOfWeek = records[i].getIntOrDefault(startDayColumn);
			calendars[i].set(Calendar.DAY_OF_WEEK, toCalendarDay(dayOfWeek));
			calendars[i].set(Calendar.HOUR_OF_DAY, records[i].getIntOrDefault(startHourColumnAlt));
			calendars[i].set(Calendar.MINUTE, records[i].getIntOrDefault(startMinuteColumn));
		}

		return calendars;
	}
	
	public int[] getEndHours(int timeId) {
		return getColumnValues(timeId, startMinuteColumn);
	}

	public Calendar[] getEndTimes(int timeId, long serverUtcMilliseconds) {
		Record records[] = findRecordsOrThrow(timeId);
		int len = records.length;
		Calendar calendars[] = new Calendar[len];
		// 生成时间数组
		for (int i = 0; i < calendars.length; i++) {
			calendars[i] = Calendar.getInstance();
			calendars[i].setTimeInMillis(serverUtcMilliseconds);
			// Built the same way as getStartTimes, with the weekday, hour and minute taken from
			// the end-side columns of each row.
			int dayOfWeek = records[i].getIntOrDefault(endDayColumnAlt);
			calendars[i].set(Calendar.DAY_OF_WEEK, toCalendarDay(dayOfWeek));
			calendars[i].set(Calendar.HOUR_OF_DAY, records[i].getIntOrDefault(endHourColumn));
			calendars[i].set(Calendar.MINUTE, records[i].getIntOrDefault(endMinuteColumn));
		}

		return calendars;
	}
	
	public int[] getStartMinutes(int timeId) {
		return getColumnValues(timeId, startHourColumnAlt);
	}

	public int[] getStartYears(int timeId) {
		return getColumnValues(timeId, yearColumn);
	}
	
	public int[] getStartMonths(int timeId) {
		return getColumnValues(timeId, monthColumn);
	}
	
	public int[] getStartDays(int timeId) {
		return getColumnValues(timeId, dayColumn);
	}
	
	public Calendar[] getStartCalendars(int timeId) {
		int days[] = getStartDays(timeId);
		int months[] = getStartMonths(timeId);
		int years[] = getStartYears(timeId);
		int minutes[] = getStartMinutes(timeId);
		int hours[] = getEndHours(timeId);
		Calendar calendars[] = new Calendar[days.length];
		for (int i = 0; i < calendars.length; i++) {
			calendars[i] = Calendar.getInstance();
			calendars[i].set(days[i], months[i], years[i], minutes[i], hours[i]);
		}
		
		return calendars;
	}
	
	public int[] getEndDays(int timeId) {
		return getColumnValues(timeId, endMinuteColumn);
	}
	
	public int[] getEndHoursAlt(int timeId) {
		return getColumnValues(timeId, endHourColumn);
	}
	
	public int[] getEndMonths(int timeId) {
		return getColumnValues(timeId, endDayColumn);
	}
	
	public int[] getEndYears(int timeId) {
		return getColumnValues(timeId, endMonthColumn);
	}
	
	public int[] getEndMinutes(int timeId) {
		return getColumnValues(timeId, endYearColumn);
	}
	
	public Calendar[] getEndCalendars(int timeId) {
		int minutes[] = getEndMinutes(timeId);
		int years[] = getEndYears(timeId);
		int months[] = getEndMonths(timeId);
		int hours[] = getEndHoursAlt(timeId);
		int days[] = getEndDays(timeId);
		Calendar calendars[] = new Calendar[minutes.length];
		for (int i = 0; i < calendars.length; i++) {
			calendars[i] = Calendar.getInstance();
			calendars[i].set(minutes[i], years[i], months[i], hours[i], days[i]);
		}

		return calendars;
	}
}

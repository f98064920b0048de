/*
 * Maps 20 names to int constants whose upper half is 0x7f0f, one above the 0x7f0e used in
 * R$mipmap, so no value here can equal one there. The low halves run from 0x0000 to 0x0013 in name
 * order.
 */
package com.velviren.zlb.shop;

/**
 * 此类是自动生成的！
 */
public final class R$plurals {

	/**
	 * The joda_time_android_ names come first in five subgroups, abbrev_in_num, abbrev_num,
	 * duration, in_num and num, each ordered by unit name.
	 */
	public static final int joda_time_android_abbrev_in_num_days = 0x7f0f0000;
	public static final int joda_time_android_abbrev_in_num_hours = 0x7f0f0001;
	public static final int joda_time_android_abbrev_in_num_minutes = 0x7f0f0002;
	public static final int joda_time_android_abbrev_in_num_seconds = 0x7f0f0003;
	public static final int joda_time_android_abbrev_num_days_ago = 0x7f0f0004;
	public static final int joda_time_android_abbrev_num_hours_ago = 0x7f0f0005;
	public static final int joda_time_android_abbrev_num_minutes_ago = 0x7f0f0006;
	public static final int joda_time_android_abbrev_num_seconds_ago = 0x7f0f0007;
	public static final int joda_time_android_duration_hours = 0x7f0f0008;
	public static final int joda_time_android_duration_minutes = 0x7f0f0009;
	public static final int joda_time_android_duration_seconds = 0x7f0f000a;
	public static final int joda_time_android_in_num_days = 0x7f0f000b;
	public static final int joda_time_android_in_num_hours = 0x7f0f000c;
	public static final int joda_time_android_in_num_minutes = 0x7f0f000d;
	public static final int joda_time_android_in_num_seconds = 0x7f0f000e;
	public static final int joda_time_android_num_days_ago = 0x7f0f000f;
	public static final int joda_time_android_num_hours_ago = 0x7f0f0010;
	public static final int joda_time_android_num_minutes_ago = 0x7f0f0011;
	public static final int joda_time_android_num_seconds_ago = 0x7f0f0012;
	/**
	 * Last entry, at 0x7f0f0013, or position 19. The mtrl_ name sorts after every joda_ name
	 * because 'm' follows 'j'.
	 */
	public static final int mtrl_badge_content_description = 0x7f0f0013;

	private R$plurals() {
	}
}

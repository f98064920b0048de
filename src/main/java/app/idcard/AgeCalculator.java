/*
 * Computes age in completed years from a yyyyMMdd birth date at characters 6 to 13 of a member
 * number, compared with the device's current date, and checks it against age thresholds.
 */
package app.idcard;

import android.text.TextUtils;

import java.util.Calendar;

public class AgeCalculator {
	public static int calculateAge(String memberNo) {
		int age;

		Calendar now = Calendar.getInstance();
		int nowY = now.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 month used in the number.
		int nowM = now.get(Calendar.MONTH) + 1;
		int nowD = now.get(Calendar.DAY_OF_MONTH);

		int MM = 0;
		int DD = 0;
		int YYYY = 0;

		if (!TextUtils.isEmpty(memberNo)) {
			// The input must have at least 14 characters, or substring throws.
			String birthday = memberNo.substring(6, 14);

			if (!TextUtils.isEmpty(birthday) && birthday.length() == 8) {
				YYYY = Integer.valueOf(birthday.substring(0, 4)); // 年
				MM = Integer.valueOf(birthday.substring(4, 6));   // 月
				DD = Integer.valueOf(birthday.substring(6, 8)); // 日
			}

			age = nowY - YYYY;

			// Birth date 20080615 checked on 2024-06-10 gives 2024 - 2008 = 16; the month is the
			// same and 15 > 10, so the result is 15.
			if (MM > nowM) {
				age--;
			} else if (MM == nowM && DD > nowD) {
				age--;
			}
		} else {
			// Null or empty input gives age 0, which isMinor counts as a minor.
			age = 0;
		}

		return age;
	}

	public static boolean isMinor(String memberno) {
		return isAgeBelow(memberno,16,false);
	}

	//未満又は以前
	//age<16                 は 16歳未満を返す
	//age<=16,without_equal  は 16歳以前を返す
	public static boolean isAgeBelow(String memberno, int age, boolean without_equal) {
		int age_acl = calculateAge(memberno);
		if (!without_equal) {
			return age_acl < age;
		} else {
			return age_acl <= age;
		}
	}
}

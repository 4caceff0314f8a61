/*
 * Checks the date and amount helpers by their exact string results: day-of-year numbering from a
 * yymmdd date, comma-decimal amount padding, and date reformatting driven by the format constant
 * passed in.
 */
package com.belratec.icoreparser.constants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;

import org.junit.jupiter.api.Test;

class HelperTest {

	@Test
	void dayOfYearCountsFromTheFirstOfJanuary() {
		assertEquals("001", Helper.dayOfYear("260101"));
		assertEquals("105", Helper.dayOfYear("260415"));
		assertEquals("365", Helper.dayOfYear("261231"));
		// 2024 is a leap year, so its last day is 366, while 2026 ends at 365.
		assertEquals("366", Helper.dayOfYear("241231"));
	}

	@Test
	void checkAmountPadsToTwoDecimals() {
		assertEquals("12,00", Helper.checkAmount("12"));
		assertEquals("12,50", Helper.checkAmount("12,5"));
		assertEquals("", Helper.checkAmount(""));
	}

	@Test
	void formatDateReadsTheFormatItIsGiven() throws ParseException {
		assertEquals("241231", Helper.formatDate("31-12-2024", TransactionConstants.GEN_FORMAT));
		assertEquals("20241231", Helper.formatDate("241231", TransactionConstants.FULL_FORMAT));
		// Unparseable text surfaces as a checked ParseException.
		assertThrows(ParseException.class, () -> Helper.formatDate("not a date", TransactionConstants.GEN_FORMAT));
	}
}

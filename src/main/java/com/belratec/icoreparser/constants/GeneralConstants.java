/*
 * Holds shared separators, markers and length limits; several limits are derived from others, so
 * changing a base value shifts the values built on it.
 */
package com.belratec.icoreparser.constants;

public class GeneralConstants {
	public static final String BLANK_STRING = "";
	public static final String TILDA = "~";
	public static final Character LINE_SEPARTOR = '\n';
	public static final Character VALUE_SEPARATOR = '|';

	public static final Integer MAX_MESSAGE_LENGTH = 1920;
	public static final Integer FIXED_MESSAGE_LENGTH = 270;
	/**
	 * Derived as 1920 - 270 = 1650, which matches MAX_TRANSACTION_LENGTH below.
	 */
	public static final Integer ALLOWED_MESSAGE_LENGTH = MAX_MESSAGE_LENGTH - FIXED_MESSAGE_LENGTH;
	public static final Integer FIXED_FIELD61_LENGTH = 2;
	public static final Integer FIXED_FIELD86_LENGTH = 8;
	public static final Integer MAX_TRANSACTION_LENGTH = 1650;
	/**
	 * Sum of the two fixed field lengths: 2 + 8 = 10.
	 */
	public static final Integer FIXED_TRANSACTION_LENGTH = FIXED_FIELD61_LENGTH + FIXED_FIELD86_LENGTH;

	public static final Integer INITIAL_SEQUENCE_NUMBER = 1;

	public static final String DOUBLE_SLASH = "//";
	public static final String SINGLE_SLASH = "/";
	public static final String FILE_EXTENSION = ".swt1";
	public static final String N_STRING = "N";
	public static final String D_MARK = "D";
	public static final String C_MARK = "C";
	/**
	 * Helper.checkAmount appends this when it is absent, then pads with zeros to two decimals, so
	 * "12" becomes "12,00".
	 */
	public static final String AMOUNT_SEPERATOR = ",";
}

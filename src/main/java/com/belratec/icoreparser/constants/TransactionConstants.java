/*
 * Collects fixed values for building transaction messages, including row and column indexes,
 * default sender and receiver codes, message tags, and the date patterns that Helper parses and
 * formats.
 */
package com.belratec.icoreparser.constants;

public class TransactionConstants {
	public static final int HEADER_ROW_INDEX = 0;
	public static final int HEADER_HEADING_INDEX = 0;
	public static final int BODY_HEADING_INDEX = 1;
	public static final Integer BODY_VARIABLE_COUNT=36;
	public static final String DEFAULT_SENDER = "EXAMINBB";
	public static final String DEFAULT_RECIEVER = "EXAMINBBCTS";
	public static final String CONSTANT_SESSION_NUMBER = ".SN.";
	public static final String CONSTANT_SEQUENCE_NUMBER = ".ISN..";
	public static final Character TRANSACTION_SEPARATOR = '$';
	public static final String MESSAGE_TYPE = "940";
	public static final String TAG_108 = "108";
	public static final String NOT_AVAILABLE = "NA";
	public static final String OTHERS = "OTHERS";
	/**
	 * Helper.formatDate branches on this pattern: requesting it parses dd-MM-yyyy input, and any
	 * other pattern parses the input as yyMMdd.
	 */
	public static final String GEN_FORMAT = "yyMMdd";
	public static final String ENTRY_FORMAT = "MMdd";
	public static final String FULL_FORMAT = "yyyyMMdd";
	public static final String ZERO_STRING = "0";
	public static final String INF = "INF";
	public static final String BIL = "BIL";
}

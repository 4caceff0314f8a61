package com.belratec.icoreparser.constants;

import com.belratec.icoreparser.entity.ICoreHeader;
import com.belratec.icoreparser.exception.TransactionNotCompleted;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class Helper {

	/**
	 * Method to generate filename
	 * 
	 * FileName = (account number)+(generation date as yyyyMMdd)+.swt1
	 */
	public static String getFileName(ICoreHeader header) {
		// The account number and the yyMMdd generation date are joined directly with no separator.
		// A bad date becomes TransactionNotCompleted.
		try {
			return header.getAccountNumber()
					+ formatDate(header.getGenerationDate(), TransactionConstants.FULL_FORMAT)
					+ GeneralConstants.FILE_EXTENSION;
		} catch (ParseException exception) {
			throw new TransactionNotCompleted("Generation Date error", "header");
		}
	}

	/**
	 * Converted Date into required Format
	 * 
	 * A dd-MM-yyyy date is converted when the yyMMdd format is requested,
	 * otherwise the input is read as yyMMdd.
	 * 
	 * @throws ParseException
	 */
	public static final String formatDate(String inputDate, String format) throws ParseException {
		// With GEN_FORMAT the input must be dd-MM-yyyy; for any other format it must already be
		// yyMMdd.
		if (TransactionConstants.GEN_FORMAT.equals(format)) {
			DateFormat input = new SimpleDateFormat("dd-MM-yyyy");
			DateFormat output = new SimpleDateFormat(format);
			return output.format(input.parse(inputDate));
		} else {
			DateFormat input = new SimpleDateFormat(TransactionConstants.GEN_FORMAT);
			DateFormat output = new SimpleDateFormat(format);
			return output.format(input.parse(inputDate));
		}
	}

	/**
	 * Method to retrieve the three digit day of year of a yyMMdd date
	 */
	public static final String dayOfYear(String inputDate) {
		Calendar c = Calendar.getInstance();

		// Calendar months are zero based, so the month from the string is passed less one.
		c.set(Integer.parseInt(inputDate.substring(0, 2)), Integer.parseInt(inputDate.substring(2, 4)) - 1,
				Integer.parseInt(inputDate.substring(4)));

		Integer doy = c.get(Calendar.DAY_OF_YEAR);
		String dayOfYear = doy.toString();

		// Left-pads to three digits, e.g. 5 gives "005".
		while (dayOfYear.length() != 3) {
			dayOfYear = "0" + dayOfYear;
		}
		return dayOfYear;
	}

	/**
	 * Method to format input Amount
	 */
	public static String checkAmount(String amount) {
		// An empty amount is returned unchanged, without a separator or padding.
		if (!amount.equals("")) {
			if (amount.indexOf(GeneralConstants.AMOUNT_SEPERATOR) == -1) {
				amount = amount + GeneralConstants.AMOUNT_SEPERATOR;
			}
			// Pads with zeros until two digits follow the separator, e.g. "12" gives "12,00" and
			// "12,5" gives "12,50".
			while (amount.indexOf(GeneralConstants.AMOUNT_SEPERATOR) > amount.length() - 3) {
				amount = amount + "0";
			}
			return amount;
		} else {
			return amount;
		}
	}

	/**
	 * Expects at least a header row and a footer row; the first row must hold exactly 20 values
	 * and the last exactly 3. Failures throw TransactionNotCompleted rather than returning.
	 */
	public static void isInputValid(List<List<String>> parsedStringList) {
		if (parsedStringList.size() < 2) {
			throw new TransactionNotCompleted("Incomplete ICore file", "icorefile");
		}

		if (parsedStringList.get(0).size() != 20) {
			throw new TransactionNotCompleted("No proper Header ", "IcoreFile");
		}

		if (parsedStringList.get(parsedStringList.size() - 1).size() != 3) {
			throw new TransactionNotCompleted("No proper Footer", "IcoreFile");
		}

		if (parsedStringList.get(parsedStringList.size() - 1).size() != 3) {
			throw new TransactionNotCompleted("No proper Footer", "IcoreFile");
		}
	}
}

/*
 * Builds MT940 statement text from an ICoreMessage using the Prowide SWIFT model.
 * createMT940Document opens a message through initializeMessage, which sets blocks 1 to 3 and
 * fields 20, 25 and 28C, then adds the opening balance 60F and a 61/86 pair for each transaction.
 * When the running length estimate would pass the maximum, the current page is closed with 62M and
 * written out, and a new message with the next 28C sequence number is opened with 60M. The last
 * page closes with 62F and 64, and every page is written into one shared StringBuilder.
 */
package com.belratec.icoreparser.swiftfin;

import com.belratec.icoreparser.constants.GeneralConstants;
import com.belratec.icoreparser.constants.Helper;
import com.belratec.icoreparser.constants.TransactionConstants;
import com.belratec.icoreparser.entity.ICoreBody;
import com.belratec.icoreparser.entity.ICoreFooter;
import com.belratec.icoreparser.entity.ICoreHeader;
import com.belratec.icoreparser.entity.ICoreMessage;
import com.belratec.icoreparser.exception.TransactionNotCompleted;
import com.prowidesoftware.swift.model.SwiftBlock1;
import com.prowidesoftware.swift.model.SwiftBlock2Input;
import com.prowidesoftware.swift.model.SwiftBlock3;
import com.prowidesoftware.swift.model.SwiftBlock4;
import com.prowidesoftware.swift.model.SwiftMessage;
import com.prowidesoftware.swift.model.Tag;
import com.prowidesoftware.swift.model.field.Field20;
import com.prowidesoftware.swift.model.field.Field25;
import com.prowidesoftware.swift.model.field.Field28C;
import com.prowidesoftware.swift.model.field.Field60F;
import com.prowidesoftware.swift.model.field.Field60M;
import com.prowidesoftware.swift.model.field.Field61;
import com.prowidesoftware.swift.model.field.Field62F;
import com.prowidesoftware.swift.model.field.Field62M;
import com.prowidesoftware.swift.model.field.Field64;
import com.prowidesoftware.swift.model.field.Field86;

import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.List;

public class SwiftFinParser {
	
	public String createMT940Document(ICoreMessage icoreMsg)
	{
		StringBuilder mt940data = new StringBuilder();
		// Collects whatever toMT().write produces into mt940data, so all pages and separators end
		// up in one returned string; each byte is cast straight to a char.
		OutputStream os = new OutputStream()
		{
		    public void write(int b) throws IOException {
		    	mt940data.append((char)b);
		    }
		};
		ICoreHeader header = icoreMsg.getHeader();
		List<ICoreBody> transactions = icoreMsg.getBody();
		ICoreFooter footer = icoreMsg.getFooter();
		SwiftMessage msg = initializeMessage(header, GeneralConstants.INITIAL_SEQUENCE_NUMBER);
		msg.getBlock4().append(getField60f(header));
		int total_tran_length = 0;
		try {
			for(ICoreBody transaction : transactions)
			{
				// Estimated size of this transaction: the fixed constant plus the summed line
				// lengths of the 61 and 86 fields built for it, which are built again when
				// appended below.
				int transaction_length = GeneralConstants.FIXED_TRANSACTION_LENGTH + getVariableTransactionLength(getField61(transaction), getField86(transaction));
				// start a new statement page once the current one would exceed the maximum length
				if((total_tran_length + transaction_length) > GeneralConstants.MAX_TRANSACTION_LENGTH)
				{
					// The page's closing balance comes from the previous transaction in the list;
					// if the very first transaction alone passes the maximum, the index is -1 and
					// get throws IndexOutOfBoundsException.
					msg.getBlock4().append(getField62M(transactions.get(transactions.indexOf(transaction)-1)));
					// The full page must be written before msg is replaced, and the separator and
					// line break are appended after it, between pages.
					msg.toMT().write(os);
					mt940data.append(TransactionConstants.TRANSACTION_SEPARATOR).append(GeneralConstants.LINE_SEPARTOR);
					// Next sequence number is component 2 of field 28C of the page just written
					// plus one, e.g. statement "45/1" gives 2 for the next page.
					msg = initializeMessage(header, Integer.parseInt(msg.getBlock4().getFieldByNumber(28).getComponent(2))+1);
					// The new page opens with this transaction's line opening balance, and the
					// counter restarts at zero so this transaction's length counts toward the new
					// page.
					msg.getBlock4().append(getField60m(transaction));
					total_tran_length = 0;
				}
				msg.getBlock4().append(getField61(transaction));
				// Field 86 is added only with a non-empty 61, though its length was already
				// counted in transaction_length.
				if(!getField61(transaction).isEmpty())
					msg.getBlock4().append(getField86(transaction));
				total_tran_length+=transaction_length;
			}
			// Both closing fields take their amount and sign from the footer closing balance and
			// their date from the header generation date.
			msg.getBlock4().append(getField62f(header, footer));
			msg.getBlock4().append(getField64(header, footer));
			msg.toMT().write(os);
		} catch (IOException e) {
			// Any write failure becomes a TransactionNotCompleted, so callers never see the
			// IOException.
			throw new TransactionNotCompleted("some internal error occured in writing the message, try to change the file", "message");
		}
		return mt940data.toString();
	}
	/**
	 * Builds the header blocks and the first three block 4 fields shared by every page; tag 108
	 * joins the account number and sequence number as text, e.g. account "123" and sequence 2 give
	 * "1232".
	 */
	public SwiftMessage initializeMessage(ICoreHeader header, int sequence_number)
	{
		SwiftMessage msg = new SwiftMessage();
		SwiftBlock1 block_one = new SwiftBlock1();
		block_one.setSender(header.getSenderBIC());
		block_one.setSessionNumber(TransactionConstants.CONSTANT_SESSION_NUMBER);
		block_one.setSequenceNumber(TransactionConstants.CONSTANT_SEQUENCE_NUMBER);
		msg.setBlock1(block_one);
		
		SwiftBlock2Input block_two = new SwiftBlock2Input();
		block_two.setReceiver(header.getRecieverBIC());
		block_two.setMessageType(TransactionConstants.MESSAGE_TYPE);
		msg.setBlock2(block_two);
		
		SwiftBlock3 block_three = new SwiftBlock3();
		block_three.addTag(0, new Tag(TransactionConstants.TAG_108,header.getAccountNumber()+sequence_number));
		msg.setBlock3(block_three);
		
		SwiftBlock4 block_four = new SwiftBlock4();
		block_four.append(getField20(header));
		block_four.append(getField25(header));
		block_four.append(getField28c(header, sequence_number));
		msg.setBlock4(block_four);
		return msg;
	}
	
	private Field20 getField20(ICoreHeader header)
	{
		Field20 field = new Field20();
		field.setReference(header.getGenerationDate());
		return field;
	}
	
	private Field25 getField25(ICoreHeader header)
	{
		Field25 field = new Field25();
		field.setAccount(header.getAccountNumber());
		return field;
	}
	
	/**
	 * Statement number is the day of year of the generation date; the sequence number
	 * distinguishes pages of the same statement.
	 */
	private Field28C getField28c(ICoreHeader header, long sequence_number)
	{
		Field28C field = new Field28C();
		field.setStatementNumber(Helper.dayOfYear(header.getGenerationDate()));
		field.setSequenceNumber(sequence_number);
		return field;
	}
	
	/**
	 * A leading '-' gives mark D and the amount without the sign, e.g. "-150,00" becomes D and
	 * "150,00", otherwise mark C and the string as is; an empty balance makes charAt throw
	 * StringIndexOutOfBoundsException, as in 60M, 62M, 62F and 64.
	 */
	private Field60F getField60f(ICoreHeader header)
	{
		Field60F field = new Field60F();
		if(header.getOpeningBalance().charAt(0)=='-')
		{
			field.setDCMark("D");
			field.setAmount(header.getOpeningBalance().substring(1));
		}
		else
		{
			field.setDCMark("C");
			field.setAmount(header.getOpeningBalance());
		}
		field.setDate(header.getGenerationDate());
		field.setCurrency(header.getCurrency());
		return field;
	}
	
	private Field60M getField60m(ICoreBody body)
	{
		Field60M field = new Field60M();
		if(body.getLineOpBalance().charAt(0)=='-')
		{
			field.setAmount(body.getLineOpBalance().substring(1));
			field.setDCMark("D");
		}
		else
		{
			field.setDCMark("C");
			field.setAmount(body.getLineOpBalance());
		}
		field.setDate(body.getTranDate());
		field.setCurrency(body.getTransCurrencyCode());
		return field;
	}
	
	/**
	 * Builds the statement line; entry date is the transaction date reformatted as MMdd, and a
	 * ParseException there becomes TransactionNotCompleted.
	 */
	private Field61 getField61(ICoreBody body)
	{
		Field61 field = new Field61();
		field.setValueDate(body.getValueDate());
		try {
			field.setEntryDate(Helper.formatDate(body.getTranDate(), "MMdd"));
		} catch (ParseException e) {
			throw new TransactionNotCompleted("Entry Date error in body","Entry Date");
		}
		field.setDebitCreditMark(body.getPartTranType());
		field.setAmount(body.getAmount());
		field.setIdentificationCode("N"+body.getSwiftFlag());
		// Owner reference and details are only filled when the mandatory parts made the field
		// non-empty; details starting with INF or BIL are replaced by the remarks, then the
		// reference is cut to 16 characters and the details to 28.
		if(!field.isEmpty())
		{
			field.setReferenceForTheAccountOwner(body.getAccountOwnerRefNum());
			field.setSupplementaryDetails(body.getTagLine());
			if(field.getSupplementaryDetails().startsWith("INF")||field.getSupplementaryDetails().startsWith("BIL"))
			{
				field.setSupplementaryDetails(body.getRmks());
			}
			if(field.getReferenceForTheAccountOwner().length()>16)
			{
				field.setReferenceForTheAccountOwner(field.getReferenceForTheAccountOwner().substring(0, 16));
			}
			if(field.getSupplementaryDetails().length()>28)
			{
				field.setSupplementaryDetails(field.getSupplementaryDetails().substring(0,28));
			}
		}
		return field;
	}
	
	private Field86 getField86(ICoreBody body)
	{
		Field86 field = new Field86();
		field.setNarrativeLine1(body.getInitSolDesc());
		field.setNarrativeLine2(body.getTranParticular()+body.getTranParticularTwo());
		if(field.getNarrativeLine2().length()>63)
			field.setNarrativeLine2(field.getNarrativeLine2().substring(0, 63));
		// split the remaining narrative over lines of at most 63 characters
		String narrativeLines = body.getTranId()+"//"+body.getUadModuleKey();
		if(narrativeLines.length()>189)
		{
			field.setNarrativeLine3(narrativeLines.substring(0, 63));
			field.setNarrativeLine4(narrativeLines.substring(63, 126));
			field.setNarrativeLine5(narrativeLines.substring(126,189));
			field.setNarrativeLine6(narrativeLines.substring(189, Math.min(narrativeLines.length(), 252)));
		}
		else if(narrativeLines.length()>126)
		{
			field.setNarrativeLine3(narrativeLines.substring(0, 63));
			field.setNarrativeLine4(narrativeLines.substring(63, 126));
			field.setNarrativeLine5(narrativeLines.substring(126));
		}
		else if(narrativeLines.length()>63)
		{
			field.setNarrativeLine3(narrativeLines.substring(0, 63));
			field.setNarrativeLine4(narrativeLines.substring(63));
		}
		else
		{
			field.setNarrativeLine3(narrativeLines);
		}
		if(field.getNarrativeLine1().length()>63)
			field.setNarrativeLine1(field.getNarrativeLine1().substring(0,63));
		if(field.getNarrativeLine2().length()>63)
			field.setNarrativeLine2(field.getNarrativeLine2().substring(0,63));
		return field;
	}
	
	private Field62M getField62M(ICoreBody body)
	{
		Field62M field = new Field62M();
		if(body.getClBalance().charAt(0)=='-')
		{
			field.setAmount(body.getClBalance().substring(1));
			field.setDCMark("D");
		}
		else
		{
			field.setDCMark("C");
			field.setAmount(body.getClBalance());
		}
		field.setDate(body.getTranDate());
		field.setCurrency(body.getTransCurrencyCode());
		return field;
	}
	
	private Field62F getField62f(ICoreHeader header, ICoreFooter footer)
	{
		Field62F field = new Field62F();
		if(footer.getClosingBalance().charAt(0)=='-')
		{
			field.setDCMark("D");
			field.setAmount(footer.getClosingBalance().substring(1));
		}
		else
		{
			field.setDCMark("C");
			field.setAmount(footer.getClosingBalance());
		}
		field.setDate(header.getGenerationDate());
		field.setCurrency(footer.getCurrency());
		return field;
	}
	
	private Field64 getField64(ICoreHeader header, ICoreFooter footer)
	{
		Field64 field = new Field64();
		if(footer.getClosingBalance().charAt(0)=='-')
		{
			field.setDCMark("D");
			field.setAmount(footer.getClosingBalance().substring(1));
		}
		else
		{
			field.setDCMark("C");
			field.setAmount(footer.getClosingBalance());
		}
		field.setDate(header.getGenerationDate());
		field.setCurrency(footer.getCurrency());
		return field;
	}
	
	/**
	 * Sums the lengths of every line each field reports through getLines, for the page-size
	 * estimate in createMT940Document.
	 */
	private Integer getVariableTransactionLength(Field61 field61, Field86 field86)
	{
		int tranline1 = 0;
		int tranline2 = 0;
		for(String value : field61.getLines())
			tranline1+=value.length();
		for(String value : field86.getLines())
			tranline2+=value.length();
		return tranline1+tranline2;
	}
}

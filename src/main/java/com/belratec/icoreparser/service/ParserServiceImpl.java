/*
 * Turns raw delimited text into an ICoreMessage and then into an MT940 response. parseMessage
 * splits the text into rows with opencsv and drops the two heading rows. createICoreMessage then
 * takes the header row and the last row as the footer, and keeps as body only the rows with the
 * expected column count. createMT940Json chains these steps with SwiftFinParser and turns a
 * TransactionNotCompleted into an ErrorResponse.
 */
package com.belratec.icoreparser.service;

import com.belratec.icoreparser.constants.GeneralConstants;
import com.belratec.icoreparser.constants.Helper;
import com.belratec.icoreparser.constants.TransactionConstants;
import com.belratec.icoreparser.entity.ICoreBody;
import com.belratec.icoreparser.entity.ICoreFooter;
import com.belratec.icoreparser.entity.ICoreHeader;
import com.belratec.icoreparser.entity.ICoreMessage;
import com.belratec.icoreparser.entity.response.ErrorResponse;
import com.belratec.icoreparser.entity.response.MT940DTO;
import com.belratec.icoreparser.exception.TransactionNotCompleted;
import com.belratec.icoreparser.swiftfin.SwiftFinParser;
import com.opencsv.CSVParser;
import com.opencsv.CSVParserBuilder;
import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;
import com.opencsv.exceptions.CsvException;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ParserServiceImpl implements ParserService
{

    @Override
    public ICoreMessage createICoreMessage(String text)
    {
        List<List<String>> parsedStringList = parseMessage(text);
        Helper.isInputValid(parsedStringList);
        ICoreHeader header;
        ICoreFooter footer;
        List<ICoreBody> body = new LinkedList<>();
        // remove mutates the list, so once the header is taken out, size() - 1 still points at the
        // last row, and everything left over becomes a body candidate.
        header = new ICoreHeader(parsedStringList.remove(TransactionConstants.HEADER_ROW_INDEX));
        footer = new ICoreFooter(parsedStringList.remove(parsedStringList.size() - 1));
        // Rows whose column count differs from BODY_VARIABLE_COUNT are skipped without any error.
        parsedStringList.stream().filter(m -> m.size() == TransactionConstants.BODY_VARIABLE_COUNT).forEach(m -> body.add(new ICoreBody(m)));
        return new ICoreMessage(header, body, footer);
    }


    public List<List<String>> parseMessage(String text)
    {
        CSVParser parser = new CSVParserBuilder().withSeparator(GeneralConstants.VALUE_SEPARATOR).build();
        List<List<String>> parsed = new LinkedList<>();
        CSVReader reader = new CSVReaderBuilder(new StringReader(text)).
                withCSVParser(parser).build();

        try
        {
            // If readAll throws, the stack trace is printed and parsed stays empty, so the size
            // check below throws TransactionNotCompleted.
            List<String[]> arrays = reader.readAll();
            arrays.forEach(array -> parsed.add(Arrays.asList(array)));
        } catch (IOException e)
        {
            e.printStackTrace();
        } catch (CsvException e)
        {
            e.printStackTrace();
        }
        // At least three rows are required because two heading rows are removed below.
        if (parsed.size() < 3)
        {
            throw new TransactionNotCompleted("Incomplete ICore file", "icorefile");
        }
        // drops the first and the third row of the input
        parsed.remove(TransactionConstants.HEADER_HEADING_INDEX);
        // After the first remove the indexes shift by one, so index 1 is the original third row.
        parsed.remove(TransactionConstants.BODY_HEADING_INDEX);
        return parsed;
    }

    @Override
    public MT940DTO createMT940Json(String text)
    {
        SwiftFinParser messageParser = new SwiftFinParser();
        // This stays null if createICoreMessage throws, and the ErrorResponse then has no header
        // details; if SwiftFinParser throws instead, the message is already set and its details
        // are carried along.
        ICoreMessage icoremessage = null;
        String document = null;
        MT940DTO mt940dto = null;
        try
        {
            icoremessage = this.createICoreMessage(text);
            document = messageParser.createMT940Document(icoremessage);
            mt940dto = new MT940DTO(icoremessage);
            mt940dto.setSuccess(true);
            mt940dto.setMT940Data(document);
            return mt940dto;
        } catch (TransactionNotCompleted e)
        {
            // Only TransactionNotCompleted is turned into an error response; any other exception
            // propagates to the caller.
            return new ErrorResponse(e,icoremessage);
        }


    }

}

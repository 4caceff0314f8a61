/*
 * Builds a ten-row statement from the sample file and checks that the MT940 writer splits it into
 * pages, with intermediate balances on the first page and final balances on the last.
 */
package com.belratec.icoreparser.swiftfin;

import static com.belratec.icoreparser.service.ParserServiceImplTest.statement;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belratec.icoreparser.service.ParserServiceImpl;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class SwiftFinParserTest {

	@Test
	void splitsALongStatementIntoPages() throws IOException {
		// ten copies of the first body row, each with its own closing balance and a long module key,
		// so that eight fit on the first page
		String[] lines = statement().split("\n");
		StringBuilder text = new StringBuilder(lines[0] + "\n" + lines[1] + "\n" + lines[2] + "\n");
		for (int i = 1; i <= 10; i++) {
			// The |1012| field becomes 1001 through 1010.
			text.append(lines[3].replace("|1012|", "|" + (1000 + i) + "|").replace("NEFT~1001", "NEFT~" + "1".repeat(120)))
					.append("\n");
		}
		text.append(lines[lines.length - 1]);

		String document = new SwiftFinParser()
				.createMT940Document(new ParserServiceImpl().createICoreMessage(text.toString()));

		String[] pages = document.split("\\$\n");
		assertEquals(2, pages.length);
		// Page one ends after the eighth row, so its :62M: balance is 1008,00.
		assertTrue(pages[0].endsWith(":62M:C241231INR1008,00\r\n-}"));
		assertFalse(pages[0].contains(":62F:"));
		// Page two's 108 field is the account number with the page digit 2 appended.
		assertTrue(pages[1].contains("{108:0001234567892}"));
		assertTrue(pages[1].contains(":28C:366/2\r\n:60M:"));
		// Final balances come from the footer, 1009,50, not from the tenth row's 1010.
		assertTrue(pages[1].endsWith(":62F:C241231INR1009,50\r\n:64:C241231INR1009,50\r\n-}"));
	}
}

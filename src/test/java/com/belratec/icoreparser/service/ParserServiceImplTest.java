/*
 * Exercises the parser service on the sample statement and on short or malformed texts. One test
 * inspects the parsed header, body rows and footer. The others check how bad input is reported:
 * once as a thrown TransactionNotCompleted, and once as an error map inside the JSON reply object.
 */
package com.belratec.icoreparser.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belratec.icoreparser.entity.ICoreBody;
import com.belratec.icoreparser.entity.ICoreHeader;
import com.belratec.icoreparser.entity.ICoreMessage;
import com.belratec.icoreparser.exception.TransactionNotCompleted;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class ParserServiceImplTest {

	/**
	 * Public and static so that the controller and SWIFT tests reuse the same classpath resource,
	 * decoded as UTF-8.
	 */
	public static String statement() throws IOException {
		return new String(ParserServiceImplTest.class.getResourceAsStream("/statement.txt").readAllBytes(),
				StandardCharsets.UTF_8);
	}

	@Test
	void readsHeaderBodyAndFooterFillingTheHeaderFromTheRows() throws IOException {
		ICoreMessage message = new ParserServiceImpl().createICoreMessage(statement());

		ICoreHeader header = message.getHeader();
		assertEquals("ABCDINBB", header.getSenderBIC());
		assertEquals("ICICINBBCTS", header.getRecieverBIC());
		assertEquals("241231", header.getGenerationDate());
		assertEquals("1000,00", header.getOpeningBalance());
		assertEquals("INR", header.getCurrency());

		assertEquals(2, message.getBody().size());
		ICoreBody first = message.getBody().get(0);
		assertEquals("12,00", first.getAmount());
		assertEquals("OTHERS", first.getRmks());
		assertEquals("OTHERS", first.getTagLine());
		assertEquals("NEFT/1001", first.getUadModuleKey());
		assertEquals("241231", first.getTranDate());
		assertEquals("1009,50", message.getFooter().getClosingBalance());
	}

	@Test
	void rejectsAHeaderRowWithoutTwentyValues() {
		TransactionNotCompleted error = assertThrows(TransactionNotCompleted.class,
				() -> new ParserServiceImpl().createICoreMessage("HEADER\nH|30-12-2024\nBODY\nF|INR|0\n"));
		assertEquals("No proper Header ", error.getErrorMessage());
	}

	@Test
	void answersAnErrorReplyForTextWithFewerThanThreeRows() {
		// Fewer than three rows gives an error map instead of an exception.
		Map<String, Object> reply = new ParserServiceImpl().createMT940Json("HEADER\n").getHashMap();
		assertEquals("false", reply.get("success"));
		assertEquals("Incomplete ICore file", reply.get("error message"));
	}
}

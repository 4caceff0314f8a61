/*
 * Drives the full Spring Boot application through MockMvc, posting the shared sample statement as
 * plain text to the MT940 conversion endpoint and inspecting the JSON reply. Success and failure
 * are both reported in the body with HTTP 200, so the tests tell them apart by the success field,
 * which holds the string "true" or "false".
 */
package com.belratec.icoreparser.controller;

import static com.belratec.icoreparser.service.ParserServiceImplTest.statement;
import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.belratec.test.TestApplication;
import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.util.StringUtils;

@SpringBootTest(classes = TestApplication.class)
@AutoConfigureMockMvc
class ParseControllerTest {

	@Autowired
	private MockMvc mockMvc;

	/**
	 * Every call expects status 200, including the missing-account case, because errors come back
	 * as JSON fields rather than as an HTTP error.
	 */
	private ResultActions convert(String text) throws Exception {
		return mockMvc.perform(post("/convertToMT940").contentType(MediaType.TEXT_PLAIN).content(text))
				.andExpect(status().isOk());
	}

	@Test
	void convertsAStatementToMT940() throws Exception {
		String body = convert(statement())
				.andExpect(jsonPath("$.success").value("true"))
				.andExpect(jsonPath("$['file name']").value("00012345678920241231.swt1"))
				.andExpect(jsonPath("$.emails").value(contains("accounts@example.com", "ops@example.com")))
				.andReturn().getResponse().getContentAsString();
		String mt940 = JsonPath.read(body, "$['MT940 message']");
		// Each block and each single-occurrence tag appearing exactly once shows that the
		// statement fit on one page.
		for (String part : List.of("{1:", "{2:", "{3:", "{4:", ":20:", ":25:", ":28C:", ":60F:", ":62F:", ":64:")) {
			assertEquals(1, StringUtils.countOccurrencesOf(mt940, part), part);
		}
		// There is one :61: and :86: pair per body row, and the sample has two rows.
		assertEquals(2, StringUtils.countOccurrencesOf(mt940, ":61:"));
		assertEquals(2, StringUtils.countOccurrencesOf(mt940, ":86:"));
	}

	@Test
	void answersAnErrorWhenNoAccountNumberIsFound() throws Exception {
		convert(statement().replace("000123456789", ""))
				.andExpect(jsonPath("$.success").value("false"))
				.andExpect(jsonPath("$['error message']").value("Account no. not found in header"))
				.andExpect(jsonPath("$['error Field ']").value("account number"));
	}
}

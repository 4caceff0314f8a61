/*
 * Exposes one POST endpoint that passes the raw request body to a parser service and returns the
 * resulting map, which Spring serializes as the response.
 */
package com.belratec.icoreparser.controller;

import com.belratec.icoreparser.service.ParserService;
import com.belratec.icoreparser.service.ParserServiceImpl;

import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ParseController {

	@PostMapping("/convertToMT940")
	public Map<String, Object> convertToMT940(@RequestBody String text) {
		// A new service instance is built on each request rather than injected.
		ParserService parserService = new ParserServiceImpl();
		return parserService.createMT940Json(text).getHashMap();
	}
}

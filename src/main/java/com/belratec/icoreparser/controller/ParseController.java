package com.belratec.icoreparser.controller;

import com.belratec.icoreparser.service.ParserService;
import com.belratec.icoreparser.service.ParserServiceImpl;

import java.util.Map;

public class ParseController {

	/**
	 * A new service is created on every call, so no state is shared between calls.
	 */
	public Map<String, Object> convertToMT940(String text) {
		ParserService parserService = new ParserServiceImpl();
		return parserService.createMT940Json(text).getHashMap();
	}
}

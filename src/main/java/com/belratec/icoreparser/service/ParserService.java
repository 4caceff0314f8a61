/*
 * Declares how raw delimited text is parsed into a message and how that text is turned into an
 * MT940 response.
 */
package com.belratec.icoreparser.service;

import com.belratec.icoreparser.entity.ICoreMessage;
import com.belratec.icoreparser.entity.response.MT940DTO;

public interface ParserService
{
    public ICoreMessage createICoreMessage(String text);

    public MT940DTO createMT940Json(String text);
}

/*
 * Holds a statement header as strings, with Lombok generating accessors, equals, hashCode and
 * toString. The constructor fills all twenty fields by position from one value list. ICoreMessage
 * later rewrites blank fields and reformats the generation date and opening balance through the
 * setters.
 */
package com.belratec.icoreparser.entity;

import lombok.Data;

import java.util.List;

@Data
public class ICoreHeader
{

    private String ind;

    private String lastGenerationDate;

    private String generationDate;

    private String solId;

    private String currency;

    private String openingBalance;

    private String accountNumber;

    private String name;

    private String senderBIC;

    private String recieverBIC;

    private String modeOfDelivery;

    private String emailOne;

    private String emailTwo;

    private String emailThree;

    private String emailFour;

    private String emailFive;

    private String sftpServerIpUrl;

    private String stfPath;

    private String address;

    private String custId;

    /**
     * Fields are taken by fixed index 0 to 19 in declaration order, so the list needs at least
     * twenty entries or get throws IndexOutOfBoundsException. Extra entries are ignored, and
     * values are stored untrimmed.
     */
    public ICoreHeader(List<String> values)
    {
        this.ind=values.get(0);this.lastGenerationDate=values.get(1);this.generationDate=values.get(2);
        this.solId=values.get(3);this.currency=values.get(4);this.openingBalance=values.get(5);
        this.accountNumber=values.get(6);this.name=values.get(7);this.senderBIC=values.get(8);
        this.recieverBIC=values.get(9);this.modeOfDelivery=values.get(10);this.emailOne=values.get(11);
        this.emailTwo=values.get(12);this.emailThree=values.get(13);this.emailFour=values.get(14);
        this.emailFive=values.get(15);this.sftpServerIpUrl=values.get(16);this.stfPath=values.get(17);
        this.address=values.get(18);this.custId=values.get(19);
    }
}

/*
 * Holds one record of 36 text fields filled by position from a list of strings. Each field keeps
 * its value as given, with no parsing, trimming or checking. Lombok's @Data adds accessors,
 * equality, hashing and toString over all the fields.
 */
package com.belratec.icoreparser.entity;

import java.util.List;

import lombok.Data;

@Data
public class ICoreBody {

    private String tranId;

    private String tranDate;

    private String partTranNum;

    private String tranType;

    private String tranSubType;

    private String partTranType;

    private String initSol;

    private String sol;

    /**
     * Amounts, balances and dates stay strings, so callers must convert them and handle their
     * formats themselves.
     */
    private String amount;

    private String tranParticular;

    private String rmks;

    private String rcreUser;

    private String pstdDate;

    private String instrumentNumber;

    private String moduleId;

    private String fixTransAmount;

    private String rateCode;

    private String transCurrencyCode;

    private String refCurrencyCode;

    private String tranParticularTwo;

    private String tranParticularCode;

    private String swiftRule;

    private String swiftFlag;

    private String refRule;

    private String refFlag;

    private String opBalance;

    private String lineOpBalance;

    private String clBalance;

    private String bicCodeOne;

    private String bicCodeTwo;

    private String initSolDesc;

    private String accountNumber;

    private String valueDate;

    private String accountOwnerRefNum;

    private String tagLine;

    private String uadModuleKey;

    /**
     * The mapping is purely positional, from index 0 for tranId to index 35 for uadModuleKey, so
     * the list order must match the field order exactly. A list shorter than 36 entries throws
     * IndexOutOfBoundsException. Entries after index 35 are ignored, and null entries are stored
     * as null.
     */
    public ICoreBody(
            List<String> values
    ){
        this.tranId=values.get(0);

        this.tranDate=values.get(1);

        this.partTranNum=values.get(2);

        this.tranType=values.get(3);

        this.tranSubType=values.get(4);

        this.partTranType=values.get(5);

        this.initSol=values.get(6);

        this.sol=values.get(7);

        this.amount=values.get(8);

        this.tranParticular=values.get(9);

        this.rmks=values.get(10);

        this.rcreUser=values.get(11);

        this.pstdDate=values.get(12);

        this.instrumentNumber=values.get(13);

        this.moduleId=values.get(14);

        this.fixTransAmount=values.get(15);

        this.rateCode=values.get(16);

        this.transCurrencyCode=values.get(17);

        this.refCurrencyCode=values.get(18);

        this.tranParticularTwo=values.get(19);

        this.tranParticularCode=values.get(20);

        this.swiftRule=values.get(21);

        this.swiftFlag=values.get(22);

        this.refRule=values.get(23);

        this.refFlag=values.get(24);

        this.opBalance=values.get(25);

        this.lineOpBalance=values.get(26);

        this.clBalance=values.get(27);

        this.bicCodeOne=values.get(28);

        this.bicCodeTwo=values.get(29);

        this.initSolDesc=values.get(30);

        this.accountNumber=values.get(31);

        this.valueDate=values.get(32);

        this.accountOwnerRefNum=values.get(33);

        this.tagLine=values.get(34);

        // Index 35 is the last one read, so a new field needs the next index here and a matching
        // position in the input list.
        this.uadModuleKey=values.get(35);
    }
}

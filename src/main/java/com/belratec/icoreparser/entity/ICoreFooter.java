/*
 * Holds a footer's currency and closing balance, read from positions 1 and 2 of a value list;
 * position 0 is ignored.
 */
package com.belratec.icoreparser.entity;

import lombok.Data;

import java.util.List;

@Data
public class ICoreFooter
{
    private String currency;

    private String closingBalance;

    public ICoreFooter(List<String> values)
    {
        this.currency = values.get(1);
        this.closingBalance = values.get(2);

    }
}

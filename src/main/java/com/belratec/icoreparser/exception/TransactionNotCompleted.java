/*
 * An unchecked exception that carries an error text and the name of the field concerned. The
 * constructor calls the no-argument super constructor, so getMessage returns null and only
 * errorMessage holds the text.
 */
package com.belratec.icoreparser.exception;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TransactionNotCompleted extends RuntimeException
{
    private String errorMessage;
    private String errorFieldName;

    public TransactionNotCompleted(String message, String field)
    {
        this.errorMessage = message;
        this.errorFieldName = field;

    }
}

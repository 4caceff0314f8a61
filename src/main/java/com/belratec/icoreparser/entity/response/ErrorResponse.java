/*
 * Holds the error text and field name from a failed transaction next to the header details that
 * the MT940DTO constructor copies, and flattens them into a string-keyed map. The constructor
 * takes both error values from the exception. getHashMap mirrors the parent's map but puts the two
 * error entries where the parent puts the MT940 text.
 */
package com.belratec.icoreparser.entity.response;

import com.belratec.icoreparser.entity.ICoreMessage;
import com.belratec.icoreparser.exception.TransactionNotCompleted;

import java.util.HashMap;
import java.util.Map;

public class ErrorResponse extends MT940DTO
{
    /**
     * This field is separate from the parent's own success field and hides it, so getSuccess and
     * getHashMap here report false even when the parent constructor set its copy to true.
     */
    private Boolean success;
    private String errorMessage;
    private String errorFieldName;

    public ErrorResponse(final TransactionNotCompleted ex,
                         final ICoreMessage message)
    {
        // The message is null when parsing failed before a message was built, and then every
        // header-derived field inherited from the parent stays null.
        super(message);
        this.success = false;
        this.errorMessage = ex.getErrorMessage();
        this.errorFieldName = ex.getErrorFieldName();
    }

    public Map<String, Object> getHashMap()
    {
        Map<String, Object> answer = new HashMap<>();
        // Calling setSuccess(null) beforehand makes this toString call throw a
        // NullPointerException.
        answer.put("success", this.success.toString());
        answer.put("error message", this.errorMessage);
        answer.put("error Field ", this.errorFieldName);
        // These values come through the parent's getters because the fields are private there, and
        // they hold data only if a message was passed in.
        answer.put("communication channels", super.getCommunicationChannels());
        answer.put("emails", super.getEmail());
        answer.put("sftp", super.getSftp());
        answer.put("file name", super.getFileName());
        answer.put("transaction date", super.getTransactionDate());
        answer.put("customer account number", super.getCustomerAccountNumber());
        answer.put("customer id", super.getCustomerId());
        answer.put("client name", super.getClientName());
        answer.put("customer bic", super.getBic());
        return answer;
    }

    public Boolean getSuccess()
    {
        return success;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public String getErrorFieldName()
    {
        return errorFieldName;
    }

    public void setSuccess(final Boolean success)
    {
        this.success = success;
    }

    public void setErrorMessage(final String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setErrorFieldName(final String errorFieldName)
    {
        this.errorFieldName = errorFieldName;
    }
}

/*
 * Builds the success response from a parsed message. The constructor copies delivery and customer
 * details out of the message header and keeps only the non-blank email slots. getHashMap then
 * turns those fields and the MT940 text into a string-keyed map. The constructor never sets the
 * MT940 text, so the caller must set it through the Lombok-generated setter afterwards.
 */
package com.belratec.icoreparser.entity.response;

import com.belratec.icoreparser.constants.Helper;
import com.belratec.icoreparser.entity.ICoreMessage;
import lombok.Data;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Data
public class MT940DTO
{
    private Boolean success;
    private String MT940Data;
    private String communicationChannels;
    private List<String> email;
    private String sftp;
    private String fileName;
    private String transactionDate;
    private String customerAccountNumber;
    private String customerId;
    private String clientName;
    private String bic;

    /**
     * A null message leaves every field null, including success, so getHashMap throws unless
     * setSuccess is called first.
     */
    public MT940DTO(ICoreMessage icoremessage)
    {
        if (icoremessage != null)
        {
            String filename = Helper.getFileName(icoremessage.getHeader());
            setSuccess(true);
            setCustomerAccountNumber(icoremessage.getHeader().getAccountNumber());
            setCustomerId(icoremessage.getHeader().getCustId());
            setCommunicationChannels(icoremessage.getHeader().getModeOfDelivery());
            // A mutable LinkedList is used so that removeIf can drop entries. For example, slots
            // "a@x", " ", "", "b@y", "" end up as [a@x, b@y].
            List<String> emails = new LinkedList<>();
            emails.add(icoremessage.getHeader().getEmailOne());
            emails.add(icoremessage.getHeader().getEmailTwo());
            emails.add(icoremessage.getHeader().getEmailThree());
            emails.add(icoremessage.getHeader().getEmailFour());
            emails.add(icoremessage.getHeader().getEmailFive());
            // A null slot would throw a NullPointerException here, because trim is called before
            // the comparison.
            emails.removeIf(email -> email.trim().equals(""));
            setEmail(emails);
            setFileName(filename);
            setTransactionDate(icoremessage.getHeader().getGenerationDate());
            setSftp(icoremessage.getHeader().getSftpServerIpUrl());
            setClientName(icoremessage.getHeader().getName());
            setBic(icoremessage.getHeader().getSenderBIC());
        }
    }

    public Map<String, Object> getHashMap()
    {
        Map<String, Object> answer = new HashMap<>();
        answer.put("success", this.success.toString());
        // This stays null unless setMT940Data was called after construction.
        answer.put("MT940 message", this.MT940Data);
        answer.put("communication channels", this.communicationChannels);
        answer.put("emails", this.email);
        answer.put("sftp", this.sftp);
        answer.put("file name", this.fileName);
        answer.put("transaction date", this.transactionDate);
        answer.put("customer account number", this.customerAccountNumber);
        answer.put("customer id", this.customerId);
        answer.put("client name", this.clientName);
        answer.put("customer bic", this.bic);
        return answer;
    }


}

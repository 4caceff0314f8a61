/*
 * Bundles one header, a list of body records and a footer, and the three-argument constructor
 * fills gaps and normalizes values in place. Header checks run first: each blank header field is
 * taken from the first body record whose matching field is non-blank, or else given a fixed
 * default or rejected with TransactionNotCompleted. Body checks then rewrite every record's dates,
 * placeholder text and amounts. The footer is stored but never checked, and the no-argument
 * constructor skips all checks.
 */
package com.belratec.icoreparser.entity;

import com.belratec.icoreparser.constants.Helper;
import com.belratec.icoreparser.exception.TransactionNotCompleted;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.text.ParseException;
import java.util.List;

@Data
@NoArgsConstructor
public class ICoreMessage
{
    private ICoreHeader header;

    private List<ICoreBody> body;

    private ICoreFooter footer;

    public ICoreMessage(ICoreHeader header, List<ICoreBody> body,ICoreFooter footer)
    {
        this.header=header;
        this.body=body;
        this.footer=footer;
        // Checks run only here, so objects built through the no-argument constructor and setters
        // keep their raw values. Header, body and every string field read below must be non-null,
        // or trim throws NullPointerException.
        applyChecks();
    }

    private void applyChecks()
    {
        // Header checks must come before body checks, because the generation-date fallback reads a
        // body tranDate before applybodyChecks rewrites it through formatDate.
        applyHeaderChecks();
        applybodyChecks();
    }

    private void applyHeaderChecks()
    {
        ICoreHeader header=this.header;
        List<ICoreBody> bodies=this.body;

        // Whitespace-only counts as blank, and the copied body value is stored untrimmed. Example:
        // a blank header sender with bodies whose bicCodeOne is "" then "X" gives "X"; if no body
        // has a non-blank value, the fixed literal is used.
        if(header.getSenderBIC().trim().equals("")){
            boolean flag=false;
            for(ICoreBody ic:bodies){

                if(!ic.getBicCodeOne().trim().equals("")){
                    header.setSenderBIC(ic.getBicCodeOne());
                    flag=true;
                    break;
                }
            }
            if(!flag)
                header.setSenderBIC("ICICINBB");
        }

        if(header.getRecieverBIC().trim().equals("")){
            boolean flag=false;
            for(ICoreBody ic:bodies){
                if(!ic.getBicCodeTwo().trim().equals("")){
                    header.setRecieverBIC(ic.getBicCodeTwo());
                    flag=true;
                    break;
                }
            }
            if(!flag)
                header.setRecieverBIC("ICICINBBCTS");
        }

        if(header.getAccountNumber().trim().equals("")){
            boolean flag=false;
            for(ICoreBody ic:bodies){
                if(!ic.getAccountNumber().trim().equals("")){
                    header.setAccountNumber(ic.getAccountNumber());
                    flag=true;
                    break;
                }
            }
            // Unlike the two BIC fields, a missing account number has no default and aborts
            // construction.
            if(!flag)
                throw new TransactionNotCompleted("Account no. not found in header","account number");
        }

        // A ParseException from either path aborts with TransactionNotCompleted, whether it comes
        // from the header date or the first non-blank body tranDate. When no date is found, "NA"
        // is stored without formatting.
        try{
            if(header.getGenerationDate().trim().equals("")){
                boolean flag=false;
                for(ICoreBody ic:bodies){
                    if(!ic.getTranDate().trim().equals("")){
                        header.setGenerationDate(Helper.formatDate(ic.getTranDate(),"yyMMdd"));
                        flag=true;
                        break;
                    }
                }
                if(!flag)
                    header.setGenerationDate("NA");
            }
            else
            {
                header.setGenerationDate(Helper.formatDate(header.getGenerationDate(),"yyMMdd"));
            }
        }
        catch (ParseException e)
        {
            throw new TransactionNotCompleted("Gen date not available in header","gen date");
        }

        if(header.getOpeningBalance().trim().equals("")){
            boolean flag=false;
            for(ICoreBody ic:bodies){
                if(!ic.getOpBalance().trim().equals("")){
                    header.setOpeningBalance(ic.getOpBalance());
                    flag=true;

                    break;
                }
            }
            if(!flag)
                throw new TransactionNotCompleted("opening balance not found in header","opening balance");
        }

        if(header.getCurrency().trim().equals("")){
            boolean flag=false;
            for(ICoreBody ic:bodies){
                if(!ic.getTransCurrencyCode().trim().equals("")){
                    header.setCurrency(ic.getTransCurrencyCode());
                    flag=true;
                    break;
                }
            }
            if(!flag)
                throw new TransactionNotCompleted("Currency code not found in header","currency code");
        }
        // This runs after the fallback, so a balance copied from a body record also passes through
        // checkAmount.
        header.setOpeningBalance(Helper.checkAmount(header.getOpeningBalance()));

    }

    private void applybodyChecks()
    {
        List<ICoreBody> bodies=this.body;

        bodies.forEach(ic->{
            try
            {
                ic.setValueDate(Helper.formatDate(ic.getValueDate(),"yyMMdd"));
            }
            catch (ParseException e)
            {
                // an unparsable value date is kept as it is
            }

            try
            {
                ic.setTranDate(Helper.formatDate(ic.getTranDate(),"yyMMdd"));
            }
            catch (ParseException e)
            {
                // Unlike valueDate, an unparsable tranDate is cleared to the empty string.
                ic.setTranDate("");
            }

            // These three checks only turn whitespace-only values into the empty string, while
            // other values keep their surrounding spaces. An emptied amount still goes through
            // checkAmount below.
            if(ic.getPartTranType().trim().equals("")){
                ic.setPartTranType("");
            }

            if(ic.getAmount().trim().equals("")){
                ic.setAmount("");
            }

            if(ic.getSwiftFlag().trim().equals("")){
                ic.setSwiftFlag("");
            }

            // Blank descriptive fields get placeholder text instead: "OTHERS" for these three,
            // "NA" for tranParticular and "NA//" for tranId.
            if(ic.getRmks().trim().equals(""))
            {
                ic.setRmks("OTHERS");
            }

            if(ic.getTagLine().trim().equals(""))
            {
                ic.setTagLine("OTHERS");
            }

            if(ic.getInitSolDesc().trim().equals(""))
            {
                ic.setInitSolDesc("OTHERS");
            }

            if(ic.getTranParticular().trim().equals(""))
            {
                ic.setTranParticular("NA");
            }

            if(ic.getTranId().trim().equals(""))
            {
                ic.setTranId("NA//");
            }

            ic.setAmount(Helper.checkAmount(ic.getAmount()));

            ic.setOpBalance(Helper.checkAmount(ic.getOpBalance()));

            ic.setClBalance(Helper.checkAmount(ic.getClBalance()));

            // Every tilde in the module key becomes a slash, so "A~B" gives "A/B".
            ic.setUadModuleKey(ic.getUadModuleKey().replace("~","/"));


        });

    }


}

/*
 * Lists the records of the endpoint fee, one line each.
 */
package com.jaldatix.oceanacademy;

public class InvoiceActivity extends RecordsActivity {
    public InvoiceActivity() {
        super("fee");
    }
}

/*
 * Lists the records of the endpoint transport, one line each.
 */
package com.jaldatix.oceanacademy.userauth;

import com.jaldatix.oceanacademy.RecordsActivity;

public class TransportActivity extends RecordsActivity {
    public TransportActivity() {
        super("transport");
    }
}

/*
 * Lists the records of the endpoint polls, one line each.
 */
package com.jaldatix.oceanacademy;

public class PollActivity extends RecordsActivity {
    public PollActivity() {
        super("polls");
    }
}

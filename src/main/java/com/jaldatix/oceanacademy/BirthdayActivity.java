/*
 * Lists the records of the endpoint birthdays, one line each.
 */
package com.jaldatix.oceanacademy;

public class BirthdayActivity extends RecordsActivity {
    public BirthdayActivity() {
        super("birthdays");
    }
}

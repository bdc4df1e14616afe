/*
 * Lists the records of the endpoint time_table, one line each.
 */
package com.jaldatix.oceanacademy;

public class TimeTableActivity extends RecordsActivity {
    public TimeTableActivity() {
        super("time_table");
    }
}

/*
 * Lists the records of the endpoint attendance, one line each.
 */
package com.jaldatix.oceanacademy;

public class AttendanceActivity extends RecordsActivity {
    public AttendanceActivity() {
        super("attendance");
    }
}

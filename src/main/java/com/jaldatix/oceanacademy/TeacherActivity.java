/*
 * Lists the records of the endpoint teachers, one line each.
 */
package com.jaldatix.oceanacademy;

public class TeacherActivity extends RecordsActivity {
    public TeacherActivity() {
        super("teachers");
    }
}

/*
 * Lists the records of the endpoint subjects, one line each.
 */
package com.jaldatix.oceanacademy;

public class SubjectsActivity extends RecordsActivity {
    public SubjectsActivity() {
        super("subjects");
    }
}

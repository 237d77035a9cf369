/*
 * Pairs a subject with a description that starts as an empty string rather than null; toString
 * returns only the subject, so anything that renders the object as text shows the subject.
 */
package com.oblavia.schoolparent.modelClass;

public class Incidents {
    public String Subject;
    public String Description;

    public Incidents(String subject) {
        Subject = subject;
        Description = "";
    }

    public String getDescription() {
        return Description;
    }

    public String getSubject() {
        return Subject;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    @Override
    public String toString() {
        return Subject;
    }
}

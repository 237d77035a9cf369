/*
 * Carries an outcome made of an Id, a validity flag, a list of messages and a warning string, each
 * with plain accessors.
 */
package com.oblavia.schoolparent.modelClass;

import java.util.ArrayList;

public class Result {
    /**
     * Starts as an empty list, so a new Result returns an empty list, not null, until setMessage
     * replaces it.
     */
    public ArrayList<String> Message = new ArrayList<>();
    private String Id;
    private boolean IsValid;
    private String WarningMessage;

    public String getId() {
        return Id;
    }

    public ArrayList<String> getMessage() {
        return Message;
    }

    public String getWarningMessage() {
        return WarningMessage;
    }

    public boolean isValid() {
        return IsValid;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMessage(ArrayList<String> message) {
        Message = message;
    }

    public void setValid(boolean valid) {
        IsValid = valid;
    }

    public void setWarningMessage(String warningMessage) {
        WarningMessage = warningMessage;
    }
}

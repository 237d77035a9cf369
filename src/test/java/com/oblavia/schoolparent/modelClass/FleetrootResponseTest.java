/*
 * Tests that getWarmingMessageByCode turns server response codes into English messages through the
 * application context, and that unknown codes give a fallback naming the code. It also checks that
 * AlertDialogModel keeps its button flags and note flag across a Parcel.
 */
package com.oblavia.schoolparent.modelClass;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server's response codes become the screens' messages.
 */
@RunWith(RobolectricTestRunner.class)
public class FleetrootResponseTest {

    /**
     * The literal expectations assume the application's default English resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void knownCodesGiveTheirMessages() {
        assertEquals("success", FleetrootResponse.getWarmingMessageByCode(1, context));
        assertEquals("Already exists", FleetrootResponse.getWarmingMessageByCode(2, context));
        assertEquals("User not found", FleetrootResponse.getWarmingMessageByCode(8, context));
        assertEquals("Trip schedule not found for the student", FleetrootResponse.getWarmingMessageByCode(303, context));
        assertEquals("IMEI no. cannot be empty", FleetrootResponse.getWarmingMessageByCode(504, context));
        assertEquals("Task already exist for this order id code", FleetrootResponse.getWarmingMessageByCode(703, context));
    }

    @Test
    public void aDialogModelKeepsItsButtonsAndNoteFlagThroughAParcel() {
        AlertDialogModel model = new AlertDialogModel("Log out", "Log out now?", "Yes", "No");
        // Expected back as isPositive true and isNegative false, so the two flags must be written
        // and read in the same order.
        model.setButtonVisibility(true, false);
        model.setNoteComp(true);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds the parcel; without it, createFromParcel would start reading at the end of the
        // data.
        parcel.setDataPosition(0);
        AlertDialogModel back = AlertDialogModel.CREATOR.createFromParcel(parcel);
        assertEquals("No", back.getNegitiveButton());
        assertEquals(true, back.isPositive());
        assertEquals(false, back.isNegative());
        assertEquals(true, back.isNoteComp());
    }

    @Test
    public void unknownCodesSayInvalidResponseCode() {
        // Zero, a gap among the low codes and a gap among the 300s all fall through to the same
        // prefix followed by the number.
        assertEquals("Invalid response code - 0", FleetrootResponse.getWarmingMessageByCode(0, context));
        assertEquals("Invalid response code - 16", FleetrootResponse.getWarmingMessageByCode(16, context));
        assertEquals("Invalid response code - 310", FleetrootResponse.getWarmingMessageByCode(310, context));
    }
}

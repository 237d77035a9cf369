/*
 * Exercises the payment screen reached from the main screen's drawer. It checks what the invoice
 * list shows and what the server's stored invoice records hold after a tap. openPayment sets the
 * shared main field that current and texts read, so each test calls it first. The helpers find
 * adapter rows and stored records by invoice number, and pay taps the row's own button through its
 * view holder.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.AppTest;
import app.databinding.PaymentDetailsBinding;
import app.parent.payment.PayNowFragment;
import app.parent.ui.adapter.InvoiceAdapter;

import com.google.gson.JsonObject;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The payment screen of the selected child, from the drawer of the main screen, against the server stand-in. */
public class PaymentTest extends AppTest {

    private MainActivity main;

    /**
     * Stores a login before building the activity, so MainActivity opens signed in. The drawer
     * handler is called directly with the payment menu item, and the wait covers both the fragment
     * transaction and the creation of its view.
     */
    private PayNowFragment openPayment() {
        storeLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(R.id.mPayment));
        waitUntil(() -> current() instanceof PayNowFragment && current().getView() != null);
        return (PayNowFragment) current();
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private List<String> texts() {
        return visibleTexts(current().getView());
    }

    /**
     * Returns the first stored invoice record whose InvoiceNo matches; with no match, Optional.get
     * throws NoSuchElementException.
     */
    private static JsonObject invoice(String number) {
        return server.stored("invoices").stream().filter(r -> number.equals(r.get("InvoiceNo").getAsString())).findFirst().get();
    }

    /** Taps the pay button of the listed invoice. */
    private static void pay(PayNowFragment screen, String number) {
        // Scans the adapter's invoice list in order for the number; an absent number runs past the
        // end and the list throws.
        int row = 0;
        while (!number.equals(screen.adapter.invoices.get(row).getInvoiceNo())) {
            row++;
        }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // invoice must be on screen when this runs.
        RecyclerView list = screen.binding.rvFees;
        ((InvoiceAdapter.InvoiceViewHolder) list.findViewHolderForAdapterPosition(row)).binding.payButton.performClick();
    }

    @Test
    public void theChildsInvoicesAndTheHistoryDrawnAsPaid() {
        PayNowFragment screen = openPayment();
        waitUntil(() -> texts().contains("INV-0101"));
        assertEquals(2, screen.adapter.getItemCount());
        assertTrue(texts().contains("INV-0102"));
        assertFalse(texts().contains("INV-0103")); // the other child's
        assertFalse(texts().contains("INV-0090")); // paid

        ((PaymentDetailsBinding) screen.binding).tvRightTab.performClick();
        // The right tab switches the same adapter to the paid history: one row, INV-0090 with its
        // reference label and value, and the unpaid rows gone.
        waitUntil(() -> texts().contains("INV-0090"));
        assertEquals(1, screen.adapter.getItemCount());
        assertTrue(texts().contains("Reference no."));
        assertTrue(texts().contains("#CASH-0090"));
        assertFalse(texts().contains("INV-0101"));
    }

    @Test
    public void aPaidInvoiceLeavesTheListAndAServerCodeShowsItsMessage() {
        PayNowFragment screen = openPayment();
        waitUntil(() -> texts().contains("INV-0102"));
        pay(screen, "INV-0102");
        waitUntil(() -> "Payment successfully done".equals(ShadowToast.getTextOfLatestToast()) && !texts().contains("INV-0102"));
        JsonObject paid = invoice("INV-0102");
        // After payment the stored record goes from status 1 (the refused invoice below keeps 1)
        // to 2, with method 3, a "#"-prefixed all-digit reference and the success note.
        assertEquals(2, paid.get("InvoiceStatus").getAsInt());
        assertEquals(3, paid.get("PaymentMethod").getAsInt());
        assertTrue(paid.get("PaymentRef").getAsString().matches("#[0-9]+"));
        assertEquals("Paid successfully", paid.get("Note").getAsString());
        assertEquals(1, screen.adapter.getItemCount());

        // The refusal code 3 is the same code passed to getWarmingMessageByCode, so the expected
        // toast is that code's message and the invoice's stored status stays 1.
        server.refuseNext("api/Invoice/PayNow", 3);
        pay(screen, "INV-0101");
        String message = FleetrootResponse.getWarmingMessageByCode(3, context());
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, invoice("INV-0101").get("InvoiceStatus").getAsInt());

        ((PaymentDetailsBinding) screen.binding).tvRightTab.performClick();
        waitUntil(() -> texts().contains("INV-0102") && texts().contains("INV-0090"));
    }

    @Test
    public void withoutAChildItAsksForOneAndPayNowHasNoGateway() {
        // With no stored students there is no child to select, so the screen asks for one and its
        // list stays empty.
        server.stored("students").clear();
        PayNowFragment screen = openPayment();
        waitUntil(() -> "Select student".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, screen.adapter.getItemCount());

        screen.binding.btnPayNow.performClick();
        // Pay now with no student selected ends in the no-gateway toast; idle lets the click's
        // work run before the toast is read.
        idle();
        assertEquals("No payment gateway enabled yet", ShadowToast.getTextOfLatestToast());
    }
}

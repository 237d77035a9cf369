/*
 * Binds one ID card request row, where a card object and a search string drive six text views and
 * a divider. Setters store the value, set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, adds branch bits worked out
 * from the card's status, reads only the card fields those branches need, and writes the views.
 * Status 0 shows the pending text in orange with the request date and note, status 1 shows
 * approved in green, and any other status shows rejected in red, each with the response date and
 * status note.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.session.AppUtils;

import com.oblavia.schoolparent.modelClass.NewIDCard;
import com.oblavia.schooltrackingparent.R;

public class IdCardBinding extends IdCardBindingBase {

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    public long dirtyFlags = -1L;

    public final CardView cardView;
    public final View divider;

    public IdCardBinding(DataBindingComponent component, View view) {
        // mapBindings fills an 8-slot array from the inflated layout, and the private constructor
        // reads slots 0 to 7 from it by position.
        this(component, view, mapBindings(component, view, 8, null, null));
    }

    private IdCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        cardView = (CardView) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        cardView.setTag(null);
        divider = (View) bindings[1];
        divider.setTag(null);
        statusNoteView.setTag(null);
        labelView.setTag(null);
        codeView.setTag(null);
        dateView.setTag(null);
        statusView.setTag(null);
        studentNameView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 alone forces a full pass, because every mask checked in
            // executeBindings (0x5 and 0x7) includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set by a setter or by invalidateAll means executeBindings still has work to
            // do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // marks bits for the next pass instead of losing them.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // Flags: 0x1 card, 0x2 search text, 0x4 full rebind; higher bits select the branches below
        NewIDCard card = this.card;
        String search = this.searchText;

        boolean approved = true;
        boolean pending;
        boolean hasStatus;
        String label;
        int statusCode;
        String noteLabel;
        String studentName;

        // Runs when the card changed or on a full rebind. A null card acts like status 0 with null
        // fields, so it takes the pending branch.
        if ((dirty & 0x5L) != 0) {
            String code;
            if (card != null) {
                statusCode = card.getStatus();
                code = card.getCode();
                studentName = card.getStudentName();
            } else {
                statusCode = 0;
                code = null;
                studentName = null;
            }
            pending = statusCode == 0;
            hasStatus = statusCode != 0;
            // String.valueOf turns a null code into the text "null" instead of clearing the view.
            noteLabel = String.valueOf(code);
            if ((dirty & 0x5L) != 0) {
                // A pending card sets 0x10 so the request date is read. Any other card sets 0x8,
                // 0x800 and 0x8000 so the response date, the approved or rejected text and its
                // color are worked out.
                if (pending) {
                    dirty |= 0x10L | 0x1000L | 0x10000L | 0x40000L;
                } else {
                    dirty |= 0x8L | 0x800L | 0x8000L | 0x20000L;
                }
            }
            if ((dirty & 0x5L) != 0) {
                // 0x100 makes the status note be read, and 0x80 makes the plain note be read.
                if (hasStatus) {
                    dirty |= 0x100L;
                } else {
                    dirty |= 0x80L;
                }
            }
            label = labelView.getResources().getString(pending ? R.string.note : R.string.remark);
        } else {
            label = null;
            statusCode = 0;
            noteLabel = null;
            pending = false;
            hasStatus = false;
            studentName = null;
        }

        boolean searchEmpty;
        // Runs on any change, because the divider depends on both the card id and the search text.
        // 0x4000 marks a null search and 0x2000 a present one.
        if ((dirty & 0x7L) != 0) {
            searchEmpty = safeUnbox(search == null);
            if ((dirty & 0x7L) != 0) {
                if (searchEmpty) {
                    dirty |= 0x4000L;
                } else {
                    dirty |= 0x2000L;
                }
            }
        } else {
            searchEmpty = false;
        }

        String requestOn;
        String statusNote;
        String note;
        String respondedOn;
        int hide;
        // 0x2198 combines the branch bits 0x8, 0x10, 0x80, 0x100 and 0x2000, so each card field is
        // fetched only when its branch was chosen.
        if ((dirty & 0x2198L) != 0) {
            requestOn = (dirty & 0x10L) != 0 && card != null ? card.getRequestOn() : null;
            statusNote = (dirty & 0x100L) != 0 && card != null ? card.getStatusNote() : null;
            note = (dirty & 0x80L) != 0 && card != null ? card.getNote() : null;
            if ((dirty & 0x2000L) != 0) {
                String cardId = (card != null) ? card.getId() : null;
                // The divider shows only when the search text contains this card's id
                boolean notFound = safeUnbox(!(search != null ? search.contains(cardId) : false));
                if ((dirty & 0x2000L) != 0) {
                    if (notFound) {
                        dirty |= 0x40L;
                    } else {
                        dirty |= 0x20L;
                    }
                }
                if (notFound) {
                    hide = View.GONE;
                } else {
                    hide = View.VISIBLE;
                }
            } else {
                // With a null search, hide stays 0, but the visibility line further down uses GONE
                // instead.
                hide = 0;
            }
            respondedOn = (dirty & 0x8L) != 0 && card != null ? card.getRespondedOn() : null;
        } else {
            respondedOn = null;
            hide = 0;
            statusNote = null;
            note = null;
            requestOn = null;
        }

        String statusTxt;
        int colorId;
        if ((dirty & 0x8800L) != 0) {
            // Only status 1 counts as approved. For example, status 2 gives the rejected text and
            // the red color.
            if (statusCode != 1) {
                approved = false;
            }
            if ((dirty & 0x800L) != 0) {
                dirty |= approved ? 0x400L : 0x200L;
            }
            if ((dirty & 0x8000L) != 0) {
                dirty |= approved ? 0x100000L : 0x80000L;
            }
            statusTxt = (dirty & 0x800L) != 0
                    ? statusView.getResources().getString(approved ? R.string.approved : R.string.rejected)
                    : null;
            if ((dirty & 0x8000L) != 0) {
                colorId = getColorFromResource(statusView, approved ? R.color.green : R.color.red);
            } else {
                colorId = 0;
            }
        } else {
            statusTxt = null;
            colorId = 0;
        }

        String date;
        // Pending values override the ones worked out above. For status 0, respondedOn becomes the
        // request date, the note replaces the status note, and the status reads pending in orange.
        // The chosen date is passed to formatIsoDate with the pattern dd MMM yyyy, and a null date
        // leaves the view empty.
        if ((dirty & 0x5L) != 0) {
            if (pending) {
                respondedOn = requestOn;
            }
            if (!hasStatus) {
                statusNote = note;
            }
            if (pending) {
                statusTxt = statusView.getResources().getString(R.string.pending);
            }
            if (pending) {
                colorId = getColorFromResource(statusView, R.color.toolbar_orange);
            }
            date = respondedOn != null ? AppUtils.formatIsoDate(respondedOn, "dd MMM yyyy") : null;
        } else {
            // When nothing card-related changed, the text views below are not touched, so these
            // values go unused.
            date = null;
            statusTxt = null;
            colorId = 0;
            statusNote = null;
        }

        // A null search hides the divider. Otherwise the contains check decides. The value is
        // applied only when a bit in 0x7 is set.
        int visibility = (dirty & 0x7L) != 0 ? (searchEmpty ? View.GONE : hide) : 0;

        if ((dirty & 0x7L) != 0) {
            divider.setVisibility(visibility);
        }

        if ((dirty & 0x5L) != 0) {
            // All six text views are rewritten together whenever the card changes, so no view
            // keeps a value from a previous card.
            TextViewBindingAdapter.setText(this.statusNoteView, statusNote);
            TextViewBindingAdapter.setText(this.labelView, label);
            TextViewBindingAdapter.setText(this.codeView, noteLabel);
            TextViewBindingAdapter.setText(this.dateView, date);
            TextViewBindingAdapter.setText(this.statusView, statusTxt);
            this.statusView.setTextColor(colorId);
            TextViewBindingAdapter.setText(this.studentNameView, studentName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 15 is the card, id 18 the highlighted record id.
        if (variableId == 15) {
            setCard((NewIDCard) variable);
        } else if (variableId == 18) {
            setSearchText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCard(NewIDCard idCard) {
        this.card = idCard;
        synchronized (this) {
            // Sets only the card bit. The status-derived bits are worked out again in
            // executeBindings.
            dirtyFlags |= 0x1L;
        }
        // requestRebind schedules a binding pass, so several setter calls can be handled by one
        // executeBindings run.
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setSearchText(String search) {
        this.searchText = search;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}

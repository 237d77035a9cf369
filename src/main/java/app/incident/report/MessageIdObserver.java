/*
 * Shows a toast for each string resource id the view model posts to messageId, resolving the id
 * through the fragment's resources.
 */
package app.incident.report;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class MessageIdObserver implements Observer<Integer> {
   public final ReportIncidentFragment fragment;

   public MessageIdObserver(ReportIncidentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(final Integer msgId) {
      ReportIncidentFragment fragment = this.fragment;
      Objects.requireNonNull(fragment);
      fragment.showToast(fragment.getString(msgId));
   }
}

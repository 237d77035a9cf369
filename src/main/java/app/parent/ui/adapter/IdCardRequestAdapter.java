/*
 * Binds ID-card requests to data-bound rows, giving each row its card and a shared headerText as
 * the layout's searchText variable. headerText starts as null and is only set through
 * setHeaderText. A null card list is counted as zero rows.
 */
package app.parent.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IdCardBindingBase;

import com.oblavia.schoolparent.modelClass.NewIDCard;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

public class IdCardRequestAdapter extends RecyclerView.Adapter<IdCardRequestAdapter.IdCardRequestViewHolder> {

    public List<NewIDCard> cards;
    /**
     * The constructor does not set this field, so rows are bound with a null searchText until
     * setHeaderText runs and the rows are rebound.
     */
    public String headerText;

    public IdCardRequestAdapter(List<NewIDCard> cards) {
        this.cards = cards;
    }

    /**
     * Rows show the new header once they are rebound.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public IdCardRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IdCardBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_id_card_request, parent, false);
        return new IdCardRequestViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final IdCardRequestViewHolder holder, final int position) {
        // The item is read by position from the caller's live list, so the list must not shrink
        // without the adapter being notified.
        final NewIDCard idCardRequest = cards.get(position);
        holder.binding.setCard(idCardRequest);
        // The same string goes to every row. Only the card itself varies per position.
        holder.binding.setSearchText(headerText);
    }

    @Override
    public int getItemCount() {
        if (cards != null){
            return cards.size();
        } else{
            return 0;
        }
    }

    public class IdCardRequestViewHolder extends RecyclerView.ViewHolder {

        public IdCardBindingBase binding;

        public IdCardRequestViewHolder(IdCardBindingBase itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}

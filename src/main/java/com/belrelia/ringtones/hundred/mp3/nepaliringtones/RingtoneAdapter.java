/*
 * SHOWS A LIST OF RingtoneModel ROWS AS CARDS AND PASSES TAPS BACK THROUGH TWO LISTENERS. THE LIST
 * IS KEPT BY REFERENCE , SO CHANGES THE CALLER MAKES TO IT SHOW AFTER THE ADAPTER IS NOTIFIED.
 * EACH BIND SETS THE TITLE AND A PLAY OR PAUSE ICON FROM THE ROW'S FLAG. BOTH LISTENERS MUST BE
 * SET BEFORE THE FIRST TAP , AS THE CLICK HANDLERS CALL THEM DIRECTLY.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.ringtones.hundred.mp3.nepaliringtones.databinding.RingtoneCardBinding;

import java.util.ArrayList;

public class RingtoneAdapter extends RecyclerView.Adapter<RingtoneAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<RingtoneModel> ringtoneModelArrayList;
    /**
     * CALLED AFTER A TAP ON THE PLAY ICON , WITH THE ROW WHOSE FLAG HAS ALREADY BEEN FLIPPED.
     */
    private OnRingtoneClickListener whenPlayClickListener;
    /**
     * CALLED WHEN THE CARD ITSELF IS TAPPED ; THE ROW'S FLAG IS LEFT AS IT IS.
     */
    private OnRingtoneClickListener whenClickListener;

    public interface OnRingtoneClickListener {
        void onClick(RingtoneModel listCardModel);
    }

    public RingtoneAdapter(Context context, ArrayList<RingtoneModel> ringtoneModelArrayList) {
        this.context = context;
        this.ringtoneModelArrayList = ringtoneModelArrayList;
    }

    public void setWhenPlayClickListener(OnRingtoneClickListener whenPlayClickListener) {
        this.whenPlayClickListener = whenPlayClickListener;
    }

    public void setWhenClickListener(OnRingtoneClickListener whenClickListener) {
        this.whenClickListener = whenClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RingtoneCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RingtoneModel listCardModel = ringtoneModelArrayList.get(position);
        holder.binding.idCardTitle.setText(listCardModel.getTitle());
        // A TRUE FLAG SHOWS THE PAUSE ICON , A FALSE ONE THE PLAY ICON.
        holder.binding.idPlayer.setImageResource(listCardModel.isPlayPause() ? R.drawable.ringtone_pause : R.drawable.ringtone_play);

        //A TAP ON THE PLAY ICON FLIPS THE ROW , A TAP ON THE CARD OPENS IT
        holder.binding.idPlayer.setOnClickListener(v -> {
            // FLIPPED BEFORE THE LISTENER RUNS , SO IT SEES THE NEW STATE : A ROW AT FALSE ARRIVES
            // AS TRUE. THE ICON ITSELF CHANGES ONLY WHEN THE ROW IS BOUND AGAIN.
            listCardModel.setPlayPause(!listCardModel.isPlayPause());
            whenPlayClickListener.onClick(listCardModel);
        });
        holder.binding.idRingtoneCard.setOnClickListener(v -> whenClickListener.onClick(listCardModel));
    }

    @Override
    public int getItemCount() {
        // ONE CARD FOR EACH ROW ; AN EMPTY LIST SHOWS NO CARDS.
        return ringtoneModelArrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RingtoneCardBinding binding;

        ViewHolder(RingtoneCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
